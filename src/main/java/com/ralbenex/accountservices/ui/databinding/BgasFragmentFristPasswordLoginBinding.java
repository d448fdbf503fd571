/*
 * Base type for the password-login layout. It names five of its views, holds the AccountViewModel2
 * that the subclass binds, and offers bind and inflate entry points. All of them resolve to the
 * bgas_fragment_frist_password_login layout, using the default component unless one is given. The
 * subclass supplies the root, the two edit fields, setViewModel and the binding logic.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public abstract class BgasFragmentFristPasswordLoginBinding extends ViewDataBinding {
  /**
   * Set through setViewModel and read by the subclass's listeners when text changes. It may be
   * null, in which case typed text is not stored anywhere.
   */
  public AccountViewModel2 mViewModel;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView forgetPdText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verificationCodeText;

  /**
   * Parameter order differs from field order. The subclass passes views by slot: forget text 5,
   * button 6, verification text 7, form 4, title 3.
   */
  public BgasFragmentFristPasswordLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forgetPdText, MaterialButton loginButton,
      TextView verificationCodeText, LinearLayout formLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPdText = forgetPdText;
    this.loginButton = loginButton;
    this.verificationCodeText = verificationCodeText;
    this.formLayout = formLayout;
    this.titleText = titleText;
  }

  public static BgasFragmentFristPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BgasFragmentFristPasswordLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BgasFragmentFristPasswordLoginBinding)bind(component, view, R.layout.bgas_fragment_frist_password_login);
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, going through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BgasFragmentFristPasswordLoginBinding)inflateInternal(inflater, R.layout.bgas_fragment_frist_password_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BgasFragmentFristPasswordLoginBinding)inflateInternal(inflater, R.layout.bgas_fragment_frist_password_login, null, false, component);
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind that re-reads
   * account and pd.
   */
  public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);
}
