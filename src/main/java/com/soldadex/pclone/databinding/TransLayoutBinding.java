/*
 * Binds the trans_layout screen to typed references for seventeen views below a LinearLayoutCompat
 * root, among them five pairs of image views named with and without a Sele suffix, and the
 * CostomViewPager vpMain. inflate always inflates without attaching, adds the root to parent only
 * on request, then passes it to bind. bind looks up every view in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws with the resource name of the missing id.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class TransLayoutBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayoutCompat. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout ababa;

  @NonNull
  public final FrameLayout flBannerContent;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivAppSele;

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
  public final LinearLayoutCompat llPrivateZoom;

  @NonNull
  public final LinearLayoutCompat llTrans;

  @NonNull
  public final AppCompatTextView tvTrans;

  @NonNull
  public final CostomViewPager vpMain;

  /**
   * The constructor is private, so instances come only from bind after every lookup has found its
   * view. Most parameters share the AppCompatImageView type, so the argument order in bind must
   * match this list exactly; the compiler would not catch a swapped pair.
   */
  private TransLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout ababa,
      @NonNull FrameLayout flBannerContent, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageView ivApp, @NonNull AppCompatImageView ivAppSele,
      @NonNull AppCompatImageView ivCon, @NonNull AppCompatImageView ivConSele,
      @NonNull AppCompatImageView ivMusic, @NonNull AppCompatImageView ivMusicSele,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatImageView ivPicSele,
      @NonNull AppCompatImageView ivVideo, @NonNull AppCompatImageView ivVideoSele,
      @NonNull LinearLayoutCompat llPrivateZoom, @NonNull LinearLayoutCompat llTrans,
      @NonNull AppCompatTextView tvTrans, @NonNull CostomViewPager vpMain) {
    this.rootView = rootView;
    this.ababa = ababa;
    this.flBannerContent = flBannerContent;
    this.ibBack = ibBack;
    this.ivApp = ivApp;
    this.ivAppSele = ivAppSele;
    this.ivCon = ivCon;
    this.ivConSele = ivConSele;
    this.ivMusic = ivMusic;
    this.ivMusicSele = ivMusicSele;
    this.ivPic = ivPic;
    this.ivPicSele = ivPicSele;
    this.ivVideo = ivVideo;
    this.ivVideoSele = ivVideoSele;
    this.llPrivateZoom = llPrivateZoom;
    this.llTrans = llTrans;
    this.tvTrans = tvTrans;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent: no container layout params apply. Because
    // attachToParent is false, parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind and the root cast
    // require. addView afterwards is the only way the root joins parent.
    View root = inflater.inflate(R.layout.trans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for all seventeen failure checks. Any break skips the
    // constructor and falls through to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.ababa;
      FrameLayout ababa = ViewBindings.findChildViewById(rootView, id);
      if (ababa == null) {
        break missingId;
      }

      id = R.id.fl_banner_content;
      FrameLayout flBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContent == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Each image pair is looked up plain first, then Sele. If both views of a pair are missing,
      // the plain one is the one reported.
      id = R.id.iv_app;
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_app_sele;
      AppCompatImageView ivAppSele = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSele == null) {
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

      id = R.id.ll_private_zoom;
      LinearLayoutCompat llPrivateZoom = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateZoom == null) {
        break missingId;
      }

      id = R.id.ll_trans;
      LinearLayoutCompat llTrans = ViewBindings.findChildViewById(rootView, id);
      if (llTrans == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      AppCompatTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // findChildViewById returns its result through an unchecked generic cast. If the view under
      // vp_main is of another class, the ClassCastException is raised at this assignment, not
      // inside the lookup.
      CostomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new TransLayoutBinding((LinearLayoutCompat) rootView, ababa, flBannerContent, ibBack,
          ivApp, ivAppSele, ivCon, ivConSele, ivMusic, ivMusicSele, ivPic, ivPicSele, ivVideo,
          ivVideoSele, llPrivateZoom, llTrans, tvTrans, vpMain);
    }
    // Example: if iv_pic is absent, id still holds iv_pic's value here, and the message ends with
    // the package-qualified name, in the form package:id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
