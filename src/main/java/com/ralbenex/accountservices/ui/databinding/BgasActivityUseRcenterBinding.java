/*
 * Holds the eight views of the user-centre header layout, looked up once. bind walks a table of
 * ids in the order of the constructor's parameters and fails on the first id that is missing. It
 * then casts each found view by its position, so the id array and the cast list must be changed
 * together. Both inflate overloads end in bind.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;

/**
 * Holds the views of the bgas_activity_use_rcenter layout (the user centre header).
 */
public final class BgasActivityUseRcenterBinding implements ViewBinding {
  /**
   * Public here, and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bgasClLogin;
  @NonNull
  public final View bgasVUserBg;
  @NonNull
  public final TextView bgasTvUserName;
  @NonNull
  public final TextView bgasTvUserTip;
  @NonNull
  public final TextView bgasTvUserMemLevel;
  @NonNull
  public final TextView bgasTvMemTip;
  @NonNull
  public final TextView bgasBtnOpenMem;
  @NonNull
  public final ImageView bgasSetting;

  /**
   * Public, but unlike bind it does no lookups, so whoever calls it must supply every view already
   * found and non-null.
   */
  public BgasActivityUseRcenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgasClLogin,
      @NonNull View bgasVUserBg, @NonNull TextView bgasTvUserName, @NonNull TextView bgasTvUserTip,
      @NonNull TextView bgasTvUserMemLevel, @NonNull TextView bgasTvMemTip, @NonNull TextView bgasBtnOpenMem,
      @NonNull ImageView bgasSetting) {
    this.rootView = rootView;
    this.bgasClLogin = bgasClLogin;
    this.bgasVUserBg = bgasVUserBg;
    this.bgasTvUserName = bgasTvUserName;
    this.bgasTvUserTip = bgasTvUserTip;
    this.bgasTvUserMemLevel = bgasTvUserMemLevel;
    this.bgasTvMemTip = bgasTvMemTip;
    this.bgasBtnOpenMem = bgasBtnOpenMem;
    this.bgasSetting = bgasSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because it is then used for
    // addView.
    View root = inflater.inflate(R.layout.bgas_activity_use_rcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasActivityUseRcenterBinding bind(@NonNull View rootView) {
    // Position i here must match views[i] below; for example, index 6 is bgas_btn_open_mem, cast
    // to TextView, and index 7 is bgas_setting, cast to ImageView.
    int[] ids = {R.id.bgas_cl_login, R.id.bgas_v_user_bg, R.id.bgas_tv_user_name, R.id.bgas_tv_user_tip,
        R.id.bgas_tv_user_mem_level, R.id.bgas_tv_mem_tip, R.id.bgas_btn_open_mem, R.id.bgas_setting};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Only the first missing id in the table is reported.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view of the wrong type at some position throws ClassCastException here, after every lookup
    // has succeeded; views[1] stays a plain View, so any type of view fits there.
    return new BgasActivityUseRcenterBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
        (ImageView) views[7]);
  }
}
