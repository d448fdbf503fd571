/*
 * Holds typed references for a layout with a LinearLayoutCompat root and four views found by id
 * under it: a ConstraintLayout, an ImageView, an AppCompatTextView and a WebView. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind looks up
 * cl_tool, ib_left, tv_title and web_main in that order and builds the binding only if all four
 * exist, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

public final class BgasSubAgreementWebloadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ibLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webMain;

  public BgasSubAgreementWebloadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTool, @NonNull ImageView ibLeft,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webMain) {
    this.rootView = rootView;
    this.clTool = clTool;
    this.ibLeft = ibLeft;
    this.tvTitle = tvTitle;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so bind receives the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bgas_sub_agreement_webload_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.ib_left;
      ImageView ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so a layout lacking both tv_title and web_main reports tv_title.
      id = R.id.web_main;
      WebView webMain = ViewBindings.findChildViewById(rootView, id);
      if (webMain == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than LinearLayoutCompat throws ClassCastException
      // here.
      return new BgasSubAgreementWebloadLayoutBinding((LinearLayoutCompat) rootView, clTool, ibLeft,
          tvTitle, webMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
