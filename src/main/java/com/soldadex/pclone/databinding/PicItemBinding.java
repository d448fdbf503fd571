/*
 * Gives typed access to the image view and text view of the pic_item layout, under a FrameLayout
 * root. inflate creates the tree and passes it to bind, which looks up iv_main and then tv_time
 * and throws with the resource name of the first ID not found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class PicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvTime;

  private PicItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivMain,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the returned root is the item itself and parent only
    // supplies layout params. The addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // With two lookups, a tree lacking both views reports iv_main, because it is checked first.
    missingId: {
      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both views exist at this point. A root that is not a FrameLayout makes this cast fail with
      // ClassCastException.
      return new PicItemBinding((FrameLayout) rootView, ivMain, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
