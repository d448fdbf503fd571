/*
 * Wraps the update-app dialog layout, whose only referenced view is its ConstraintLayout root, so
 * bind does no child lookups. inflate inflates the layout unattached, adds it to the parent by
 * hand on request and then casts the root in bind.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.logic.R;

public final class BgasDialogUpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BgasDialogUpdateAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bgas_dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogUpdateAppBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with a NullPointerException named
    // rootView, since casting null would otherwise succeed and leave a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BgasDialogUpdateAppBinding((ConstraintLayout) rootView);
  }
}
