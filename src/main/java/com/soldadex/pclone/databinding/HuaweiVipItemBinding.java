/*
 * Binds the huawei_vip_item layout: a LinearLayout root with three TextViews found by ID. inflate
 * creates the views and passes the root to bind, which also stores the root as llRoot and builds
 * the binding only when all three text views are present.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class HuaweiVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself to it rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFreeDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceContent;

  private HuaweiVipItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvFreeDate, @NonNull TextView tvPrice, @NonNull TextView tvServiceContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvFreeDate = tvFreeDate;
    this.tvPrice = tvPrice;
    this.tvServiceContent = tvServiceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuaweiVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huawei_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuaweiVipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup, because findChildViewById searches only below the root, so
      // this step can never take the missing-ID exit.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_free_date;
      TextView tvFreeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      // rootView and llRoot receive the same object, so either field reaches the item's root.
      return new HuaweiVipItemBinding((LinearLayout) rootView, llRoot, tvFreeDate, tvPrice,
          tvServiceContent);
    }
    // Only the three TextView lookups can reach this point; id names whichever one failed first,
    // for example R.id.tv_price when tv_free_date exists but tv_price does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
