/*
 * Declares the data-binding form of the description layout: an abstract ViewDataBinding whose
 * final fields hold a RelativeLayout header, a back ImageView and seven text views. The inflate
 * and bind methods pass the layout resource id to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, which supply the concrete instance; BgasSubDescriptionGoogleBindingImpl in
 * this document is a subclass that fills these fields through the constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.R;

public abstract class BgasSubDescriptionGoogleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView subInstructionBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its observed-field
   * tracking by it; the Impl subclass passes 0.
   */
  public BgasSubDescriptionGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout header, ImageView subInstructionBack, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.subInstructionBack = subInstructionBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @NonNull
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers needing a custom one must use the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so here the library, not this class, decides whether the root is
    // added to root.
    return ViewDataBinding.<BgasSubDescriptionGoogleBinding>inflateInternal(inflater, R.layout.bgas_sub_description_google, root, attachToRoot, component);
  }

  @NonNull
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return ViewDataBinding.<BgasSubDescriptionGoogleBinding>inflateInternal(inflater, R.layout.bgas_sub_description_google, null, false, component);
  }

  public static BgasSubDescriptionGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BgasSubDescriptionGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type; any other type throws
    // ClassCastException.
    return (BgasSubDescriptionGoogleBinding)bind(component, view, R.layout.bgas_sub_description_google);
  }
}
