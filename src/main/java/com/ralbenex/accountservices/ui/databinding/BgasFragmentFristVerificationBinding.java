/*
 * Declares the typed binding for the bgas_fragment_frist_verification layout. It holds final
 * references to eight of the layout's views, two bound variables (an ObservableBoolean register
 * state and an AccountViewModel2) and static factories that inflate or bind the layout. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * fills in DataBindingUtil's default component when none is given, and casts the result to this
 * type. The setters are abstract, so the concrete subclass decides how setting a variable leads to
 * a rebind.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public abstract class BgasFragmentFristVerificationBinding extends ViewDataBinding {

    /**
     * Last value passed to setRegisterState; it may be null, and the subclass then binds as if the
     * state were false.
     */
    public ObservableBoolean mRegisterState;

    public AccountViewModel2 mViewModel;

    public final MaterialButton btnFirst;
    public final MaterialButton btnSecond;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvHint;
    public final TextView tvExtra;
    public final TextView tvHintAlt;
    public final LinearLayout linearLayout;

    /**
     * Views arrive already located by the subclass, which picks the array slot for each field;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public BgasFragmentFristVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton btnFirst, MaterialButton btnSecond, TextView tvTitle, TextView tvSubtitle
      , TextView tvHint, TextView tvExtra, TextView tvHintAlt, LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHint = tvHint;
        this.tvExtra = tvExtra;
        this.tvHintAlt = tvHintAlt;
        this.linearLayout = linearLayout;
    }

    public abstract void setRegisterState(@Nullable ObservableBoolean registerState);


    public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);


    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the component overload, which passes a null parent and attach false, so the
        // root comes back detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup vp, boolean attach) {
        return inflate(layoutInflater, vp, attach, DataBindingUtil.getDefaultComponent());
    }

    public static BgasFragmentFristVerificationBinding bindView( View vp, Object o) {
        // ViewDataBinding.bind builds the binding for the layout id given here, so the cast
        // assumes vp is the root of this layout.
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.bind(o, vp,
                R.layout.bgas_fragment_frist_verification);
    }

    public static BgasFragmentFristVerificationBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup vp, boolean attach, @Nullable Object component) {
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.bgas_fragment_frist_verification, vp, attach, component);
    }

    @Deprecated
    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.bgas_fragment_frist_verification, null, false, component);
    }

}
