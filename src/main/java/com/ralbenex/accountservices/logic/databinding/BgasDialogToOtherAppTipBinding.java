/*
 * Binds the bgas_dialog_to_other_app_tip layout to typed fields. It uses the same six child IDs
 * and ConstraintLayout root as the agreement and member-protocol tip bindings. Inflating builds
 * the view tree and passes its root to bind. Bind looks up each child by ID in a fixed order and
 * either builds the binding or throws, naming the first ID not found. The binding holds only these
 * view references, set once in the constructor.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

public final class BgasDialogToOtherAppTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAgreementTipContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View bgasView;

  public BgasDialogToOtherAppTipBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView tvAgreementTipContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View bgasView) {
    // Assignments are unchecked; callers using this constructor directly must supply all seven
    // views.
    this.root = root;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.tvAgreementTipContent = tvAgreementTipContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.bgasView = bgasView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BgasDialogToOtherAppTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogToOtherAppTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater takes layout params from parent without adding the
    // root. A separate addView follows only on request, and then a null parent throws.
    View root = inflater.inflate(R.layout.bgas_dialog_to_other_app_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogToOtherAppTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the code after this block.
    // Later lookups are skipped: if bgas_linearlayout is absent, the five remaining IDs are never
    // searched.
    missingId: {
      id = R.id.bgas_linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bgas_textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.bgas_tv_agreement_tip_content;
      TextView tvAgreementTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTipContent == null) {
        break missingId;
      }

      id = R.id.bgas_tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.bgas_tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.bgas_view;
      // Typed as plain View, so any widget with this ID satisfies the check.
      View bgasView = ViewBindings.findChildViewById(rootView, id);
      if (bgasView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new BgasDialogToOtherAppTipBinding((ConstraintLayout) rootView, linearLayout, textView,
          tvAgreementTipContent, tvCancel, tvConfirm, bgasView);
    }
    // Runs only after a break. The resource name gives the exception message a readable ID instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
