/*
 * Gives typed access to a product item layout whose root is a ShimmerConstraintLayout holding a
 * MaterialCardView and four text views. inflate produces the root and hands it to bind, which
 * finds the five children by id, stops at the first absent one and throws a NullPointerException
 * carrying that id's resource name. The root object is exposed twice, as rootView and as
 * shimmerLayout, so both fields always refer to the same view.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout;
import com.google.android.material.card.MaterialCardView;

public final class BgasItemProductBinding implements ViewBinding {
  @NonNull
  public final ShimmerConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bgasItemCv;

  @NonNull
  public final TextView bgasItemTvLabel;

  @NonNull
  public final TextView bgasItemTvSubTitle;

  @NonNull
  public final TextView bgasItemTvSubject;

  @NonNull
  public final TextView bgasItemTvTitle;

  /**
   * Same object as rootView, because bind fills both from the single root view.
   */
  @NonNull
  public final ShimmerConstraintLayout shimmerLayout;

  public BgasItemProductBinding(@NonNull ShimmerConstraintLayout rootView,
      @NonNull MaterialCardView bgasItemCv, @NonNull TextView bgasItemTvLabel,
      @NonNull TextView bgasItemTvSubTitle, @NonNull TextView bgasItemTvSubject,
      @NonNull TextView bgasItemTvTitle, @NonNull ShimmerConstraintLayout shimmerLayout) {
    this.rootView = rootView;
    this.bgasItemCv = bgasItemCv;
    this.bgasItemTvLabel = bgasItemTvLabel;
    this.bgasItemTvSubTitle = bgasItemTvSubTitle;
    this.bgasItemTvSubject = bgasItemTvSubject;
    this.bgasItemTvTitle = bgasItemTvTitle;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens below so that
    // bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.bgas_item_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasItemProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgas_item_cv;
      MaterialCardView bgasItemCv = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemCv == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_label;
      TextView bgasItemTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvLabel == null) {
        break missingId;
      }

      // The id keeps its camelCase resource name bgas_item_tv_subTitle, so renaming it in the
      // layout removes this R field and breaks compilation here.
      id = R.id.bgas_item_tv_subTitle;
      TextView bgasItemTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvSubTitle == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_subject;
      TextView bgasItemTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvSubject == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_title;
      TextView bgasItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvTitle == null) {
        break missingId;
      }

      // shimmerLayout needs no lookup: the root itself is cast, so a root that is not a
      // ShimmerConstraintLayout throws ClassCastException before the constructor runs.
      ShimmerConstraintLayout shimmerLayout = (ShimmerConstraintLayout) rootView;

      return new BgasItemProductBinding((ShimmerConstraintLayout) rootView, bgasItemCv,
          bgasItemTvLabel, bgasItemTvSubTitle, bgasItemTvSubject, bgasItemTvTitle, shimmerLayout);
    }
    // Only reached after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
