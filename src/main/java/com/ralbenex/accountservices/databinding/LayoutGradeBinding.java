/*
 * Binds the layout_grade layout to typed fields: a ConstraintLayout root, a close image, a star
 * row and four text views. inflate builds the view tree without attaching it, adds it to the
 * parent when asked, and passes the root to bind. bind looks up each child by id in a fixed order
 * and stops at the first missing one. It then throws a NullPointerException whose message carries
 * that view's resource name.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.R;

public final class LayoutGradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayoutCompat starLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView noLikeText;

  @NonNull
  public final TextView talkLaterText;

  @NonNull
  public final TextView titleGradeText;

  /**
   * Stores views that have already been found. bind is the path that checks each one is non-null
   * before calling this constructor.
   */
  public LayoutGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayoutCompat starLayout, @NonNull TextView likeText,
      @NonNull TextView noLikeText, @NonNull TextView talkLaterText,
      @NonNull TextView titleGradeText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.starLayout = starLayout;
    this.likeText = likeText;
    this.noLikeText = noLikeText;
    this.talkLaterText = talkLaterText;
    this.titleGradeText = titleGradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if bgas_tv_like is missing, the close image and star row lookups succeed, and
    // the message names bgas_tv_like.
    int id;
    missingId: {
      id = R.id.bgas_iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.bgas_ll_star;
      LinearLayoutCompat starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.bgas_tv_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_no_like;
      TextView noLikeText = ViewBindings.findChildViewById(rootView, id);
      if (noLikeText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_talk_later;
      TextView talkLaterText = ViewBindings.findChildViewById(rootView, id);
      if (talkLaterText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_title_grade;
      TextView titleGradeText = ViewBindings.findChildViewById(rootView, id);
      if (titleGradeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when every child exists.
      return new LayoutGradeBinding((ConstraintLayout) rootView, closeImage, starLayout, likeText,
          noLikeText, talkLaterText, titleGradeText);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
