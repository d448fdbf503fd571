/*
 * Gives callers typed, final references to the buttons, images, text views, download row and
 * VideoView of the private_video_detail_layout screen. The static inflate overloads build the
 * layout from its XML resource and hand the root to bind. bind looks up each child by ID once and
 * passes them all to the private constructor, so it either returns a complete binding or throws
 * naming the first ID not found.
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

import xyz.doikki.videoplayer.player.VideoView;
import com.soldadex.pclone.R;

public final class PrivateVideoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivCache;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VideoView videoView;

  private PrivateVideoDetailLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivCache,
      @NonNull AppCompatImageView ivPlay, @NonNull LinearLayoutCompat llDownload,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivCache = ivCache;
    this.ivPlay = ivPlay;
    this.llDownload = llDownload;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root,
    // and it keeps the returned view equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.private_video_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just attempted, so after a break out of missingId it
    // names the view that was not found; for example, a layout lacking video_view reaches the
    // throw with id equal to R.id.video_view.
    int id;
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      AppCompatImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, and the cast throws
      // ClassCastException if the given root is not a LinearLayoutCompat.
      return new PrivateVideoDetailLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivCache,
          ivPlay, llDownload, tvDelete, tvTitle, videoView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
