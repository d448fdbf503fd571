/*
 * Binds the five child views of the private_image_detail_layout layout under a LinearLayoutCompat
 * root. Callers either inflate the layout through this class or pass an existing tree to bind, and
 * both routes end in bind. bind checks ib_back, iv_main, ll_download, tv_delete and tv_title in
 * that order and throws on the first one not found, naming its resource.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class PrivateImageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are final and hold only views bind has already found, so code holding a
   * binding can use them without null checks.
   */
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PrivateImageDetailLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivMain,
      @NonNull LinearLayoutCompat llDownload, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivMain = ivMain;
    this.llDownload = llDownload;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the full inflate with a null parent and no attaching.
   */
  @NonNull
  public static PrivateImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so the result is the layout root rather than the parent.
    // Attaching, if asked, is done by the addView call that follows, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.private_image_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateImageDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // If, say, ll_download is missing, id is R.id.ll_download when the break leaves this block.
    // The two views found earlier are discarded.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a different root type causes ClassCastException
      // here even when every child was found.
      return new PrivateImageDetailLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivMain,
          llDownload, tvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
