/*
 * Wraps the dialog_permission_application layout: inflate builds the view tree, bind finds two
 * CardViews and two TextViews below the root by ID, and getRoot returns the ConstraintLayout for
 * use as dialog content. Both inflate overloads end in bind, so a binding exists only after every
 * required child has been found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class DialogPermissionApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView canncel;

  @NonNull
  public final CardView sure;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tip;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogPermissionApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView canncel, @NonNull CardView sure, @NonNull TextView textView33,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.canncel = canncel;
    this.sure = sure;
    this.textView33 = textView33;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // the returned view is the layout root itself, not the parent. Attachment is then done by
    // hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on any break id holds the first ID not
    // found; if sure is absent, id equals R.id.sure and the message names that resource.
    missingId: {
      id = R.id.canncel;
      CardView canncel = ViewBindings.findChildViewById(rootView, id);
      if (canncel == null) {
        break missingId;
      }

      id = R.id.sure;
      CardView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new DialogPermissionApplicationBinding((ConstraintLayout) rootView, canncel, sure,
          textView33, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
