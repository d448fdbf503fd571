/*
 * Connects the settings layout to an AccountViewModel2. The view model's nickname field drives the
 * text of mboundView1, and its bookmark field drives mboundView2 through mboundView12. Text
 * watchers on all twelve TextViews write edits back: mboundView1 writes to getNickname(), and the
 * other eleven write to getBookmark(), so those eleven share one value. Changes are tracked in the
 * mDirtyFlags bitmask. setViewModel, the field-change callbacks and invalidateAll set bits under
 * the object lock and request a rebind, and executeBindings takes and clears the bits and then
 * refreshes only the views whose inputs changed.
 */
package com.ralbenex.accountservices.ui.databinding;

import viewmodel.AccountViewModel2;
import binding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public class BgasActivitySettingBindingImpl extends BgasActivitySettingBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 13 to 40 hold views that are found only
     * by id, while slots 0 to 12 hold the root and the bound TextViews, which mapBindings finds by
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor reads; for example,
        // bgas_fl_container is stored at 40 and comes back as bindings[40], the first view
        // argument passed to super.
        sViewsWithIds.put(R.id.bgas_iv_off, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.bgas_ll_update_phone, 15);
        sViewsWithIds.put(R.id.bgas_pb_phone_bind_status, 16);
        sViewsWithIds.put(R.id.bgas_tv_mobile, 17);
        sViewsWithIds.put(R.id.bgas_ll_bind_phone, 18);
        sViewsWithIds.put(R.id.bgas_ll_bind_wx, 19);
        sViewsWithIds.put(R.id.bgas_pb_wx_bind_status, 20);
        sViewsWithIds.put(R.id.bgas_tv_wx_bind_status, 21);
        sViewsWithIds.put(R.id.bgas_ll_bind_qq, 22);
        sViewsWithIds.put(R.id.bgas_pb_qq_bind_status, 23);
        sViewsWithIds.put(R.id.bgas_tv_qq_bind_status, 24);
        sViewsWithIds.put(R.id.bgas_ll_bind_xm, 25);
        sViewsWithIds.put(R.id.bgas_pb_xm_bind_status, 26);
        sViewsWithIds.put(R.id.bgas_tv_xm_bind_status, 27);
        sViewsWithIds.put(R.id.bgas_ll_bind_hw, 28);
        sViewsWithIds.put(R.id.bgas_pb_hw_bind_status, 29);
        sViewsWithIds.put(R.id.bgas_tv_hw_bind_status, 30);
        sViewsWithIds.put(R.id.bgas_ll_restore_mem, 31);
        sViewsWithIds.put(R.id.bgas_ll_subscription_manage, 32);
        sViewsWithIds.put(R.id.bgas_ll_unregister, 33);
        sViewsWithIds.put(R.id.bgas_ll_user_agreement, 34);
        sViewsWithIds.put(R.id.bgas_ll_privacy_policy, 35);
        sViewsWithIds.put(R.id.bgas_ll_personal_info, 36);
        sViewsWithIds.put(R.id.bgas_ll_third_part, 37);
        sViewsWithIds.put(R.id.bgas_ll_system_permission, 38);
        sViewsWithIds.put(R.id.bgas_tv_sign_out, 39);
        sViewsWithIds.put(R.id.bgas_fl_container, 40);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    public final ConstraintLayout mboundView0;
    /**
     * TextViews whose text is bound to the view model; the number in each name is its index in the
     * bindings array.
     */
    public final TextView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // Two-way listeners: each writes its view's text back into the bound field
    public InverseBindingListener mobileNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelNickname = viewModel.getNickname();
                if (viewModelNickname != null) {
                    viewModelNickname.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads mboundView10 and stores the text in getBookmark(). Setting that field triggers a
     * rebind that writes the same string back into all eleven bookmark views.
     * TextViewBindingAdapter.setText leaves a view unchanged when its text already matches, which
     * keeps the watchers from firing again in a loop.
     */
    public InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the listener above, reading mboundView11; this and each listener below
     * writes into getBookmark(), each from its own TextView.
     */
    public InverseBindingListener weixinNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener qqNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads mboundView2; an edit here replaces the bookmark text shown in the other ten bookmark
     * views on the next rebind.
     */
    public InverseBindingListener xiaomiNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener huaweiNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads mboundView4 and writes getBookmark(), with the same null checks as the other
     * listeners.
     */
    public InverseBindingListener accountIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener birthdayTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener genderTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Last of the eleven bookmark listeners, reading mboundView9.
     */
    public InverseBindingListener regionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            AccountViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBookmark = viewModel.getBookmark();
                if (viewModelBookmark != null) {
                    viewModelBookmark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mapBindings walks the root once and fills a 41-slot array, one more than the highest index
     * in use (40), so every index the other constructor casts exists.
     */
    public BgasActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the local field count: slot 0 watches the bookmark field and slot 1 the nickname
     * field, matching the ids passed to updateRegistration and switched on in onFieldChange.
     */
    public BgasActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[40]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[34]
            , (ProgressBar) bindings[29]
            , (ProgressBar) bindings[16]
            , (ProgressBar) bindings[23]
            , (ProgressBar) bindings[20]
            , (ProgressBar) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[17]
            , (TextView) bindings[24]
            , (MaterialButton) bindings[39]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[14]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate that view, so
        // the view's tag is free again once binding is set up.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later retrieve it
        // from the view.
        setRootTag(root);
        // Marks the initial-binding flag so the first executeBindings both fills the text and
        // attaches the twelve watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever bits were set. 0x8 falls inside both
                // the 0xd and 0xe masks (0x8 & 0xd = 0x8, 0x8 & 0xe = 0x8), so a full pass reloads
                // both fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is inside both the 0xd and 0xe masks, so replacing the view model makes the next
     * pass fetch both fields again and move the observers from the old fields to the new ones.
     */
    public void setViewModel(AccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies anything observing this binding's viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it here, so several setters in a row
        // produce one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookmark((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNicknameGet((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports its change with BR._all, so this check catches every set call
     * and marks the bookmark views dirty with 0x1.
     */
    public final boolean onChangeViewModelBookmark(ObservableField<String> ViewModelBookmark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the bookmark handler, but sets 0x2 so that only the nickname view is refreshed.
     */
    public final boolean onChangeViewModelNicknameGet(ObservableField<String> ViewModelNicknameGet, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNicknameGet = null;
        ObservableField<String> viewModelNicknameGet1 = null;
        ObservableField<String> viewModelBookmark = null;
        AccountViewModel2 viewModel = mViewModel;
        String viewModelBookmarkGet = null;

        // 0xf covers all four flags, so this branch is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1, 0x4 and 0x8 combined: the bookmark is reloaded after its own change,
                // a view model swap or the first pass. With dirtyFlags 0x2 (nickname only), 0x2 &
                // 0xd = 0, so this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelBookmark = viewModel.getBookmark();
                        }
                        // Moves slot 0's observer to the current bookmark field, or drops it if
                        // the field is null; a null field leaves viewModelBookmarkGet null, and
                        // the bookmark views then show no text.
                        updateRegistration(0, viewModelBookmark);

                        if (viewModelBookmark != null) {
                            viewModelBookmarkGet = viewModelBookmark.get();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8 combined: a bookmark-only change (0x1) skips the
                // nickname reload.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelNicknameGet1 = viewModel.getNickname();
                        }
                        updateRegistration(1, viewModelNicknameGet1);

                        if (viewModelNicknameGet1 != null) {
                            viewModelNicknameGet = viewModelNicknameGet1.get();
                        }
                }
        }
        // Uses the same 0xe mask as the fetch above, so the nickname view is written only when the
        // nickname value was actually read.
        if ((0xeL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameGet);
        }
        // Watchers are attached only on the first pass. They read mViewModel each time they fire,
        // so a later view model swap needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mobileNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, nicknameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, weixinNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, qqNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, xiaomiNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, huaweiNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, accountIdListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, birthdayTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, genderTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, addressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, regionTextListener);
        }
        // Pushes the single bookmark string into all eleven bookmark views; uses the 0xd mask that
        // guarded the fetch.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBookmarkGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelBookmarkGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's closing invalidateAll call overwrites it
     * with 0x8 before any rebind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBookmark()
        flag 1 (0x2L): viewModel.getNickname()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/

}
