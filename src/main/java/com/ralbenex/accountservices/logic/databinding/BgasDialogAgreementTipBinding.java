/*
 * Turns the bgas_dialog_agreement_tip layout into a typed holder of six required child views and
 * its ConstraintLayout root. Inflation creates the tree from the resource and hands the root to
 * bind. Bind resolves each child by ID in a fixed order and either builds the binding or throws
 * naming the first absent ID. Once built, the binding holds only the view references and never
 * changes them.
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

public final class BgasDialogAgreementTipBinding implements ViewBinding {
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

  public BgasDialogAgreementTipBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView tvAgreementTipContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View bgasView) {
    // The references are stored unchecked; the @NonNull marks only document the contract for
    // callers who construct this directly.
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
  public static BgasDialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent without
    // adding it. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bgas_dialog_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogAgreementTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every lookup sets id before searching, so a break leaves the failing ID behind for the error
    // message. The order sets which ID is named when several are missing. If both bgas_tv_cancel
    // and bgas_view are absent, only bgas_tv_cancel is reported.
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
      // Typed as plain View, this lookup accepts a child of any widget class; only its absence
      // fails.
      View bgasView = ViewBindings.findChildViewById(rootView, id);
      if (bgasView == null) {
        break missingId;
      }

      return new BgasDialogAgreementTipBinding((ConstraintLayout) rootView, linearLayout, textView,
          tvAgreementTipContent, tvCancel, tvConfirm, bgasView);
    }
    // Reached only through a break. The numeric ID becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
