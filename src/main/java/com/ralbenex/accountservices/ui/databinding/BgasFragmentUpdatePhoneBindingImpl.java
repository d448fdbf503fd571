/*
 * Binds an AccountViewModel2 to the update-phone layout: its title goes into one TextView, and its
 * first and second inputs flow both ways with two EditTexts. A bitmask records what changed, with
 * 0x1, 0x2 and 0x4 for the title, first input and second input fields, 0x8 for a new view model
 * and 0x10 for a full rebind. Setters and onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the mask, re-reads and re-registers the affected
 * fields and writes the views, while text watchers feed edits back into the view model.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.ralbenex.accountservices.ui.R;

public class BgasFragmentUpdatePhoneBindingImpl extends BgasFragmentUpdatePhoneBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id instead of by binding tag; each value is that view's slot in the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.bgas_iv_off, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.bgas_tv_bind, 7);
    }
    // dirty flags of the bound variable and observed fields
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final EditText mboundView1;
    public final EditText mboundView2;

    public BgasFragmentUpdatePhoneBindingImpl( DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 to 7, the highest being 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BgasFragmentUpdatePhoneBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 3 reserves observed-field slots 0 to 2 for the title, first input and second input.
        // tvPhone takes slot 7, the view with id bgas_tv_bind, while tvBind takes the tagged slot
        // 3.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        // Only views located by tag get their tag cleared; those found through sViewsWithIds keep
        // theirs.
        this.tvBind.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings reads every field and attaches
        // both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 already passes every test in
                // executeBindings, whatever other bits were pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the all-ones starting value the mask has before
        // the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel( AccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reruns the title block and both input blocks, which re-read the fields from
            // the new view model and move their registrations to it; the watchers are not
            // reattached because 0x10 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot passed to updateRegistration back to its dirty bit: slot 0 to 0x1, slot 1
        // to 0x2, slot 2 to 0x4; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return markDirty1((ObservableField<String>) object, fieldId);
            case 1 :
                return markDirty2((ObservableField<String>) object, fieldId);
            case 2 :
                return markDirty4((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean markDirty1(ObservableField<String> object, int fieldId) {
        // Only a whole-object change notification marks the field dirty; notifications for other
        // property ids return false and leave the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty2(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty4(ObservableField<String> object, int fieldId) {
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
        // Copies and clears the mask under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFirstInputGet = null;
        String viewModelSecondInputGet = null;
        AccountViewModel2 viewModel = mViewModel;
        ObservableField<String> viewModelSecondInput = null;
        String stringTitle = null;
        ObservableField<String> viewModelFirstInput = null;
        ObservableField<String> viewModelTitle = null;

        // 0x1f covers every bit, and each inner test joins one field bit with 0x8 and 0x10.
        // Example: a title change alone gives 0x1, which passes 0x19 but not 0x1a or 0x1c, so only
        // the title is re-read and only tvBind is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                    // Passing null, as happens when the view model or its title is null, drops the
                    // previous observation on slot 0, and tvBind is then given null text.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().get()
                        stringTitle = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFirstInput()
                    viewModelFirstInput = viewModel.getFirstInput();
                }
                updateRegistration(1, viewModelFirstInput);

                if (viewModelFirstInput != null) {
                    // read viewModel.getFirstInput().get()
                    viewModelFirstInputGet = viewModelFirstInput.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecondInput()
                    viewModelSecondInput = viewModel.getSecondInput();
                }
                updateRegistration(2, viewModelSecondInput);

                if (viewModelSecondInput != null) {
                    // read viewModel.getSecondInput().get()
                    viewModelSecondInputGet = viewModelSecondInput.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvBind, stringTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstInputGet);
        }
        // Watchers are attached only on a full rebind, so they survive view model swaps; each
        // fires on every text change and writes the EditText's text back into the view model
        // current at that moment.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeInputListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondInputGet);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        // Copies mboundView1's text into the view model's first input and does nothing when the
        // view model or that field is null. The set notifies the field's observers, which include
        // this binding through slot 1, so 0x2 is marked and a rebind follows.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstInput().get()
            //         is viewModel.getFirstInput().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            AccountViewModel2 viewModel = mViewModel;
            // viewModel.getFirstInput()
            ObservableField<String> viewModelFirstInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstInput = viewModel.getFirstInput();

                if (viewModelFirstInput != null) {
                    // read viewModel.getFirstInput().set((java.lang.String) callbackArg_0)
                    viewModelFirstInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as phoneInputListener, from mboundView2 into the second input, which this
     * binding observes on slot 2.
     */
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSecondInput().get()
            //         is viewModel.getSecondInput().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccountViewModel2 viewModel = mViewModel;
            // viewModel.getSecondInput()
            ObservableField<String> viewModelSecondInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSecondInput = viewModel.getSecondInput();

                if (viewModelSecondInput != null) {
                    // read viewModel.getSecondInput().set((java.lang.String) callbackArg_0)
                    viewModelSecondInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
}
