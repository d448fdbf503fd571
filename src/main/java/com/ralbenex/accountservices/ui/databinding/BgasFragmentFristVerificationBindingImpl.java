/*
 * Binds the first-verification layout to an ObservableBoolean register state and an
 * AccountViewModel2. The boolean switches between register and login styling: the button labels,
 * the sizes and colours of two hint texts, and the visibility of three views. The view model's
 * title fills two TextViews, and its three inputs flow both ways with three EditTexts. A bitmask
 * records pending work: 0x1 is the register state, 0x2, 0x4, 0x8 and 0x10 are the second input,
 * third input, first input and title, 0x20 is a new view model and 0x40 is a full rebind. Setters
 * and onFieldChange only set bits, and executeBindings applies them later.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public class BgasFragmentFristVerificationBindingImpl extends BgasFragmentFristVerificationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is this view's slot in the array that mapBindings fills; it is the only view
        // located by id here.
        sViewsWithIds.put(R.id.linearLayout, 12);
    }
    // dirty flags of the bound variables and observed fields
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Holds bindings[3]; two-way bound to the view model's first input.
     */
    public final EditText mboundView10;
    /**
     * Holds bindings[4]; two-way bound to the second input.
     */
    public final EditText mboundView4;
    /**
     * Holds bindings[7]; VISIBLE in register state and GONE otherwise.
     */
    public final View mboundView7;
    /**
     * Holds bindings[8]; two-way bound to the third input and, like mboundView7, GONE outside
     * register state.
     */
    public final EditText mboundView5;

    public BgasFragmentFristVerificationBindingImpl( DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12, the highest being the id-mapped linearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BgasFragmentFristVerificationBindingImpl( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 5 reserves observed-field slots 0 to 4 for the register state, second input, third
        // input, first input and title, in that order.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[12]
            );
        // Each view whose tag is cleared here was located by tag; linearLayout, found by id, keeps
        // its tag.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        this.tvExtra.setTag(null);
        this.tvHintAlt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (EditText) bindings[3];
        this.mboundView10.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView5 = (EditText) bindings[8];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass computes every view and attaches the three
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 alone already passes every test in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        // Dispatches by BR id to the typed setters and returns false for any other id, which tells
        // the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.registerState == variableId) {
            setRegisterState((ObservableBoolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterState( ObservableBoolean RegisterState) {
        // Moves observation on slot 0 from the previous boolean to the new one, so later toggles
        // of the new object arrive in onFieldChange.
        updateRegistration(0, RegisterState);
        this.mRegisterState = RegisterState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerState);
        super.requestRebind();
    }
    @Override
    public void setViewModel( AccountViewModel2 ViewModel) {
        // Unlike setRegisterState, nothing is registered here; once bit 0x20 is set,
        // executeBindings registers the view model's fields one at a time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a slot passed to updateRegistration to its dirty bit, slot n to 1 shifted
        // left by n, so slot 3 (first input) sets 0x8; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return markRegisterDirty((ObservableBoolean) object, fieldId);
            case 1 :
                return markDirty2((ObservableField<String>) object, fieldId);
            case 2 :
                return markDirty4((ObservableField<String>) object, fieldId);
            case 3 :
                return markDirty8((ObservableField<String>) object, fieldId);
            case 4 :
                return markDirty16((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean markRegisterDirty(ObservableBoolean object, int fieldId) {
        // Only a whole-object change notification marks the state dirty; notifications for other
        // property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as markRegisterDirty, for the second input on bit 0x2; markDirty4, markDirty8 and
     * markDirty16 repeat it for the third input, first input and title.
     */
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
    private boolean markDirty8(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirty16(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes that arrive while views are being
        // written set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral values and are filled only by the blocks whose bits are set;
        // each write-out block below tests the same mask as its compute block, so an unfilled
        // local is never written.
        int registerStateTvHintColorColorTemplate1HintColor3TvHintColorColorTemplate1HintColor4 = 0;
        String registerStateBtnFirstStringLoginStateStringLoginStateBtnFirstStringRegister = null;
        float registerStatetvHintDimensionTvHintDimensionSp16TvHintDimensionSp20 = 0;
        float registerStatetvHintAltDimensionTvHintAltDimensionSp20TvHintAltDimensionSp16 = 0;
        ObservableBoolean registerState = mRegisterState;
        ObservableField<String> viewModelSecondInput = null;
        String viewModelSecondInputGet = null;
        String registerStateBtnSecondStringLoginStateStringLoginStateBtnSecondStringRegister = null;
        boolean registerStateGet = false;
        int registerStateTvHintAltColorColorTemplate1HintColor4TvHintAltColorColorTemplate1HintColor3 = 0;
        int registerStateExtraVisibilityVISIBLEGONE = 0;
        int registerStateTvExtraVisibility = 0;
        AccountViewModel2 viewModel = mViewModel;
        ObservableField<String> viewModelThirdInput = null;
        String viewModelThirdInputGet = null;
        ObservableField<String> viewModelFirstInput = null;
        String stringTitle = null;
        String viewModelFirstInputGet = null;
        ObservableField<String> viewModelTitle = null;

        // 0x41 is the register state bit plus the full-rebind bit, and either one recomputes every
        // state-driven property together. tvHint and tvHintAlt always get opposite colours and
        // sizes; tvExtra is hidden with INVISIBLE, which keeps its space, while mboundView7 and
        // mboundView5 use GONE.
        if ((dirtyFlags & 0x41L) != 0) {
                // A null state leaves registerStateGet false, giving login styling: both buttons
                // read bgas_login, tvHint uses hint colour 4 at sp_20, tvHintAlt colour 3 at
                // sp_16, tvExtra is VISIBLE, and mboundView7 and mboundView5 are GONE.
                if (registerState != null) {
                    // read registerState.get()
                    registerStateGet = registerState.get();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    dirtyFlags |= registerStateGet ? 5592320L : 2796160L;
                }
                // registerState ? bgas_template_1_hint_color_4 : bgas_template_1_hint_color_3
                registerStateTvHintAltColorColorTemplate1HintColor4TvHintAltColorColorTemplate1HintColor3 = ViewDataBinding.getColorFromResource(this.tvHintAlt, ((registerStateGet) ? (R.color.bgas_template_1_hint_color_4) : (R.color.bgas_template_1_hint_color_3)));
                // registerState ? INVISIBLE : VISIBLE
                registerStateTvExtraVisibility = ((registerStateGet) ? (View.INVISIBLE) : (View.VISIBLE));
                // registerState ? sp_16 : sp_20
                registerStatetvHintDimensionTvHintDimensionSp16TvHintDimensionSp20 = this.tvHint.getResources().getDimension(((registerStateGet) ? (R.dimen.sp_16) : (R.dimen.sp_20)));
                // registerState ? bgas_register : bgas_login
                registerStateBtnFirstStringLoginStateStringLoginStateBtnFirstStringRegister = ((registerStateGet) ? (this.btnFirst.getResources().getString(R.string.bgas_register)) : (this.btnFirst.getResources().getString(R.string.bgas_login)));
                // registerState ? sp_20 : sp_16
                registerStatetvHintAltDimensionTvHintAltDimensionSp20TvHintAltDimensionSp16 = this.tvHintAlt.getResources().getDimension(((registerStateGet) ? (R.dimen.sp_20) : (R.dimen.sp_16)));
                // registerState ? VISIBLE : GONE
                registerStateExtraVisibilityVISIBLEGONE = ((registerStateGet) ? (View.VISIBLE) : (View.GONE));
                // registerState ? bgas_register : bgas_login
                registerStateBtnSecondStringLoginStateStringLoginStateBtnSecondStringRegister = ((registerStateGet) ? (this.btnSecond.getResources().getString(R.string.bgas_register)) : (this.btnSecond.getResources().getString(R.string.bgas_login)));
                // registerState ? bgas_template_1_hint_color_3 : bgas_template_1_hint_color_4
                registerStateTvHintColorColorTemplate1HintColor3TvHintColorColorTemplate1HintColor4 = ViewDataBinding.getColorFromResource(this.tvHint, ((registerStateGet) ? (R.color.bgas_template_1_hint_color_3) : (R.color.bgas_template_1_hint_color_4)));
        }
        // 0x7e is every view-model-related bit plus the full-rebind bit, and each inner test joins
        // one field bit with 0x20 and 0x40. Example: a new view model sets 0x20, which passes
        // 0x62, 0x64, 0x68 and 0x70, so all four fields are re-read from it and re-registered,
        // while the register-state block and the watcher setup are skipped.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecondInput()
                    viewModelSecondInput = viewModel.getSecondInput();
                }
                // Runs even when the field is null; that drops observation of the old second input
                // on slot 1 and leaves mboundView4 with null text.
                updateRegistration(1, viewModelSecondInput);

                if (viewModelSecondInput != null) {
                    // read viewModel.getSecondInput().get()
                    viewModelSecondInputGet = viewModelSecondInput.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.getThirdInput()
                viewModelThirdInput = viewModel != null ? viewModel.getThirdInput() : null;
                updateRegistration(2, viewModelThirdInput);

                if (viewModelThirdInput != null) {
                    // read viewModel.getThirdInput().get()
                    viewModelThirdInputGet = viewModelThirdInput.get();
                }
            }
            // A change notified by the first input sets only 0x8, so this is the only field block
            // that runs and only mboundView10 is rewritten.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.getFirstInput()
                viewModelFirstInput = viewModel != null ? viewModel.getFirstInput() : null;
                updateRegistration(3, viewModelFirstInput);

                if (viewModelFirstInput != null) {
                    // read viewModel.getFirstInput().get()
                    viewModelFirstInputGet = viewModelFirstInput.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.getTitle().get()
                    stringTitle = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.btnFirst, registerStateBtnFirstStringLoginStateStringLoginStateBtnFirstStringRegister);
            TextViewBindingAdapter.setText(this.btnSecond, registerStateBtnSecondStringLoginStateStringLoginStateBtnSecondStringRegister);
            this.tvHint.setTextColor(registerStateTvHintColorColorTemplate1HintColor3TvHintColorColorTemplate1HintColor4);
            TextViewBindingAdapter.setTextSize(this.tvHint, registerStatetvHintDimensionTvHintDimensionSp16TvHintDimensionSp20);
            // tvExtra shows in login state and the two views below show in register state, so the
            // two groups are never visible together.
            this.tvExtra.setVisibility(registerStateTvExtraVisibility);
            this.tvHintAlt.setTextColor(registerStateTvHintAltColorColorTemplate1HintColor4TvHintAltColorColorTemplate1HintColor3);
            TextViewBindingAdapter.setTextSize(this.tvHintAlt, registerStatetvHintAltDimensionTvHintAltDimensionSp20TvHintAltDimensionSp16);
            this.mboundView7.setVisibility(registerStateExtraVisibilityVISIBLEGONE);
            this.mboundView5.setVisibility(registerStateExtraVisibilityVISIBLEGONE);
        }
        // tvTitle and tvSubtitle both receive the title string; this runs when the title, the view
        // model or a full rebind is dirty.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, stringTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, stringTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFirstInputGet);
        }
        // Watchers are attached only on a full rebind, so they survive a view model swap; each one
        // fires on every text change and reads mViewModel at that moment, so edits go to the
        // current view model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        }
        // mboundView4 follows the second input, and mboundView5 below follows the third, even
        // while mboundView5 is GONE.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondInputGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelThirdInputGet);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Copies mboundView10's text into the view model's first input and does nothing when the
        // view model or that field is null. The set notifies the field's observers, including this
        // binding through slot 3, which marks 0x8 and rebinds that text.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstInput().get()
            //         is viewModel.getFirstInput().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // viewModel.getFirstInput()
            ObservableField<String> viewModelFirstInput = null;
            // viewModel
            AccountViewModel2 viewModel = mViewModel;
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
     * Same write-back as firstInputListener, from mboundView4 into the second input, which this
     * binding observes on slot 1.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSecondInput().get()
            //         is viewModel.getSecondInput().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.getSecondInput()
            ObservableField<String> viewModelSecondInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AccountViewModel2 viewModel = mViewModel;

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
    /**
     * Same write-back, from mboundView5 into the third input, which is observed on slot 2.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getThirdInput().get()
            //         is viewModel.getThirdInput().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            AccountViewModel2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getThirdInput()
            ObservableField<String> viewModelThirdInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelThirdInput = viewModel.getThirdInput();

                if (viewModelThirdInput != null) {
                    // read viewModel.getThirdInput().set((java.lang.String) callbackArg_0)
                    viewModelThirdInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
}
