/*
 * Holds typed references to the views of the bgas_activity_setting layout and the
 * AccountViewModel2 they show, and supplies static factories that return an instance. Each inflate
 * overload without a component argument fetches DataBindingUtil's default component and passes it
 * to a deprecated overload, which hands the fixed layout id to ViewDataBinding.inflateInternal.
 * The two bind methods follow the same pattern through ViewDataBinding's bind. The class is
 * abstract: BgasActivitySettingBindingImpl finds the views, passes them to this constructor and
 * supplies the rebinding logic that reads mViewModel.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

abstract public class BgasActivitySettingBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor, so adding or replacing a
   * view means changing both the constructor's parameter list and the subclass call that fills it.
   */
  public final FrameLayout bgasFlContainer;

  public final ImageView bgasIvOff;

  public final LinearLayout bgasLlBindHw;

  public final LinearLayout bgasLlBindPhone;

  public final LinearLayout bgasLlBindQq;

  public final LinearLayout bgasLlBindWx;

  public final LinearLayout bgasLlBindXm;

  public final LinearLayout bgasLlPersonalInfo;

  public final LinearLayout bgasLlPrivacyPolicy;

  public final LinearLayout bgasLlRestoreMem;

  public final LinearLayout bgasLlSubscriptionManage;

  public final LinearLayout bgasLlSystemPermission;

  public final LinearLayout bgasLlThirdPart;

  public final LinearLayout bgasLlUnregister;

  public final LinearLayout bgasLlUpdatePhone;

  public final LinearLayout bgasLlUserAgreement;

  public final ProgressBar bgasPbHwBindStatus;

  public final ProgressBar bgasPbPhoneBindStatus;

  public final ProgressBar bgasPbQqBindStatus;

  public final ProgressBar bgasPbWxBindStatus;

  public final ProgressBar bgasPbXmBindStatus;

  public final TextView bgasTvHwBindStatus;

  public final TextView bgasTvMobile;

  public final TextView bgasTvQqBindStatus;

  /**
   * Typed as MaterialButton, unlike the other Tv fields, so button-specific methods need no cast.
   */
  public final MaterialButton bgasTvSignOut;

  public final TextView bgasTvWxBindStatus;

  public final TextView bgasTvXmBindStatus;

  public final LinearLayout linearLayout;

  /**
   * Public and mutable: the subclass sets it in setViewModel and reads it on every rebind and
   * inside each two-way listener, where a null value makes the listener drop the edit.
   */
  public AccountViewModel2 mViewModel;

  /**
   * The view arguments are positional and many share a type, so their order must match the
   * subclass call exactly; swapping two LinearLayout arguments still compiles but wires the wrong
   * rows. _localFieldCount sizes the base class's table of observed fields, and the subclass
   * passes 2.
   */
  public BgasActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgasFlContainer, ImageView bgasIvOff, LinearLayout bgasLlBindHw,
      LinearLayout bgasLlBindPhone, LinearLayout bgasLlBindQq, LinearLayout bgasLlBindWx,
      LinearLayout bgasLlBindXm, LinearLayout bgasLlPersonalInfo, LinearLayout bgasLlPrivacyPolicy,
      LinearLayout bgasLlRestoreMem, LinearLayout bgasLlSubscriptionManage,
      LinearLayout bgasLlSystemPermission, LinearLayout bgasLlThirdPart,
      LinearLayout bgasLlUnregister, LinearLayout bgasLlUpdatePhone, LinearLayout bgasLlUserAgreement,
      ProgressBar bgasPbHwBindStatus, ProgressBar bgasPbPhoneBindStatus, ProgressBar bgasPbQqBindStatus,
      ProgressBar bgasPbWxBindStatus, ProgressBar bgasPbXmBindStatus, TextView bgasTvHwBindStatus,
      TextView bgasTvMobile, TextView bgasTvQqBindStatus, MaterialButton bgasTvSignOut,
      TextView bgasTvWxBindStatus, TextView bgasTvXmBindStatus, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasFlContainer = bgasFlContainer;
    this.bgasIvOff = bgasIvOff;
    this.bgasLlBindHw = bgasLlBindHw;
    this.bgasLlBindPhone = bgasLlBindPhone;
    this.bgasLlBindQq = bgasLlBindQq;
    this.bgasLlBindWx = bgasLlBindWx;
    this.bgasLlBindXm = bgasLlBindXm;
    this.bgasLlPersonalInfo = bgasLlPersonalInfo;
    this.bgasLlPrivacyPolicy = bgasLlPrivacyPolicy;
    this.bgasLlRestoreMem = bgasLlRestoreMem;
    this.bgasLlSubscriptionManage = bgasLlSubscriptionManage;
    this.bgasLlSystemPermission = bgasLlSystemPermission;
    this.bgasLlThirdPart = bgasLlThirdPart;
    this.bgasLlUnregister = bgasLlUnregister;
    this.bgasLlUpdatePhone = bgasLlUpdatePhone;
    this.bgasLlUserAgreement = bgasLlUserAgreement;
    this.bgasPbHwBindStatus = bgasPbHwBindStatus;
    this.bgasPbPhoneBindStatus = bgasPbPhoneBindStatus;
    this.bgasPbQqBindStatus = bgasPbQqBindStatus;
    this.bgasPbWxBindStatus = bgasPbWxBindStatus;
    this.bgasPbXmBindStatus = bgasPbXmBindStatus;
    this.bgasTvHwBindStatus = bgasTvHwBindStatus;
    this.bgasTvMobile = bgasTvMobile;
    this.bgasTvQqBindStatus = bgasTvQqBindStatus;
    this.bgasTvSignOut = bgasTvSignOut;
    this.bgasTvWxBindStatus = bgasTvWxBindStatus;
    this.bgasTvXmBindStatus = bgasTvXmBindStatus;
    this.linearLayout = linearLayout;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate path produces a binding for
   * bgas_activity_setting.
   */
  @NonNull
  @Deprecated
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BgasActivitySettingBinding>inflateInternal(inflater, R.layout.bgas_activity_setting, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgasActivitySettingBinding>inflateInternal(inflater, R.layout.bgas_activity_setting, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating a new one; the layout id is
   * passed so the base class knows which layout the view belongs to.
   */
  public static BgasActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from bgas_activity_setting.
   */
  public static BgasActivitySettingBinding bind(View view, Object component) {
    return (BgasActivitySettingBinding)bind(component, view, R.layout.bgas_activity_setting);
  }
}
