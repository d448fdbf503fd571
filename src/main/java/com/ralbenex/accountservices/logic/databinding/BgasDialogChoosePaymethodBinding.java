/*
 * Binds the bgas_dialog_choose_paymethod layout to typed fields for a price, title, tip, close
 * icon, pay button and two checkbox rows. Inflation produces the tree and passes the root to bind.
 * Bind requires ten children, failing on the first absent one, and also looks up four more that
 * may be missing. Callers can rely on the @NonNull fields but must check ivWx, ivZfb, tvWx and
 * tvZfb for null before use. The binding keeps no state beyond these references and the
 * ConstraintLayout root.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BgasDialogChoosePaymethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final MaterialCardView cvPaymethod;

  @NonNull
  public final TextView dialogPrice;

  @NonNull
  public final TextView dialogTip;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayoutCompat llAli;

  @NonNull
  public final LinearLayoutCompat llWx;

  @NonNull
  public final CheckBox rbAli;

  @NonNull
  public final CheckBox rbWx;

  /**
   * This field and the three after it are null whenever the inflated layout lacks the matching ID.
   */
  @Nullable
  public final ImageView ivWx;

  @Nullable
  public final ImageView ivZfb;

  @Nullable
  public final TextView tvWx;

  @Nullable
  public final TextView tvZfb;

  public BgasDialogChoosePaymethodBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnPay, @NonNull ImageView dialogClose,
      @NonNull MaterialCardView cvPaymethod, @NonNull TextView dialogPrice,
      @NonNull TextView dialogTip, @NonNull TextView dialogTitle, @NonNull LinearLayoutCompat llAli,
      @NonNull LinearLayoutCompat llWx, @NonNull CheckBox rbAli, @NonNull CheckBox rbWx,
      @Nullable ImageView ivWx, @Nullable ImageView ivZfb, @Nullable TextView tvWx,
      @Nullable TextView tvZfb) {
    // Values are stored as passed, with no null or type checks. Only bind guarantees that the
    // @NonNull arguments are real views.
    this.root = root;
    this.btnPay = btnPay;
    this.dialogClose = dialogClose;
    this.cvPaymethod = cvPaymethod;
    this.dialogPrice = dialogPrice;
    this.dialogTip = dialogTip;
    this.dialogTitle = dialogTitle;
    this.llAli = llAli;
    this.llWx = llWx;
    this.rbAli = rbAli;
    this.rbWx = rbWx;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left detached, so its layout params come from
    // parent. It is added below only on request, and then a null parent throws in addView.
    View root = inflater.inflate(R.layout.bgas_dialog_choose_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out skips the constructor call and keeps id at the ID that failed, which the code
    // after the block reports. Views found before the failing one are dropped.
    missingId: {
      id = R.id.bgas_dialog_btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.bgas_dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.bgas_dialog_cv_paymethod;
      MaterialCardView cvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymethod == null) {
        break missingId;
      }

      id = R.id.bgas_dialog_price;
      TextView dialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrice == null) {
        break missingId;
      }

      id = R.id.bgas_dialog_tip;
      TextView dialogTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTip == null) {
        break missingId;
      }

      id = R.id.bgas_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.bgas_ll_ali;
      LinearLayoutCompat llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.bgas_ll_wx;
      LinearLayoutCompat llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.bgas_rb_ali;
      // The lookup is generic, so a child with this ID that is not a CheckBox fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      CheckBox rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.bgas_rb_wx;
      CheckBox rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      // These views are optional in the layout and may be null.
      ImageView ivWx = ViewBindings.findChildViewById(rootView, R.id.iv_wx);

      // Like ivWx, this lookup and the two after it pass the ID directly and leave id unchanged.
      // Their absence therefore never leads to the exception; a null is simply stored.
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, R.id.iv_zfb);

      TextView tvWx = ViewBindings.findChildViewById(rootView, R.id.tv_wx);

      TextView tvZfb = ViewBindings.findChildViewById(rootView, R.id.tv_zfb);

      // Only the ten required views are certain to be non-null here. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new BgasDialogChoosePaymethodBinding((ConstraintLayout) rootView, btnPay, dialogClose,
          cvPaymethod, dialogPrice, dialogTip, dialogTitle, llAli, llWx, rbAli, rbWx, ivWx, ivZfb,
          tvWx, tvZfb);
    }
    // The ID is resolved to its resource name so the exception names the absent view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
