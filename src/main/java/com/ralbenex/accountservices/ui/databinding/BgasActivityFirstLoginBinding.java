/*
 * Holds the six views of bgas_activity_first_login that have ids, and provides static methods that
 * inflate or bind that layout. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take an explicit component. Those overloads hand
 * R.layout.bgas_activity_first_login to ViewDataBinding's inflateInternal or bind. The fields are
 * set only through the constructor, from views the caller has already found.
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

import com.ralbenex.accountservices.ui.R;

public abstract class BgasActivityFirstLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLoginOtherLayout;

  @NonNull
  public final FrameLayout topPartContainer;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final ImageView offImage;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * The parameter order differs from the field order: offImage comes before agreementText. Callers
   * must pass the views in the order listed here, not the order in which the fields are declared.
   */
  public BgasActivityFirstLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLoginOtherLayout, FrameLayout topPartContainer,
      ImageView offImage, TextView agreementText, TextView otherLoginText,
      LinearLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoginOtherLayout = accountLoginOtherLayout;
    this.topPartContainer = topPartContainer;
    this.offImage = offImage;
    this.agreementText = agreementText;
    this.otherLoginText = otherLoginText;
    this.listContainer = listContainer;
  }

  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through, so this overload behaves like the four-argument form
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityFirstLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgasActivityFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_first_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<BgasActivityFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_first_login, null, false, component);
  }

  public static BgasActivityFirstLoginBinding bind(View view,
      Object component) {
    // The cast depends on the view's tag being the string DataBinderMapperImpl accepts for this
    // layout. Any other non-null tag makes that mapper throw IllegalArgumentException.
    return (BgasActivityFirstLoginBinding)bind(component, view, R.layout.bgas_activity_first_login);
  }
}
