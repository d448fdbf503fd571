/*
 * Gives typed access to the views of the add_private_file_layout tree: a back button, eight image
 * views, the add text and a CostomViewPager. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass a root they already hold straight to
 * bind. bind finds each child in a fixed order. It either builds the binding with every field set
 * or throws, naming the first view it could not find, so a built instance never holds a null
 * field.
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
import com.soldadex.pclone.view.CostomViewPager;

public final class AddPrivateFileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivCon;

  @NonNull
  public final AppCompatImageView ivConSele;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatImageView ivMusicSele;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivPicSele;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivVideoSele;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final CostomViewPager vpMain;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private AddPrivateFileLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivCon,
      @NonNull AppCompatImageView ivConSele, @NonNull AppCompatImageView ivMusic,
      @NonNull AppCompatImageView ivMusicSele, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivPicSele, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatImageView ivVideoSele, @NonNull AppCompatTextView tvAdd,
      @NonNull CostomViewPager vpMain) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivCon = ivCon;
    this.ivConSele = ivConSele;
    this.ivMusic = ivMusic;
    this.ivMusicSele = ivMusicSele;
    this.ivPic = ivPic;
    this.ivPicSele = ivPicSele;
    this.ivVideo = ivVideo;
    this.ivVideoSele = ivVideoSele;
    this.tvAdd = tvAdd;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrivateFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrivateFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container; attaching is
    // always false here and done below on request, so bind sees the same detached root either way.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_private_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrivateFileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ib_back;
      // findChildViewById searches the views below rootView, not rootView itself. A view with a
      // matching id but the wrong type makes this assignment throw ClassCastException instead of
      // reaching the null check.
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_con;
      AppCompatImageView ivCon = ViewBindings.findChildViewById(rootView, id);
      if (ivCon == null) {
        break missingId;
      }

      id = R.id.iv_con_sele;
      AppCompatImageView ivConSele = ViewBindings.findChildViewById(rootView, id);
      if (ivConSele == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_sele;
      AppCompatImageView ivMusicSele = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSele == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_sele;
      AppCompatImageView ivPicSele = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSele == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_sele;
      AppCompatImageView ivVideoSele = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSele == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // Checked last, so the pager is reported missing only when all ten earlier views were found.
      CostomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new AddPrivateFileLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivCon,
          ivConSele, ivMusic, ivMusicSele, ivPic, ivPicSele, ivVideo, ivVideoSele, tvAdd, vpMain);
    }
    // Reached only through a break. For example, if iv_pic is absent but every earlier view
    // exists, id still holds R.id.iv_pic and the message ends with its full resource name, of the
    // form package:id/iv_pic. The NullPointerException is thrown explicitly here, not from a null
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
