/*
 * Wraps the unregister-warning dialog layout in an object with typed references to its
 * ConstraintLayout root and six child views, so callers use fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each child by resource id in a fixed order and
 * only then builds the instance, whose final fields are set once in the constructor. A missing
 * child stops the search at the first absent id and becomes a NullPointerException naming that id.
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

public final class BgasDialogUnregisterWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgasLinearlayout;

  @NonNull
  public final TextView bgasTextview;

  @NonNull
  public final TextView bgasTvCancel;

  @NonNull
  public final TextView bgasTvConfirm;

  @NonNull
  public final TextView bgasTvUnregisterContent;

  @NonNull
  public final View bgasView;

  public BgasDialogUnregisterWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgasLinearlayout, @NonNull TextView bgasTextview,
      @NonNull TextView bgasTvCancel, @NonNull TextView bgasTvConfirm,
      @NonNull TextView bgasTvUnregisterContent, @NonNull View bgasView) {
    this.rootView = rootView;
    this.bgasLinearlayout = bgasLinearlayout;
    this.bgasTextview = bgasTextview;
    this.bgasTvCancel = bgasTvCancel;
    this.bgasTvConfirm = bgasTvConfirm;
    this.bgasTvUnregisterContent = bgasTvUnregisterContent;
    this.bgasView = bgasView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, because inflate returns the parent
    // rather than the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.bgas_dialog_unregister_warning, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogUnregisterWarningBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still names the view that was not found,
    // for the error message.
    int id;
    missingId: {
      id = R.id.bgas_linearlayout;
      LinearLayout bgasLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (bgasLinearlayout == null) {
        break missingId;
      }

      id = R.id.bgas_textview;
      TextView bgasTextview = ViewBindings.findChildViewById(rootView, id);
      if (bgasTextview == null) {
        break missingId;
      }

      id = R.id.bgas_tv_cancel;
      TextView bgasTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvCancel == null) {
        break missingId;
      }

      id = R.id.bgas_tv_confirm;
      TextView bgasTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvConfirm == null) {
        break missingId;
      }

      id = R.id.bgas_tv_unregister_content;
      TextView bgasTvUnregisterContent = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvUnregisterContent == null) {
        break missingId;
      }

      id = R.id.bgas_view;
      View bgasView = ViewBindings.findChildViewById(rootView, id);
      if (bgasView == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BgasDialogUnregisterWarningBinding((ConstraintLayout) rootView, bgasLinearlayout,
          bgasTextview, bgasTvCancel, bgasTvConfirm, bgasTvUnregisterContent, bgasView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // for example the bgas_tv_cancel entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
