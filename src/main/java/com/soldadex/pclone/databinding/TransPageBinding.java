/*
 * Binds the trans_page layout to typed references for a ConstraintLayout container, five image
 * views, the text view tvTrans and the CostomViewPager vpMain, all below a LinearLayoutCompat
 * root. Both inflate overloads funnel into bind. bind resolves the eight ids in turn and creates
 * the binding only when each one is found. A missing id ends in a NullPointerException that names
 * it.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;
import com.soldadex.pclone.view.CostomViewPager;

public final class TransPageBinding implements ViewBinding {
  /**
   * This is the object bind received. getRoot returns it with the narrower LinearLayoutCompat
   * type, which the ViewBinding interface allows as a covariant return.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivCon;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvTrans;

  @NonNull
  public final CostomViewPager vpMain;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a view.
   */
  private TransPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivApp,
      @NonNull AppCompatImageView ivCon, @NonNull AppCompatImageView ivMusic,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatTextView tvTrans, @NonNull CostomViewPager vpMain) {
    this.rootView = rootView;
    this.container = container;
    this.ivApp = ivApp;
    this.ivCon = ivCon;
    this.ivMusic = ivMusic;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.tvTrans = tvTrans;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns the layout root itself. parent, when
    // given, only shapes its layout params until addView runs.
    View root = inflater.inflate(R.layout.trans_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // container is matched only among the root's descendants. If the id sat on the root itself,
      // it would not be found and bind would throw.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_app;
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_con;
      AppCompatImageView ivCon = ViewBindings.findChildViewById(rootView, id);
      if (ivCon == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      AppCompatTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.vp_main;
      CostomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Besides the lookups, the cast can fail. A root of another type throws ClassCastException
      // instead of the NullPointerException below.
      return new TransPageBinding((LinearLayoutCompat) rootView, container, ivApp, ivCon, ivMusic,
          ivPic, ivVideo, tvTrans, vpMain);
    }
    // Only the first miss is named. For example, with both iv_music and vp_main absent, the
    // message names iv_music, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
