/*
 * Typed holder for the views of the layout R.layout.bgas_dialog_load: a cancel text, a tag text, a
 * card and a SpinKit spinner, kept as final fields that are set once in the constructor. The
 * static bind and inflate methods pass that layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result to this type. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.ralbenex.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BgasDialogLoadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView loadCancel;

  @NonNull
  public final TextView loadTag;

  @NonNull
  public final CardView rootCd;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Subclasses pass in the views they found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public BgasDialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView loadCancel, TextView loadTag, CardView rootCd, SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadCancel = loadCancel;
    this.loadTag = loadTag;
    this.rootCd = rootCd;
    this.spinKit = spinKit;
  }

  @Deprecated
  public static BgasDialogLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgasDialogLoadBinding)bind(component, view, R.layout.bgas_dialog_load);
  }

  public static BgasDialogLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BgasDialogLoadBinding)inflateInternal(inflater, R.layout.bgas_dialog_load, root, attachToRoot, component);
  }

  @NonNull
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (BgasDialogLoadBinding)inflateInternal(inflater, R.layout.bgas_dialog_load, null, false, component);
  }
}
