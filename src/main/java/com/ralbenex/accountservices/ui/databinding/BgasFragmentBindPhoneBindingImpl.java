/*
 * Keeps three observable strings of AccountViewModel2 in step with the views of
 * R.layout.bgas_fragment_bind_phone. Number flows one way into bgasTvNumber, while phone and code
 * flow both ways with two EditTexts. Changes from setViewModel, or from field callbacks routed
 * through onFieldChange, are recorded as bits in mDirtyFlags. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Edits typed into the
 * EditTexts come back through the two InverseBindingListener fields, which write into the model's
 * fields and so lead to the next rebind.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.ralbenex.accountservices.ui.R;

public class BgasFragmentBindPhoneBindingImpl extends BgasFragmentBindPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to bind for includes.
        sIncludes = null;
        // Maps view IDs to slots 4 to 7 of the bindings array for views that bind no expression;
        // slots 0 to 3 hold the root, the two EditTexts and bgasTvNumber, as the constructor's
        // casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgas_iv_off, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.bgas_tv_bind, 7);
    }
    // Inverse bindings: copy the EditText text back into the view model
    public InverseBindingListener edittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on text changes in edittext once setTextWatcher installs this listener; with a
            // null model or a null phone field the edit is dropped.
            String phone = TextViewBindingAdapter.getTextString(edittext);
            final AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> phoneField = viewModel.getPhone();
                if (phoneField != null) {
                    // Setting the field notifies the listener registered in slot 1, which sets bit
                    // 0x2 and schedules a rebind; that rebind writes the same text back, and
                    // TextViewBindingAdapter.setText leaves the view alone when the contents are
                    // unchanged.
                    phoneField.set(phone);
                }
            }
        }
    };
    public InverseBindingListener et2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the phone listener, for et2 and the model's code field, ending in bit
            // 0x4.
            String code = TextViewBindingAdapter.getTextString(et2);
            final AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> codeField = viewModel.getCode();
                if (codeField != null) {
                    codeField.set(code);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the full-rebind
     * bit 0x10.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final EditText edittext;
    @NonNull
    public final EditText et2;

    public BgasFragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots, one per view this binding
        // tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BgasFragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields registered in executeBindings, matching slots 0 to
        // 2 handled by onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.bgasTvNumber.setTag(null);
        this.clLogin.setTag(null);
        this.edittext = (android.widget.EditText) bindings[1];
        this.edittext.setTag(null);
        this.et2 = (android.widget.EditText) bindings[2];
        this.et2.setTag(null);
        // Stores this binding on the root view so later lookups of that view return this instance.
        setRootTag(root);
        // Schedules the first full bind; the views show no model data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask in executeBindings, so this
                // bit alone re-reads all fields, sets all texts and installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other ID changes nothing and returns
        // false.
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
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model makes all three fields
            // be re-read and re-registered, but the watchers are not reinstalled, since only 0x10
            // does that.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable changed; the rebind requested next
        // runs later, not inside this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 number, 1 phone, 2 code; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        // Only a whole-field change, BR._all, marks the view dirty; ObservableField.set notifies
        // with that ID, so each set of the field counts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while views are
            // being set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model or the field is null, and the matching view then receives
        // null text.
        java.lang.String viewModelNumberGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCodeGet = null;
        AccountViewModel2 viewModel = mViewModel;

        // 0x1f covers all five bits, so when no bit is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: only the number field changes, giving dirtyFlags 0x1; 0x1 & 0x19 is nonzero
            // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only number is re-read and only
            // bgasTvNumber is updated below.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelNumber = null;
                if (viewModel != null) {
                    viewModelNumber = viewModel.getNumber();
                }
                // Re-registers slot 0 on the current field, moving the listener off any previous
                // field, and removing it when the field is null.
                updateRegistration(0, viewModelNumber);
                if (viewModelNumber != null) {
                    viewModelNumberGet = viewModelNumber.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bgasTvNumber, viewModelNumberGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittext, viewModelPhoneGet);
        }
        // Watchers are installed only on a full rebind; their listeners read mViewModel when they
        // fire, so a later model change needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et2, viewModelCodeGet);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): viewModel number
    //         flag 1 (0x2L): viewModel phone
    //         flag 2 (0x4L): viewModel code
    //         flag 3 (0x8L): viewModel
    //         flag 4 (0x10L): full rebind
    // flag mapping end
}
