/*
 * Binds the trans_pic_item layout, whose root is a FrameLayout, to typed references for the
 * checkbox cbMain, the image view ivMain and the text view tvTime. Inflation through either
 * overload ends in bind, and bind can also wrap a view inflated elsewhere. An instance exists only
 * when all three children were found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class TransPicItemBinding implements ViewBinding {
  /**
   * The field is typed as FrameLayout, so getRoot returns that type, and bind rejects any other
   * kind of root with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMain;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvTime;

  private TransPicItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox cbMain,
      @NonNull AppCompatImageView ivMain, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cbMain = cbMain;
    this.ivMain = ivMain;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root for bind. A non-null
    // parent still provides the layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.trans_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransPicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If cb_main and tv_time are both missing, id is cb_main when the block exits, so the
      // message names cb_main alone.
      id = R.id.cb_main;
      AppCompatCheckBox cbMain = ViewBindings.findChildViewById(rootView, id);
      if (cbMain == null) {
        break missingId;
      }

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

      return new TransPicItemBinding((FrameLayout) rootView, cbMain, ivMain, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
