/*
 * Binds the update-install dialog layout to typed fields: a ConstraintLayout root plus a linear
 * layout, a plain view and four text views located by id. Every inflate overload ends in bind, so
 * a layout missing any of the six ids fails at inflation rather than on first use of a field. The
 * child ids and fields are the same as in the unregister-warning binding; only the layout resource
 * differs.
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

public final class BgasDialogUpdateInstallBinding implements ViewBinding {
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

  public BgasDialogUpdateInstallBinding(@NonNull ConstraintLayout rootView,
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
  public static BgasDialogUpdateInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for detached inflation with no parent; the caller adds the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogUpdateInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is the layout root that bind needs; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bgas_dialog_update_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogUpdateInstallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with id still
    // set, while success returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: if bgas_textview and bgas_view are both absent, id stops at bgas_textview.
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

      // The root cast is unchecked, so a root of another type throws ClassCastException instead of
      // the missing-view error.
      return new BgasDialogUpdateInstallBinding((ConstraintLayout) rootView, bgasLinearlayout,
          bgasTextview, bgasTvCancel, bgasTvConfirm, bgasTvUnregisterContent, bgasView);
    }
    // Only reached after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
