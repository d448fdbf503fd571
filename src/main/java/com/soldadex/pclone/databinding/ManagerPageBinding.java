/*
 * Wraps the views of the manager_page layout so callers reach them through typed fields instead of
 * repeated ID lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by ID in a fixed order, stops at the first one that is absent and throws with that ID's
 * resource name. Only when all eighteen are found does it build an instance. The fields are final
 * and set once in the private constructor, so a binding stays tied to the tree it was made from.
 */
package com.soldadex.pclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldadex.pclone.R;

public final class ManagerPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayoutCompat, and every public field below was found inside it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public and final so callers use the child views directly. bind has checked each one for null
   * before the constructor runs, so no null checks are needed when reading them.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final LinearLayoutCompat llStorage;

  @NonNull
  public final AppCompatSeekBar sbMain;

  @NonNull
  public final AppCompatTextView tvAndroidVersion;

  @NonNull
  public final AppCompatTextView tvBatteryCanuse;

  @NonNull
  public final AppCompatTextView tvBatteryResidue;

  @NonNull
  public final AppCompatTextView tvMobileConnect;

  @NonNull
  public final AppCompatTextView tvMobileIp;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final AppCompatTextView tvPic;

  @NonNull
  public final AppCompatTextView tvRunTime;

  @NonNull
  public final AppCompatTextView tvSoft;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStorageSpace;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final AppCompatTextView tvWifiConnect;

  @NonNull
  public final AppCompatTextView tvWifiIp;

  /**
   * Private, so instances come only from inflate and bind, which pass in views already confirmed
   * to exist. The constructor only stores the references.
   */
  private ManagerPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout expressContainer, @NonNull LinearLayoutCompat llStorage,
      @NonNull AppCompatSeekBar sbMain, @NonNull AppCompatTextView tvAndroidVersion,
      @NonNull AppCompatTextView tvBatteryCanuse, @NonNull AppCompatTextView tvBatteryResidue,
      @NonNull AppCompatTextView tvMobileConnect, @NonNull AppCompatTextView tvMobileIp,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvOther,
      @NonNull AppCompatTextView tvPic, @NonNull AppCompatTextView tvRunTime,
      @NonNull AppCompatTextView tvSoft, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStorageSpace, @NonNull AppCompatTextView tvVideo,
      @NonNull AppCompatTextView tvWifiConnect, @NonNull AppCompatTextView tvWifiIp) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.llStorage = llStorage;
    this.sbMain = sbMain;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBatteryCanuse = tvBatteryCanuse;
    this.tvBatteryResidue = tvBatteryResidue;
    this.tvMobileConnect = tvMobileConnect;
    this.tvMobileIp = tvMobileIp;
    this.tvModel = tvModel;
    this.tvOther = tvOther;
    this.tvPic = tvPic;
    this.tvRunTime = tvRunTime;
    this.tvSoft = tvSoft;
    this.tvStartTime = tvStartTime;
    this.tvStorageSpace = tvStorageSpace;
    this.tvVideo = tvVideo;
    this.tvWifiConnect = tvWifiConnect;
    this.tvWifiIp = tvWifiIp;
  }

  /**
   * Returns the view bind received, typed as LinearLayoutCompat, which is the tree all the public
   * fields were looked up in.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and attachToParent false, so the root gets no
   * layout params from a parent and stays detached.
   */
  @NonNull
  public static ManagerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asks to attach, so the call returns the layout's
    // own root rather than the parent. Passing parent still lets the inflater build layout params
    // for that root.
    View root = inflater.inflate(R.layout.manager_page, parent, false);
    // Attaching is done here by hand. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any tree a caller passes to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, including one inflated elsewhere. rootView
   * must be a LinearLayoutCompat, or the cast when building the binding fails with
   * ClassCastException.
   */
  @NonNull
  public static ManagerPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path with
    // id still set to the failed lookup. For example, if tv_model is absent, the eight checks
    // before it pass, id holds R.id.tv_model, and the exception names that ID.
    missingId: {
      id = R.id.express_container;
      // findChildViewById returns null when no view with this ID is found under rootView; that
      // null is the signal checked below.
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.ll_storage;
      LinearLayoutCompat llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.sb_main;
      AppCompatSeekBar sbMain = ViewBindings.findChildViewById(rootView, id);
      if (sbMain == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      AppCompatTextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_battery_canuse;
      AppCompatTextView tvBatteryCanuse = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCanuse == null) {
        break missingId;
      }

      id = R.id.tv_battery_residue;
      AppCompatTextView tvBatteryResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryResidue == null) {
        break missingId;
      }

      id = R.id.tv_mobile_connect;
      AppCompatTextView tvMobileConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileConnect == null) {
        break missingId;
      }

      id = R.id.tv_mobile_ip;
      AppCompatTextView tvMobileIp = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileIp == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_other;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      AppCompatTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      AppCompatTextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_soft;
      AppCompatTextView tvSoft = ViewBindings.findChildViewById(rootView, id);
      if (tvSoft == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_storage_space;
      AppCompatTextView tvStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpace == null) {
        break missingId;
      }

      id = R.id.tv_video;
      AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_wifi_connect;
      AppCompatTextView tvWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiConnect == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ip;
      AppCompatTextView tvWifiIp = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiIp == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded. The argument order must match the
      // constructor's parameter order, because many arguments share the type AppCompatTextView and
      // a swap would still compile.
      return new ManagerPageBinding((LinearLayoutCompat) rootView, expressContainer, llStorage,
          sbMain, tvAndroidVersion, tvBatteryCanuse, tvBatteryResidue, tvMobileConnect, tvMobileIp,
          tvModel, tvOther, tvPic, tvRunTime, tvSoft, tvStartTime, tvStorageSpace, tvVideo,
          tvWifiConnect, tvWifiIp);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // views found before the failure are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a missing view at bind time, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
