/*
 * Binds the edit_private_layout view tree: a LinearLayoutCompat root holding a back button, a
 * download container, an EasyRecyclerView list and three text views. inflate creates the tree and
 * hands the root to bind, which finds the six children by ID in declaration order and builds the
 * binding only when all are present. getRoot returns the root narrowed to LinearLayoutCompat, so
 * callers need no cast.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.R;

public final class EditPrivateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final EasyRecyclerView rvMain;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Argument order must match the new call at the end of bind, since several parameters share the
   * type AppCompatTextView and a swap would still compile.
   */
  private EditPrivateLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull LinearLayoutCompat llDownload,
      @NonNull EasyRecyclerView rvMain, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llDownload = llDownload;
    this.rvMain = rvMain;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching is left
    // to the explicit addView so the method always binds the inflated layout root.
    View root = inflater.inflate(R.layout.edit_private_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPrivateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first child not found; id keeps that child's ID for the message below.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // findChildViewById is generic, so the declared type EasyRecyclerView drives the cast; a
      // view with this ID but another class throws ClassCastException rather than returning null.
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed, so a root of the wrong class is
      // reported only when every child exists.
      return new EditPrivateLayoutBinding((LinearLayoutCompat) rootView, ibBack, llDownload, rvMain,
          tvAll, tvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
