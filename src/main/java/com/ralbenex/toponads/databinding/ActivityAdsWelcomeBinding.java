/*
 * Gives typed access to the ads welcome layout. inflate builds the view tree, and bind looks up
 * the ad container and the image view by ID and wraps them with the root ConstraintLayout. getRoot
 * returns that root for attaching to a window or parent. A missing child view makes bind throw, so
 * a layout edit that removes either ID fails at bind time.
 */
package com.ralbenex.toponads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.toponads.R;

public final class ActivityAdsWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind passes the layout's root under both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  public ActivityAdsWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.imageView = imageView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params and returns the
    // inflated root itself. Attaching is done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ads_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to one error path, and id keeps the ID that was
    // missing.
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityAdsWelcomeBinding((ConstraintLayout) rootView, adsContainer, imageView,
          root);
    }
    // Example: if ads_container is absent, id still holds that ID, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
