/*
 * Holds the two text views of the private_page layout, tv_click and tv_des, together with its
 * LinearLayoutCompat root. inflate builds the tree and bind resolves both IDs, throwing
 * NullPointerException with the resource name of whichever is absent first.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class PrivatePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvDes;

  private PrivatePageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvClick, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.tvClick = tvClick;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value. The parent, when given, only
    // shapes its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.private_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // tv_click is checked before tv_des, so when both are absent the message names tv_click.
    missingId: {
      id = R.id.tv_click;
      AppCompatTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a
      // LinearLayoutCompat.
      return new PrivatePageBinding((LinearLayoutCompat) rootView, tvClick, tvDes);
    }
    // The id left by the failed lookup is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
