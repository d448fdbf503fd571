/*
 * Keeps the forget-password layout's views and four string fields of AccountViewModel2 in step, in
 * both directions. executeBindings reads the account, pd, title and confirm observable fields,
 * registers a listener on each, and writes their values into the text views. It uses bits in
 * mDirtyFlags to choose which groups to touch. A field change, a new view model or invalidateAll
 * only sets bits and asks for a rebind. Three inverse listeners copy typed text back into pd,
 * confirm and account. After construction, each read or write of mDirtyFlags happens under the
 * instance lock.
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

public class BgasFragmentFirstForgetPdBindingImpl extends BgasFragmentFirstForgetPdBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. These eight views are found by id
     * and take slots 6 to 13. Slots 0 to 5 hold the root, firstEdit, hintTxt, secondEdit, tvTitle
     * and thirdEdit, which the constructor reads by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgas_cl_step_1, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.bgas_tv_pd_next, 9);
        sViewsWithIds.put(R.id.bgas_cl_step_2, 10);
        sViewsWithIds.put(R.id.bgas_tv_reset_pd, 11);
        sViewsWithIds.put(R.id.bgas_ll_pd_step_2, 12);
        sViewsWithIds.put(R.id.bgas_tv_pd_confirm, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.EditText firstEdit;
    @NonNull
    public final android.widget.TextView hintTxt;
    @NonNull
    public final android.widget.EditText secondEdit;
    @NonNull
    public final android.widget.EditText thirdEdit;
    /**
     * Runs on each text change of firstEdit once executeBindings attaches it, and copies the text
     * into viewModel.pd. It reads mViewModel at that moment, so it follows a swapped model, and it
     * does nothing while the model or its pd field is null.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener firstEditListener=
            new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pd
            String firstEdittextstringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            // Is the ViewModel non-null?
            AccountViewModel2 viewModel = BgasFragmentFirstForgetPdBindingImpl.this.mViewModel;
            if (viewModel != null) {
                // Set the pd to ViewModel
                androidx.databinding.ObservableField<java.lang.String> viewModelInPd = viewModel.getPd();
                if (viewModelInPd != null) {
                    // Setting pd fires its change notification, which marks bit 0x2 and rebinds
                    // firstEdit. The adapter's setText leaves a view alone when its text already
                    // matches, so the round trip stops there.
                    viewModelInPd.set(firstEdittextstringValue);
                }
            }
        }
    };
    /**
     * Same as firstEditListener, but copies secondEdit's text into viewModel.confirm.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener secondEditListener =
            new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirm
            String secondEdittextstringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            // Is the ViewModel non-null?
            AccountViewModel2 viewModel = BgasFragmentFirstForgetPdBindingImpl.this.mViewModel;
            if (viewModel != null) {
                // Set the confirm to ViewModel
                androidx.databinding.ObservableField<java.lang.String> viewModelInConfirm = viewModel.getConfirm();
                if (viewModelInConfirm != null) {
                    viewModelInConfirm.set(secondEdittextstringValue);
                }
            }
        }
    };
    /**
     * Same again for thirdEdit, whose text goes into viewModel.account.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener thirdEditListener =
            new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            String thirdEdittextstringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
            // Is the ViewModel non-null?
            AccountViewModel2 viewModel = BgasFragmentFirstForgetPdBindingImpl.this.mViewModel;
            if (viewModel != null) {
                // Set the account to ViewModel
                androidx.databinding.ObservableField<java.lang.String> viewModelInAccount = viewModel.getAccount();
                if (viewModelInAccount != null) {
                    viewModelInAccount.set(thirdEdittextstringValue);
                }
            }
        }
    };
    /**
     * Pending-work bits, named in the flag mapping at the end. The value -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the 14-slot view array, made of six tagged views plus the eight listed in
     * sViewsWithIds, and passes it to the constructor below.
     */
    public BgasFragmentFirstForgetPdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BgasFragmentFirstForgetPdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching slots 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings located these views by their tags, so each tag is cleared once the view is
        // stored.
        this.tvTitle.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit = (android.widget.EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.hintTxt = (android.widget.TextView) bindings[2];
        this.hintTxt.setTag(null);
        this.secondEdit = (android.widget.EditText) bindings[3];
        this.secondEdit.setTag(null);
        this.thirdEdit = (android.widget.EditText) bindings[5];
        this.thirdEdit.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is the only bit that installs the text watchers, and it is part of
                // every read mask (0x31, 0x32, 0x34, 0x38). A full invalidate therefore re-reads
                // all four fields, and plain assignment is enough because this bit already covers
                // the others.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves state unchanged and
        // returns false.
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
        // Bit 0x10 is in all four read masks, so a new model, or null, makes the next pass re-read
        // and re-register every field. With null, each getter is skipped, updateRegistration gets
        // null, and the views receive null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 account, 1
        // pd, 2 title, 3 confirm. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks
        // account (0x1) dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for pd, marking bit 0x2.
     */
    private boolean onChangeViewModelPd(androidx.databinding.ObservableField<java.lang.String> ViewModelPd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for title, marking bit 0x4.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for confirm, marking bit 0x8.
     */
    private boolean onChangeViewModelConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPdValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelConfirmValue = null;
        java.lang.String viewModelTitleValue = null;
        AccountViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirm = null;

        // 0x31 is account (0x1), viewModel (0x10) and flag 5 (0x20). Typing into thirdEdit sets
        // only 0x1, so this block and the thirdEdit write run, while pd, title and confirm are
        // neither read nor re-registered.
        if ((dirtyFlags & 0x31L) != 0) {
            // The registration below runs even with no model, so the watcher on an old account
            // field is dropped when the model is replaced or cleared.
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
        // 0x32 adds pd (0x2) to the viewModel and flag 5 bits.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.pd
                viewModelPd = viewModel.getPd();
            }
            // viewModel.pd
            updateRegistration(1, viewModelPd);
            if (viewModelPd != null) {
                // read viewModel.pd.get()
                viewModelPdValue = viewModelPd.get();
            }
        }
        // 0x34 covers title; title has no inverse listener, so it only flows from model to view.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // viewModel.title
            updateRegistration(2, viewModelTitle);
            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleValue = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirm
                viewModelConfirm = viewModel.getConfirm();
            }
            // viewModel.confirm
            updateRegistration(3, viewModelConfirm);
            if (viewModelConfirm != null) {
                // read viewModel.confirm.get()
                viewModelConfirmValue = viewModelConfirm.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // tvTitle is held by the parent binding class and was filled from slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The pd value goes to both firstEdit and hintTxt, so hintTxt changes whenever pd
            // does, including while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, viewModelPdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTxt, viewModelPdValue);
        }
        // Watchers are attached only on a flag 5 pass, that is, after invalidateAll. setViewModel
        // alone does not reattach them; they read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdEditListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // secondEdit shows confirm, the field secondEditListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewModelConfirmValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // thirdEdit shows account, mirrored by thirdEditListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, viewModelAccountValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.pd
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.confirm
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
