/*
 * Binds the vip_item layout to typed references for its ConstraintLayout root, two inner
 * ConstraintLayouts and five TextViews, plus llRoot, which is the root view itself. As with the
 * other bindings here, inflate produces the root and bind resolves each child by id. bind throws
 * with the name of the first missing child, so a returned instance has every field set.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class VipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgasItemTvSubject;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fuhao;

  /**
   * This refers to the same object as rootView, so llRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvFreeDate;

  @NonNull
  public final TextView tvFreeTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView txDay;

  private VipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgasItemTvSubject, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView fuhao, @NonNull ConstraintLayout llRoot, @NonNull TextView tvFreeDate,
      @NonNull TextView tvFreeTip, @NonNull TextView tvPrice, @NonNull TextView txDay) {
    this.rootView = rootView;
    this.bgasItemTvSubject = bgasItemTvSubject;
    this.constraintLayout = constraintLayout;
    this.fuhao = fuhao;
    this.llRoot = llRoot;
    this.tvFreeDate = tvFreeDate;
    this.tvFreeTip = tvFreeTip;
    this.tvPrice = tvPrice;
    this.txDay = txDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root rather than parent, which bind needs. attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgas_item_tv_subject;
      ConstraintLayout bgasItemTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvSubject == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fuhao;
      TextView fuhao = ViewBindings.findChildViewById(rootView, id);
      if (fuhao == null) {
        break missingId;
      }

      // The root view fills this field directly because findChildViewById only searches below the
      // root and would never find it. No id is assigned here, so a later miss still reports its
      // own id.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_free_date;
      TextView tvFreeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDate == null) {
        break missingId;
      }

      id = R.id.tv_free_tip;
      TextView tvFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tx_day;
      TextView txDay = ViewBindings.findChildViewById(rootView, id);
      if (txDay == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object, so rootView and
      // llRoot are identical.
      return new VipItemBinding((ConstraintLayout) rootView, bgasItemTvSubject, constraintLayout,
          fuhao, llRoot, tvFreeDate, tvFreeTip, tvPrice, txDay);
    }
    // Example: if tv_price is absent, the first three lookups, the llRoot cast, tv_free_date and
    // tv_free_tip all succeed, and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
