/*
 * Wraps the views of the activity_main layout in one object, so callers use typed fields instead
 * of repeated id lookups. Either inflate path builds the layout and hands its root to bind. bind
 * looks up eight required ids in a fixed order and builds the binding only when every one is
 * found. The first absent id stops the lookup and becomes a NullPointerException naming that
 * resource, so a layout edit that drops or renames a view fails at bind time.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldadex.pclone.R;
import com.soldadex.pclone.view.CostomViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object passed to bind, typed as LinearLayoutCompat, and
   * the value getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout ababa;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Chronometer timing;

  @NonNull
  public final CostomViewPager vpMain;

  @NonNull
  public final ConstraintLayout vpMain2;

  /**
   * Private, so bind is the only way to build one, and every argument it passes was found in the
   * tree.
   */
  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout ababa,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button button,
      @NonNull FrameLayout expressContainer, @NonNull TextView textView,
      @NonNull Chronometer timing, @NonNull CostomViewPager vpMain,
      @NonNull ConstraintLayout vpMain2) {
    this.rootView = rootView;
    this.ababa = ababa;
    this.bottomNavigation = bottomNavigation;
    this.button = button;
    this.expressContainer = expressContainer;
    this.textView = textView;
    this.timing = timing;
    this.vpMain = vpMain;
    this.vpMain2 = vpMain2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root rather than the parent. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so after a break id still names the view that was
    // not found. For example, if ababa and bottom_navigation exist but button does not, the
    // exception names R.id.button.
    missingId: {
      id = R.id.ababa;
      FrameLayout ababa = ViewBindings.findChildViewById(rootView, id);
      if (ababa == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timing;
      Chronometer timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.vp_main;
      CostomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.vp_main2;
      ConstraintLayout vpMain2 = ViewBindings.findChildViewById(rootView, id);
      if (vpMain2 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, ababa, bottomNavigation, button,
          expressContainer, textView, timing, vpMain, vpMain2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
