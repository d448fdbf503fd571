/*
 * Binds the progress_view layout, exposing a CustomCircleProgressBar named amProgressbarThree and
 * an info TextView under a LinearLayoutCompat root. The inflate overloads build the layout and
 * pass its root to bind, which resolves both children or throws for the first one that is absent.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;
import com.soldadex.pclone.view.CustomCircleProgressBar;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomCircleProgressBar amProgressbarThree;

  @NonNull
  public final TextView tvInfo;

  private ProgressViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomCircleProgressBar amProgressbarThree, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.amProgressbarThree = amProgressbarThree;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually keeps the returned root equal to the inflated
    // layout. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up before the text view, so if both are missing the error names
    // am_progressbar_three.
    missingId: {
      id = R.id.am_progressbar_three;
      CustomCircleProgressBar amProgressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (amProgressbarThree == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ProgressViewBinding((LinearLayoutCompat) rootView, amProgressbarThree, tvInfo);
    }
    // This code is reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
