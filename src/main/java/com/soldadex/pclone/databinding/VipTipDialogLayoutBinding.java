/*
 * Binds the views of vip_tip_dialog_layout to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the two buttons and two text views by id and
 * stops at the first one it can't find, so any instance it returns has all four fields non-null.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class VipTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private VipTipDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAd,
      @NonNull Button btnVip, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.btnVip = btnVip;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and addView attaches the root instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTipDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labelled block lets each failed lookup skip the return while id still holds the view
    // that was not found.
    missingId: {
      id = R.id.btn_ad;
      Button btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new VipTipDialogLayoutBinding((ConstraintLayout) rootView, btnAd, btnVip, tvNext,
          tvTitle);
    }
    // id is the last one tried. If btn_vip is absent, the message names btn_vip's resource, and
    // tv_next and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
