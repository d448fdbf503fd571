/*
 * Binds the layout R.layout.bgas_dialog_unregister_warning to typed view references. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up six child views by ID and
 * stores them with the root in an immutable holder. bind stops at the first child it cannot find
 * and throws, naming that child.
 */
package com.ralbenex.accountservices.ui.databinding;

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

import com.ralbenex.accountservices.ui.R;

public final class BgasDialogUnregisterWarningBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUnregisterContent;

  @NonNull
  public final View view;

  public BgasDialogUnregisterWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvUnregisterContent, @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUnregisterContent = tvUnregisterContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and bind searches that root. With attachToParent true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.bgas_dialog_unregister_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name
    int id;
    // Each lookup assigns id before searching, so breaking out of this labeled block leaves id on
    // the first missing view, and the code after the block turns it into a resource name. Example:
    // if bgas_tv_cancel is absent, linearLayout and textView are found, the block stops at
    // tvCancel, later views are never searched, and the message names bgas_tv_cancel.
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

      id = R.id.bgas_tv_unregister_content;
      TextView tvUnregisterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisterContent == null) {
        break missingId;
      }

      id = R.id.bgas_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new BgasDialogUnregisterWarningBinding((ConstraintLayout) rootView, linearLayout,
          textView, tvCancel, tvConfirm, tvUnregisterContent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
