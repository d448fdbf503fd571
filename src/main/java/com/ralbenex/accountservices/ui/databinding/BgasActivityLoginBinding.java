/*
 * Holds the bgas_activity_login layout, whose only exposed view is the FrameLayout rootFrame. The
 * short inflate and bind overloads add DataBindingUtil's default component and pass the call to
 * the deprecated overloads. Those pass R.layout.bgas_activity_login to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

public abstract class BgasActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  public BgasActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, called with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgasActivityLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; use the three-argument overload to attach to
    // a container.
    return ViewDataBinding.<BgasActivityLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_login, null, false, component);
  }

  public static BgasActivityLoginBinding bind(View view, Object component) {
    // Gives the binding for a view that is already inflated. The cast depends on the view's tag
    // being the one DataBinderMapperImpl accepts for this layout.
    return (BgasActivityLoginBinding)bind(component, view, R.layout.bgas_activity_login);
  }
}
