/*
 * Binds the dialog_review_layout view tree, with two Buttons and two TextViews under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind, which looks up
 * each child by ID and either returns a binding with all four fields set or throws at the first ID
 * that is not found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class DialogReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReview1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final Button tvLater1;

  @NonNull
  public final TextView tvTitle;

  private DialogReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReview1, @NonNull TextView tvContent1, @NonNull Button tvLater1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReview1 = btnReview1;
    this.tvContent1 = tvContent1;
    this.tvLater1 = tvLater1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout attributes into layout
    // params, so the caller's container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and falls
    // through to the exception, so later lookups are never tried once one view is not found.
    missingId: {
      id = R.id.btn_review1;
      Button btnReview1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReview1 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_later1;
      Button tvLater1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLater1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found; a root of
      // another class throws ClassCastException here instead.
      return new DialogReviewLayoutBinding((ConstraintLayout) rootView, btnReview1, tvContent1,
          tvLater1, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
