/*
 * Binds the trans_data_page layout to typed references for its root LinearLayoutCompat, the
 * EasyRecyclerView rvMain and the text view tvSele. Callers inflate through either overload, which
 * ends in bind, or hand bind a view that is already inflated. Construction happens only after both
 * lookups succeed, so both public fields are non-null on any instance.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.R;

public final class TransDataPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EasyRecyclerView rvMain;

  @NonNull
  public final AppCompatTextView tvSele;

  private TransDataPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EasyRecyclerView rvMain, @NonNull AppCompatTextView tvSele) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvSele = tvSele;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trans_data_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransDataPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_main;
      // ViewBindings.findChildViewById searches below the root, not the root itself, so rvMain has
      // to be a descendant of the root.
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_sele;
      AppCompatTextView tvSele = ViewBindings.findChildViewById(rootView, id);
      if (tvSele == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayoutCompat.
      return new TransDataPageBinding((LinearLayoutCompat) rootView, rvMain, tvSele);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package-qualified name, so a missing tv_sele produces a message
    // ending in the form package:id/tv_sele.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
