/*
 * Keeps the password-login layout's two edit fields and the view model's account and pd fields in
 * step, in both directions. executeBindings reads each field chosen by the bits in mDirtyFlags,
 * registers a listener on it and writes its value into the matching edit. passwordListener and
 * accountListener copy typed text back. Field changes, setViewModel and invalidateAll only set
 * bits and request a rebind, all under the instance lock.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;
import binding.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

public class BgasFragmentFristPasswordLoginBindingImpl extends BgasFragmentFristPasswordLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root, passwordEdit and second, found by tag. These five views take
        // slots 3 to 7, for the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.bgas_tv_forget_pd, 5);
        sViewsWithIds.put(R.id.bgas_tv_login, 6);
        sViewsWithIds.put(R.id.bgas_tv_login_verification_code, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText passwordEdit;
    /**
     * Edit field bound to viewModel.account.
     */
    @NonNull
    public final android.widget.EditText second;
    /**
     * Runs on each text change of passwordEdit once executeBindings attaches it, and copies the
     * text into viewModel.pd. It reads mViewModel at that moment and stores nothing while the
     * model or its pd field is null.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener passwordListener =
            new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pd
            String passwordEdittextstringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // Is the ViewModel non-null?
            AccountViewModel2 viewModel = BgasFragmentFristPasswordLoginBindingImpl.this.mViewModel;
            if (viewModel != null) {
                // Set the pd to ViewModel
                androidx.databinding.ObservableField<java.lang.String> viewModelInLoginPwd = viewModel.getPd();
                if (viewModelInLoginPwd != null) {
                    // Setting pd marks bit 0x2 through its notification; the follow-up setText
                    // finds the same text and leaves passwordEdit unchanged.
                    viewModelInLoginPwd.set(passwordEdittextstringValue);
                }
            }
        }
    };
    /**
     * Same for second, whose text goes into viewModel.account.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener accountListener=
            new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            String textstringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(second);
            // Is the ViewModel non-null?
            AccountViewModel2 viewModel = BgasFragmentFristPasswordLoginBindingImpl.this.mViewModel;
            if (viewModel != null) {
                // Set the account to ViewModel
                androidx.databinding.ObservableField<java.lang.String> viewModelInAccount = viewModel.getAccount();
                if (viewModelInAccount != null) {
                    viewModelInAccount.set(textstringValue);
                }
            }
        }
    };
    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public BgasFragmentFristPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BgasFragmentFristPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be watched: slot 0 for account and slot 1 for pd.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view's lookup tag is cleared once the view is stored.
        this.rootLayout.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[1];
        this.passwordEdit.setTag(null);
        this.second = (android.widget.EditText) bindings[2];
        this.second.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) is in both read masks, 0xd and 0xe, and is the only bit that
                // attaches the watchers, so assignment alone forces a complete pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; other ids return false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both read masks, so the next pass re-reads and re-registers account and pd
            // from the new model. With null, both registrations are dropped and both edits get
            // null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 account, 1 pd. A true
        // result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only a whole-object notification (BR._all), as sent by ObservableField.set, marks
        // account (0x1) dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPwd, int fieldId) {
        // Same check for pd, marking 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a change that arrives during this pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountValue = null;
        AccountViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginPwd = null;
        java.lang.String viewModelLoginPwdValue = null;

        // 0xd is account (0x1), viewModel (0x4) and flag 3 (0x8). If only pd changed, dirtyFlags
        // is 0x2 and this block is skipped, so account is neither read nor re-registered.
        if ((dirtyFlags & 0xdL) != 0) {
            // The registration below runs even with no model, dropping the watcher on a previous
            // model's field.
            if (viewModel != null) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
            }
            // viewModel.account
            updateRegistration(0, viewModelAccount);
            if (viewModelAccount != null) {
                // read viewModel.account.get()
                viewModelAccountValue = viewModelAccount.get();
            }
        }
        // 0xe is pd (0x2) plus the viewModel and flag 3 bits.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.pd
                viewModelLoginPwd = viewModel.getPd();
            }
            // viewModel.pd
            updateRegistration(1, viewModelLoginPwd);
            if (viewModelLoginPwd != null) {
                // read viewModel.pd.get()
                viewModelLoginPwdValue = viewModelLoginPwd.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // passwordEdit shows pd, the field passwordListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelLoginPwdValue);
        }
        // Watchers are attached only on a flag 3 pass, after invalidateAll; a later setViewModel
        // does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.second, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // second shows account, mirrored by accountListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.second, viewModelAccountValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.pd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
