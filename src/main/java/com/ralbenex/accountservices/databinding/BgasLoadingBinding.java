/*
 * Binds the bgas_loading layout, a ConstraintLayout root holding one SpinKitView, to typed fields.
 * The inflate overloads inflate the layout without attaching it and add it to the parent only when
 * asked. They then pass the root to bind, which looks up the spinner and throws a
 * NullPointerException naming the resource if it is absent.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class BgasLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView loadingSpin;

  public BgasLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView loadingSpin) {
    this.rootView = rootView;
    this.loadingSpin = loadingSpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which bind needs. Attaching happens afterwards through addView, so a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.bgas_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.bgas_loading_spin;
      SpinKitView loadingSpin = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpin == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BgasLoadingBinding((ConstraintLayout) rootView, loadingSpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
