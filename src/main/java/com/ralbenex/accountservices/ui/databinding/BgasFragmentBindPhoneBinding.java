/*
 * Declares the data-binding holder for R.layout.bgas_fragment_bind_phone. It keeps six view
 * references and the AccountViewModel2 variable, and leaves setViewModel to a subclass. Every
 * inflate and bind overload passes that layout ID to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When the caller supplies no component, DataBindingUtil's default component
 * is used, and the library then builds the concrete binding such as
 * BgasFragmentBindPhoneBindingImpl.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgasIvOff;

  @NonNull
  public final TextView bgasTvBind;

  @NonNull
  public final TextView bgasTvNumber;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Current model variable, written by the subclass's setViewModel and read each time bindings
   * execute; null until a model is set.
   */
  public AccountViewModel2 mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
   * listeners for.
   */
  public BgasFragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgasIvOff, TextView bgasTvBind, TextView bgasTvNumber,
      ConstraintLayout clLogin, LinearLayout linearLayout,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasIvOff = bgasIvOff;
    this.bgasTvBind = bgasTvBind;
    this.bgasTvNumber = bgasTvNumber;
    this.clLogin = clLogin;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
  }

  /**
   * The implementation records the change as a dirty bit and schedules a rebind instead of
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);

  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false through the component overload, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BgasFragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed to the binding for any adapters that require one.
    return ViewDataBinding.<BgasFragmentBindPhoneBinding>inflateInternal(inflater, R.layout.bgas_fragment_bind_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgasFragmentBindPhoneBinding>inflateInternal(inflater, R.layout.bgas_fragment_bind_phone, null, false, component);
  }

  // component is a DataBindingComponent passed as Object
  public static BgasFragmentBindPhoneBinding bind(View view, Object component) {
    // Casts the library's general result to this type, so the view must be the root of this
    // layout.
    return (BgasFragmentBindPhoneBinding)bind(component, view, R.layout.bgas_fragment_bind_phone);
  }
}
