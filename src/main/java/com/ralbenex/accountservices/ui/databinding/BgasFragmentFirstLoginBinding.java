/*
 * Declares the six views of the first-login layout that callers reach by name, plus static ways to
 * get a binding for that layout. The bind overloads attach to an existing view tree and the
 * inflate overloads create one. Each fills in the default component, or a null parent with no
 * attach, then delegates to ViewDataBinding with the layout id and casts the result to this type.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentFirstLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLoginOtherLayout;

  @NonNull
  public final FrameLayout topPartContainer;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final AgreementView tvAgreement;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * The views arrive from a subclass that has already pulled them out of its slot array;
   * _localFieldCount is how many observable fields that subclass watches.
   */
  public BgasFragmentFirstLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLoginOtherLayout, FrameLayout topPartContainer, ImageView ivOff,
      LinearLayout listView, AgreementView tvAgreement, TextView tvOtherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoginOtherLayout = accountLoginOtherLayout;
    this.topPartContainer = topPartContainer;
    this.ivOff = ivOff;
    this.listView = listView;
    this.tvAgreement = tvAgreement;
    this.tvOtherLogin = tvOtherLogin;
  }

  public static BgasFragmentFirstLoginBinding bind(@NonNull View view) {
    // The default component is whatever was set through DataBindingUtil and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BgasFragmentFirstLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BgasFragmentFirstLoginBinding)bind(component, view, R.layout.bgas_fragment_first_login);
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root, or whether root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BgasFragmentFirstLoginBinding)inflateInternal(inflater, R.layout.bgas_fragment_first_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return (BgasFragmentFirstLoginBinding)inflateInternal(inflater, R.layout.bgas_fragment_first_login, null, false, component);
  }
}
