/*
 * Gives typed access to the app update dialog layout: a ConstraintLayout root holding a logo
 * image, a LinearProgressIndicator and seven text views. inflate always inflates without
 * attaching, adds the root to the parent only on request, then calls bind. bind checks the nine
 * children one by one in field order and creates the instance only when all exist; otherwise it
 * throws a NullPointerException carrying the resource name of the first id not found. The fields
 * are final, so a binding keeps the same views for its lifetime.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BgasUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgasIvLogo;

  @NonNull
  public final LinearProgressIndicator bgasLpiProgress;

  @NonNull
  public final TextView bgasTvAppContent;

  @NonNull
  public final TextView bgasTvAppUpdateDate;

  @NonNull
  public final TextView bgasTvNotUpdate;

  @NonNull
  public final TextView bgasTvProgress;

  @NonNull
  public final TextView bgasTvProgressTitle;

  @NonNull
  public final TextView bgasTvUpdateNow;

  /**
   * Looked up last, under the id textView6, which has no bgas_ prefix unlike the other children.
   */
  @NonNull
  public final TextView textView6;

  public BgasUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgasIvLogo, @NonNull LinearProgressIndicator bgasLpiProgress,
      @NonNull TextView bgasTvAppContent, @NonNull TextView bgasTvAppUpdateDate,
      @NonNull TextView bgasTvNotUpdate, @NonNull TextView bgasTvProgress,
      @NonNull TextView bgasTvProgressTitle, @NonNull TextView bgasTvUpdateNow,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bgasIvLogo = bgasIvLogo;
    this.bgasLpiProgress = bgasLpiProgress;
    this.bgasTvAppContent = bgasTvAppContent;
    this.bgasTvAppUpdateDate = bgasTvAppUpdateDate;
    this.bgasTvNotUpdate = bgasTvNotUpdate;
    this.bgasTvProgress = bgasTvProgress;
    this.bgasTvProgressTitle = bgasTvProgressTitle;
    this.bgasTvUpdateNow = bgasTvUpdateNow;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root's layout params are not resolved against a
    // container, and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent produce layout params while still returning
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.bgas_update_dialog, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasUpdateDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.bgas_iv_logo;
      ImageView bgasIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgasIvLogo == null) {
        break missingId;
      }

      // The result is assigned to a LinearProgressIndicator, so a view of another type at this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.bgas_lpi_progress;
      LinearProgressIndicator bgasLpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgasLpiProgress == null) {
        break missingId;
      }

      id = R.id.bgas_tv_app_content;
      TextView bgasTvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvAppContent == null) {
        break missingId;
      }

      id = R.id.bgas_tv_app_update_date;
      TextView bgasTvAppUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvAppUpdateDate == null) {
        break missingId;
      }

      id = R.id.bgas_tv_not_update;
      TextView bgasTvNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvNotUpdate == null) {
        break missingId;
      }

      id = R.id.bgas_tv_progress;
      TextView bgasTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvProgress == null) {
        break missingId;
      }

      id = R.id.bgas_tv_progress_title;
      TextView bgasTvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvProgressTitle == null) {
        break missingId;
      }

      id = R.id.bgas_tv_update_now;
      TextView bgasTvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvUpdateNow == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is unchecked and throws
      // ClassCastException for a root of another type.
      return new BgasUpdateDialogBinding((ConstraintLayout) rootView, bgasIvLogo, bgasLpiProgress,
          bgasTvAppContent, bgasTvAppUpdateDate, bgasTvNotUpdate, bgasTvProgress,
          bgasTvProgressTitle, bgasTvUpdateNow, textView6);
    }
    // Example: if bgas_tv_progress is missing, the five earlier lookups passed, id equals
    // R.id.bgas_tv_progress, and the message ends with the resource name getResourceName returns
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
