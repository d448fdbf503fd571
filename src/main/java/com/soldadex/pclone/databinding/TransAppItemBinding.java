/*
 * Binds one trans_app_item row, made of a checkbox, an app image and a name text view under a
 * LinearLayoutCompat root. inflate builds the row, optionally adds it to parent, and calls bind.
 * bind resolves the three children by ID and either returns a binding with all fields set or
 * throws for the first missing one.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class TransAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbMain;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatTextView tvName;

  private TransAppItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbMain, @NonNull AppCompatImageView ivApp,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cbMain = cbMain;
    this.ivApp = ivApp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is always the row itself. addView
    // below adds it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trans_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_main, iv_app, tv_name, and id tracks the current one so the
    // error path reports the view whose lookup returned null.
    missingId: {
      id = R.id.cb_main;
      AppCompatCheckBox cbMain = ViewBindings.findChildViewById(rootView, id);
      if (cbMain == null) {
        break missingId;
      }

      id = R.id.iv_app;
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which throws ClassCastException for any other root
      // type.
      return new TransAppItemBinding((LinearLayoutCompat) rootView, cbMain, ivApp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
