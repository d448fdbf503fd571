/*
 * Gives typed access to the views of the adapter_bgas_item_product layout; each inflate or bind
 * call yields a new binding for one item view. inflate builds the tree, and bind resolves seven
 * required ids in order, throwing a NullPointerException that names the first absent one. The
 * card, the text views, the ShimmerConstraintLayout and the inner LinearLayout are stored as final
 * fields next to the ConstraintLayout root.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.soldadex.pclone.R;

public final class AdapterBgasItemProductBinding implements ViewBinding {
  /**
   * Outermost view of the item; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bgasItemCv;

  @NonNull
  public final TextView bgasItemTvLabel;

  @NonNull
  public final TextView bgasItemTvSubTitle;

  @NonNull
  public final TextView bgasItemTvSubject;

  @NonNull
  public final TextView bgasItemTvTitle;

  /**
   * ShimmerConstraintLayout is imported from outside this package. The view at item_shimmer_root
   * must be that class for the cast in bind's lookup to succeed.
   */
  @NonNull
  public final ShimmerConstraintLayout itemShimmerRoot;

  @NonNull
  public final LinearLayout llBgasItemCV;

  private AdapterBgasItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bgasItemCv, @NonNull TextView bgasItemTvLabel,
      @NonNull TextView bgasItemTvSubTitle, @NonNull TextView bgasItemTvSubject,
      @NonNull TextView bgasItemTvTitle, @NonNull ShimmerConstraintLayout itemShimmerRoot,
      @NonNull LinearLayout llBgasItemCV) {
    this.rootView = rootView;
    this.bgasItemCv = bgasItemCv;
    this.bgasItemTvLabel = bgasItemTvLabel;
    this.bgasItemTvSubTitle = bgasItemTvSubTitle;
    this.bgasItemTvSubject = bgasItemTvSubject;
    this.bgasItemTvTitle = bgasItemTvTitle;
    this.itemShimmerRoot = itemShimmerRoot;
    this.llBgasItemCV = llBgasItemCV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBgasItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the inflater uses the parent only to build layout
   * params and returns the detached root. A caller that adds the view itself later should pass
   * false.
   */
  @NonNull
  public static AdapterBgasItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bgas_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBgasItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id variable is overwritten before every lookup. If bgas_item_cv and bgas_item_tv_label
    // exist but bgas_item_tv_subTitle does not, the break leaves id at bgas_item_tv_subTitle and
    // the message reports that name.
    missingId: {
      id = R.id.bgas_item_cv;
      MaterialCardView bgasItemCv = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemCv == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_label;
      TextView bgasItemTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvLabel == null) {
        break missingId;
      }

      // The resource name keeps the mixed-case subTitle, so it must match the layout's id spelling
      // exactly.
      id = R.id.bgas_item_tv_subTitle;
      TextView bgasItemTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvSubTitle == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_subject;
      TextView bgasItemTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvSubject == null) {
        break missingId;
      }

      id = R.id.bgas_item_tv_title;
      TextView bgasItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasItemTvTitle == null) {
        break missingId;
      }

      id = R.id.item_shimmer_root;
      ShimmerConstraintLayout itemShimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemShimmerRoot == null) {
        break missingId;
      }

      id = R.id.llBgasItemCV;
      LinearLayout llBgasItemCV = ViewBindings.findChildViewById(rootView, id);
      if (llBgasItemCV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // ShimmerConstraintLayout at item_shimmer_root is a view found by id under the root, not the
      // root itself.
      return new AdapterBgasItemProductBinding((ConstraintLayout) rootView, bgasItemCv,
          bgasItemTvLabel, bgasItemTvSubTitle, bgasItemTvSubject, bgasItemTvTitle, itemShimmerRoot,
          llBgasItemCV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
