/*
 * Binds the device_dialog_view layout, giving typed access to an image button with id ib_update
 * and an EasyRecyclerView with id rv_main under a LinearLayoutCompat root. The inflate overloads
 * and bind form one path, so every binding either has both views set or is never built.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.R;

public final class DeviceDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibUpdate;

  @NonNull
  public final EasyRecyclerView rvMain;

  private DeviceDialogViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibUpdate, @NonNull EasyRecyclerView rvMain) {
    this.rootView = rootView;
    this.ibUpdate = ibUpdate;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind receives the layout's own root whether or not a
    // parent is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The button is looked up before the list, so it is the one named when both are missing.
      id = R.id.ib_update;
      AppCompatImageButton ibUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ibUpdate == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // A view with this id that is not an EasyRecyclerView throws ClassCastException on
      // assignment instead of taking the break.
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      return new DeviceDialogViewBinding((LinearLayoutCompat) rootView, ibUpdate, rvMain);
    }
    // Holds whichever of the two ids failed first, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
