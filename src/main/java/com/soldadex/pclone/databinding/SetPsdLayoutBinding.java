/*
 * Binds the set_psd_layout tree, whose children include a FrameLayout field ababa, a back button,
 * a LockPatternView and an intro text view under a LinearLayoutCompat root. inflate builds the
 * layout and hands the root to bind, which looks up the children in a fixed order and passes them
 * to the private constructor. Callers get either a binding with every field set or a
 * NullPointerException naming the first ID not found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;
import com.soldadex.pclone.widget.LockPatternView;

public final class SetPsdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout ababa;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final AppCompatTextView tvIntro;

  private SetPsdLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout ababa,
      @NonNull AppCompatImageButton ibBack, @NonNull LockPatternView lockPatternView,
      @NonNull AppCompatTextView tvIntro) {
    this.rootView = rootView;
    this.ababa = ababa;
    this.ibBack = ibBack;
    this.lockPatternView = lockPatternView;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so a null parent is
    // accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.set_psd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPsdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it set to the one that failed. The
    // order is ababa, then ib_back, lockPatternView and tv_intro.
    missingId: {
      id = R.id.ababa;
      FrameLayout ababa = ViewBindings.findChildViewById(rootView, id);
      if (ababa == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lockPatternView;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new SetPsdLayoutBinding((LinearLayoutCompat) rootView, ababa, ibBack, lockPatternView,
          tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
