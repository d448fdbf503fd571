/*
 * Declares the typed binding for the bgas_fragment_update_phone layout. It holds final references
 * to five of the layout's views, one AccountViewModel2 variable and static factories. Each inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, fills in DataBindingUtil's default component when none is given, and casts the result
 * to this type. The abstract setViewModel leaves rebinding to the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentUpdatePhoneBinding extends ViewDataBinding {

    public AccountViewModel2 mViewModel;

    public final ImageView ivClose;
    public final TextView tvPhone;
    public final TextView tvBind;
    public final LinearLayout layoutContainer;
    public final TextView tvNotice;

    /**
     * Views arrive already located by the subclass, which chooses the array slot for each field;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public BgasFragmentUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivClose, TextView tvPhone, TextView tvBind, LinearLayout layoutContainer
      , TextView tvNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvPhone = tvPhone;
        this.tvBind = tvBind;
        this.layoutContainer = layoutContainer;
        this.tvNotice = tvNotice;
    }

    public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);


    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup vp, boolean attach) {
        // When attach is true the inflated root is added to vp; when it is false, vp only supplies
        // layout params.
        return inflate(layoutInflater, vp, attach, DataBindingUtil.getDefaultComponent());
    }

    public static BgasFragmentUpdatePhoneBinding bindView( View vp, Object o) {
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.bind(o, vp, R.layout.bgas_fragment_update_phone);
    }

    public static BgasFragmentUpdatePhoneBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup vp,
            boolean attach, @Nullable Object component) {
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.bgas_fragment_update_phone, vp, attach, component);
    }

    @Deprecated
    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and attach false, so the root comes back detached and without a
        // container's layout params.
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.bgas_fragment_update_phone, null, false, component);
    }

}
