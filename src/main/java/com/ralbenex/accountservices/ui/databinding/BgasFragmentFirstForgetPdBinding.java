/*
 * Declares the data-binding holder for R.layout.bgas_fragment_first_forget_pd. It keeps nine view
 * references, two of them MaterialButtons, plus an AccountViewModel2 variable whose setter a
 * subclass implements. Every inflate and bind overload passes that layout ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. When none is given, DataBindingUtil's
 * default component is used, and the library builds the concrete binding for the view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public abstract class BgasFragmentFirstForgetPdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvHint;

  /**
   * Model variable read when bindings execute; null until setViewModel stores one.
   */
  public AccountViewModel2 mViewModel;

  /**
   * Several parameters share a type, two ConstraintLayouts, two LinearLayouts, two MaterialButtons
   * and three TextViews, so passing them in the wrong order still compiles but assigns views to
   * the wrong fields.
   */
  public BgasFragmentFirstForgetPdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout constraintLayout,
      LinearLayout llContainer, TextView tvTitle,
      MaterialButton btnNext, MaterialButton btnConfirm, TextView tvSubtitle,
      LinearLayout llPhone, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.constraintLayout = constraintLayout;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.btnNext = btnNext;
    this.btnConfirm = btnConfirm;
    this.tvSubtitle = tvSubtitle;
    this.llPhone = llPhone;
    this.tvHint = tvHint;
  }

  /**
   * Left to the concrete binding, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BgasFragmentFirstForgetPdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgasFragmentFirstForgetPdBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_forget_pd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<BgasFragmentFirstForgetPdBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_forget_pd, null, false, component);
  }

  // component is a DataBindingComponent passed as Object
  public static BgasFragmentFirstForgetPdBinding bind(View view,
      Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (BgasFragmentFirstForgetPdBinding)bind(component, view, R.layout.bgas_fragment_first_forget_pd);
  }
}
