/*
 * Binds the private_pic_layout layout: an image button, an image view, an EasyRecyclerView and two
 * text views under a LinearLayoutCompat root. The static inflate methods create the tree and pass
 * it to bind, and bind may also be called on an already inflated tree. bind resolves each ID in
 * turn and either returns a binding holding all five views or throws naming the first ID not
 * found.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.R;

public final class PrivatePicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Typed as the library's EasyRecyclerView, so the view with ID rv_main must be that class or a
   * subclass. A view of another type under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final EasyRecyclerView rvMain;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PrivatePicLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivAdd,
      @NonNull EasyRecyclerView rvMain, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivAdd = ivAdd;
    this.rvMain = rvMain;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached.
   */
  @NonNull
  public static PrivatePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned. With attachToParent true,
    // the addView call below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.private_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // A failure at any step leaves the block with id naming that step. For tv_edit, the fourth
    // lookup, the first three views were found and the message names tv_edit.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_main;
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups pass. The root must be a LinearLayoutCompat for this
      // cast to succeed.
      return new PrivatePicLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivAdd, rvMain,
          tvEdit, tvTitle);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
