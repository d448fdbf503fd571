/*
 * Binds the fragment_me_page layout: a ConstraintLayout root whose nineteen children
 * (LinearLayouts, ImageViews, CardViews and TextViews) are looked up by ID and held in final
 * public fields. inflate creates the view tree and passes its root to bind, which tries each ID in
 * field order and stops at the first one not found, reporting it by resource name. A binding
 * therefore exists only when the layout contains every one of the nineteen views, and getRoot
 * hands back the root for the fragment to display.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class FragmentMePageBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final ImageView btVip;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout commentBt;

  @NonNull
  public final LinearLayout const1;

  @NonNull
  public final LinearLayout lPsa;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llRecordNumber;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final CardView logoMian;

  @NonNull
  public final LinearLayout systemPermission;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipExpiredate;

  @NonNull
  public final TextView vipTip;

  @NonNull
  public final LinearLayout yijianfankui;

  @NonNull
  public final LinearLayout yinsizhengce;

  @NonNull
  public final LinearLayout yonghuxieyi;

  /**
   * Private, so bind is the only way in; parameter order must match the new call in bind, because
   * many parameters share the type LinearLayout or TextView and a swap would still compile.
   */
  private FragmentMePageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout banner,
      @NonNull ImageView btVip, @NonNull CardView cardView, @NonNull LinearLayout commentBt,
      @NonNull LinearLayout const1, @NonNull LinearLayout lPsa, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llRecordNumber, @NonNull LinearLayout login,
      @NonNull CardView logoMian, @NonNull LinearLayout systemPermission,
      @NonNull ImageView userIcon, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView vipExpiredate, @NonNull TextView vipTip, @NonNull LinearLayout yijianfankui,
      @NonNull LinearLayout yinsizhengce, @NonNull LinearLayout yonghuxieyi) {
    this.rootView = rootView;
    this.banner = banner;
    this.btVip = btVip;
    this.cardView = cardView;
    this.commentBt = commentBt;
    this.const1 = const1;
    this.lPsa = lPsa;
    this.linearLayout5 = linearLayout5;
    this.llRecordNumber = llRecordNumber;
    this.login = login;
    this.logoMian = logoMian;
    this.systemPermission = systemPermission;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.vipExpiredate = vipExpiredate;
    this.vipTip = vipTip;
    this.yijianfankui = yijianfankui;
    this.yinsizhengce = yinsizhengce;
    this.yonghuxieyi = yonghuxieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are not applied until a
    // container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMePageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures: each null result breaks straight
    // to the exception code below, skipping the remaining lookups and the return.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is reported; with both bt_vip and user_name absent, the message names bt_vip.
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      // findChildViewById is generic, so the declared type fixes the cast; a view with this ID but
      // another class throws ClassCastException instead of breaking out.
      ImageView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_bt;
      LinearLayout commentBt = ViewBindings.findChildViewById(rootView, id);
      if (commentBt == null) {
        break missingId;
      }

      id = R.id.const1;
      LinearLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.l_psa;
      LinearLayout lPsa = ViewBindings.findChildViewById(rootView, id);
      if (lPsa == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_record_number;
      LinearLayout llRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRecordNumber == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The field name and the resource ID differ only in case style (logoMian, logo_mian),
      // matching the rest of the lookups.
      id = R.id.logo_mian;
      CardView logoMian = ViewBindings.findChildViewById(rootView, id);
      if (logoMian == null) {
        break missingId;
      }

      id = R.id.system_permission;
      LinearLayout systemPermission = ViewBindings.findChildViewById(rootView, id);
      if (systemPermission == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_expiredate;
      TextView vipExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredate == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      id = R.id.yijianfankui;
      LinearLayout yijianfankui = ViewBindings.findChildViewById(rootView, id);
      if (yijianfankui == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      LinearLayout yinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.yonghuxieyi;
      LinearLayout yonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (yonghuxieyi == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root class.
      return new FragmentMePageBinding((ConstraintLayout) rootView, banner, btVip, cardView,
          commentBt, const1, lPsa, linearLayout5, llRecordNumber, login, logoMian, systemPermission,
          userIcon, userId, userName, vipExpiredate, vipTip, yijianfankui, yinsizhengce,
          yonghuxieyi);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName turns it into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
