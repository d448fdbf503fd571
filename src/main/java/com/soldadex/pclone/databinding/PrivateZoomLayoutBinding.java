/*
 * Binds the private_zoom_layout tree: a back button, four LinearLayoutCompat rows, and a count
 * text view for each row's category. inflate creates the view tree from XML and then calls bind.
 * bind finds the nine children one at a time in declaration order and builds the object through
 * the private constructor. The fields are final, so the binding reflects the views present at bind
 * time and needs no further lookups.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class PrivateZoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LinearLayoutCompat llCon;

  @NonNull
  public final LinearLayoutCompat llMusic;

  @NonNull
  public final LinearLayoutCompat llPic;

  @NonNull
  public final LinearLayoutCompat llVideo;

  @NonNull
  public final AppCompatTextView tvContactCount;

  @NonNull
  public final AppCompatTextView tvMusicCount;

  @NonNull
  public final AppCompatTextView tvPicCount;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  private PrivateZoomLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull LinearLayoutCompat llCon,
      @NonNull LinearLayoutCompat llMusic, @NonNull LinearLayoutCompat llPic,
      @NonNull LinearLayoutCompat llVideo, @NonNull AppCompatTextView tvContactCount,
      @NonNull AppCompatTextView tvMusicCount, @NonNull AppCompatTextView tvPicCount,
      @NonNull AppCompatTextView tvVideoCount) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llCon = llCon;
    this.llMusic = llMusic;
    this.llPic = llPic;
    this.llVideo = llVideo;
    this.tvContactCount = tvContactCount;
    this.tvMusicCount = tvMusicCount;
    this.tvPicCount = tvPicCount;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateZoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateZoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so the
    // returned root is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.private_zoom_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateZoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nine checks jump straight to the error path. Because id is
    // reassigned before each lookup, a layout missing both ll_pic and tv_pic_count reports ll_pic,
    // the one checked first.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_con;
      LinearLayoutCompat llCon = ViewBindings.findChildViewById(rootView, id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayoutCompat llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayoutCompat llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayoutCompat llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_contact_count;
      AppCompatTextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      AppCompatTextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      AppCompatTextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      AppCompatTextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // All nine views were found at this point. rootView is cast to LinearLayoutCompat, which
      // fails with ClassCastException for a root of another type.
      return new PrivateZoomLayoutBinding((LinearLayoutCompat) rootView, ibBack, llCon, llMusic,
          llPic, llVideo, tvContactCount, tvMusicCount, tvPicCount, tvVideoCount);
    }
    // The resource name of the missing ID, not the raw int, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
