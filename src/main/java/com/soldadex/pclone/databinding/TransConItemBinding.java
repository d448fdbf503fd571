/*
 * Binds the trans_con_item layout to typed references for its root LinearLayoutCompat, the
 * checkbox cbMain and the text view tvName. Both inflate overloads end in bind, which can also
 * take a view inflated elsewhere. The object is built only after every lookup succeeds, so its
 * fields are never null.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class TransConItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbMain;

  @NonNull
  public final AppCompatTextView tvName;

  private TransConItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbMain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cbMain = cbMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransConItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransConItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is what
    // bind needs, while parent still supplies the layout params. Calling with attachToParent true
    // and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.trans_con_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransConItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null jumps past the constructor, so
    // only that one id is reported.
    missingId: {
      id = R.id.cb_main;
      AppCompatCheckBox cbMain = ViewBindings.findChildViewById(rootView, id);
      if (cbMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TransConItemBinding((LinearLayoutCompat) rootView, cbMain, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
