/*
 * Binds the views of webload_layout to typed fields: a back image button, a title text view and a
 * WebView. inflate always reaches bind. bind checks the three children in order and throws a
 * NullPointerException that names the first missing one, so a returned instance holds every view.
 * getRoot returns the view given to bind, cast to LinearLayoutCompat.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

/**
 * Only bind builds instances, because the constructor is private.
 */
public final class WebloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webMain;

  private WebloadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webMain) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. Attaching, when
    // asked for, is done separately by addView on the parent.
    View root = inflater.inflate(R.layout.webload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebloadLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so leaving the block reports the view that failed.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_main;
      WebView webMain = ViewBindings.findChildViewById(rootView, id);
      if (webMain == null) {
        break missingId;
      }

      // The root view must be a LinearLayoutCompat, or the cast fails.
      return new WebloadLayoutBinding((LinearLayoutCompat) rootView, ibBack, tvTitle, webMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
