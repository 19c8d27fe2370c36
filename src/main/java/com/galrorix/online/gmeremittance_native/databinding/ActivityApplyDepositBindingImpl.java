/*
 * Keeps the views of activity_apply_deposit in step with an ApplyDepositViewModel through one
 * dirty-bit mask guarded by a lock on this object. setViewModel, invalidateAll and LiveData change
 * callbacks in onFieldChange only set bits and ask for a rebind. executeBindings later takes and
 * clears the mask, then rereads and re-observes each LiveData whose bit is set and pushes the
 * values into the views. Click listeners are attached only on a full invalidation, and every click
 * passes through _internalCallbackOnClick, which calls a method on the view model that is current
 * at that moment.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view of activity_apply_deposit but the apply button (binding_17), the application list
 * (binding_18) and the cancel button (binding_19) is found by its id. The guides' visibility, the
 * two error texts, both apply buttons, the list and the cancel button follow the view model's
 * LiveData, and the clicks of the back button, the guide arrow, the wallet row, the apply and cancel
 * buttons and the guide's buttons go to the view model.
 */
public class ActivityApplyDepositBindingImpl extends ActivityApplyDepositBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills, here slots 1
        // to 16; the root at slot 0 and the views at slots 17 to 19 have no entry, so they are
        // placed without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.amountDepositArea, 1);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.amountFormInputField, 2);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.applyCompleteArrow, 3);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.applyCompleteGuide, 4);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.applyCompleteGuideClose, 5);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.arrow, 6);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.arrowArea, 7);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.back, 8);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.btnGuideApply, 9);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.depositMenuGuide, 10);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.gmeWallet, 11);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.guideAmountFormInputField, 12);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.guideClose, 13);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.guideInputError, 14);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.inputError, 15);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.title, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Apply button in slot 17; its clicks call applyDeposit and its enabled state follows
     * applyBtnEnable.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView17;
    /**
     * Application list in slot 18; it is filled through setApplyDepositList only when the list
     * LiveData holds a value.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView18;
    /**
     * Cancel button in slot 19; it is shown only while applyCompleted is true, and its clicks call
     * cancelDeposit.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView19;
    /**
     * Each of the eight click listeners passes its own source id, 1 to 8, to
     * _internalCallbackOnClick, which picks the view model method from that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags: 0x1 isShowApplyGuide, 0x2 isShowApplyCompleteGuide, 0x4 inputAmountErrorMsg,
    // 0x8 guideInputAmountErrorMsg, 0x10 guideApplyBtnEnable, 0x20 applyBtnEnable,
    // 0x40 applyDepositListData, 0x80 applyCompleted, 0x100 view model replaced, 0x200 full
    // invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplyDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the sixteen views with ids at 1 to 16, and the three
        // further views at 17 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityApplyDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots this binding can observe; it must cover ids 0 to
        // 7, which executeBindings registers and onFieldChange accepts.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.recyclerview.widget.RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[19];
        this.mboundView19.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones start value with the full-invalidation bit and requests the first
        // pass, which attaches the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough, because every group's mask in executeBindings
                // includes that bit, so one pass rebinds everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false so the caller can tell that
        // the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every LiveData group's mask, so the next pass rereads all eight
            // LiveData from the new model. The click listeners are not reattached, because they
            // read mViewModel at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every watched field is a LiveData; its change marks the matching dirty bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 8) {
            synchronized(this) {
                    // Local field n maps to bit 1 << n; for example, local field 5, the apply
                    // button's LiveData, gives 0x20.
                    mDirtyFlags |= (1L << localFieldId);
            }
            // Returning true reports the change as handled so a rebind is scheduled.
            return true;
        }
        // Any id outside 0 to 7, or any fieldId other than 0, leaves the mask untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and zeroed under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowApplyGuide = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowApplyCompleteGuide = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputAmountErrorMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuideInputAmountErrorMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGuideApplyBtnEnable = null;
        int viewModelIsShowApplyGuideViewVISIBLEViewGONE = 0;
        int viewModelIsShowApplyCompleteGuideViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputAmountErrorMsgGetValue = null;
        java.lang.String viewModelGuideInputAmountErrorMsgGetValue = null;
        boolean viewModelGuideApplyBtnEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApplyBtnEnable = null;
        boolean viewModelApplyBtnEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositListData> viewModelApplyDepositListData = null;
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositListData viewModelApplyDepositListDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelApplyCompleted = null;
        int viewModelApplyCompletedViewVISIBLEViewGONE = 0;

        // 0x3ff covers all ten bits. Each group below tests its own bit together with 0x100 and
        // 0x200, for example 0x301 for the apply guide, so a new view model or a full invalidation
        // rereads all eight LiveData.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                // With a null view model every LiveData here stays null, and safeUnbox turns the
                // missing Booleans into false: both guides and the cancel button become GONE, both
                // apply buttons are disabled and both error texts get null.
                if (viewModel != null) {
                    viewModelIsShowApplyGuide = viewModel.isShowApplyGuide();
                }
                // Registers slot 0 on the LiveData just read, so after a view model swap
                // onFieldChange hears from the new model's LiveData.
                updateLiveDataRegistration(0, viewModelIsShowApplyGuide);
                // A true value gives VISIBLE; false, a null value or a null LiveData gives GONE.
                viewModelIsShowApplyGuideViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelIsShowApplyGuide != null ? viewModelIsShowApplyGuide.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelIsShowApplyCompleteGuide = viewModel.isShowApplyCompleteGuide();
                }
                updateLiveDataRegistration(1, viewModelIsShowApplyCompleteGuide);
                viewModelIsShowApplyCompleteGuideViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelIsShowApplyCompleteGuide != null ? viewModelIsShowApplyCompleteGuide.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelInputAmountErrorMsg = viewModel.getInputAmountErrorMsg();
                }
                updateLiveDataRegistration(2, viewModelInputAmountErrorMsg);
                if (viewModelInputAmountErrorMsg != null) {
                    viewModelInputAmountErrorMsgGetValue = viewModelInputAmountErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelGuideInputAmountErrorMsg = viewModel.getGuideInputAmountErrorMsg();
                }
                updateLiveDataRegistration(3, viewModelGuideInputAmountErrorMsg);
                if (viewModelGuideInputAmountErrorMsg != null) {
                    viewModelGuideInputAmountErrorMsgGetValue = viewModelGuideInputAmountErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelGuideApplyBtnEnable = viewModel.getGuideApplyBtnEnable();
                }
                updateLiveDataRegistration(4, viewModelGuideApplyBtnEnable);
                // safeUnbox maps null to false, so the guide apply button stays disabled until the
                // LiveData holds true.
                viewModelGuideApplyBtnEnableGetValue = ViewDataBinding.safeUnbox(viewModelGuideApplyBtnEnable != null ? viewModelGuideApplyBtnEnable.getValue() : null);
            }
            // Example: if only applyBtnEnable changes, dirtyFlags is 0x20, and only 0x320 & 0x20
            // is nonzero, so only this LiveData is reread and only the apply button's enabled
            // state is set.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelApplyBtnEnable = viewModel.getApplyBtnEnable();
                }
                updateLiveDataRegistration(5, viewModelApplyBtnEnable);
                viewModelApplyBtnEnableGetValue = ViewDataBinding.safeUnbox(viewModelApplyBtnEnable != null ? viewModelApplyBtnEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelApplyDepositListData = viewModel.getApplyDepositListData();
                }
                updateLiveDataRegistration(6, viewModelApplyDepositListData);
                // The list value stays null when either the LiveData or its value is missing, and
                // a null value makes the adapter call below be skipped.
                if (viewModelApplyDepositListData != null) {
                    viewModelApplyDepositListDataGetValue = viewModelApplyDepositListData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelApplyCompleted = viewModel.getApplyCompleted();
                }
                updateLiveDataRegistration(7, viewModelApplyCompleted);
                viewModelApplyCompletedViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelApplyCompleted != null ? viewModelApplyCompleted.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full invalidation; a view model swap (0x100 alone)
        // keeps them, which works because each listener reaches the model through mViewModel at
        // click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.back.setOnClickListener(mCallback1);
            this.arrowArea.setOnClickListener(mCallback2);
            this.gmeWallet.setOnClickListener(mCallback3);
            this.btnGuideApply.setOnClickListener(mCallback4);
            this.guideClose.setOnClickListener(mCallback5);
            this.applyCompleteGuideClose.setOnClickListener(mCallback6);
            this.mboundView17.setOnClickListener(mCallback7);
            this.mboundView19.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.depositMenuGuide.setVisibility(viewModelIsShowApplyGuideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.applyCompleteGuide.setVisibility(viewModelIsShowApplyCompleteGuideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputError, viewModelInputAmountErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideInputError, viewModelGuideInputAmountErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.btnGuideApply.setEnabled(viewModelGuideApplyBtnEnableGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView17.setEnabled(viewModelApplyBtnEnableGetValue);
        }
        // Runs only when there is both a view model and a list value; otherwise the list keeps
        // whatever it showed before, since nothing here clears it.
        if ((dirtyFlags & 0x340L) != 0 && viewModel != null && viewModelApplyDepositListDataGetValue != null) {

            com.galrorix.online.gmeremittance_native.deposit.applydeposit.view.ApplyDepositBindingAdapterKt.setApplyDepositList(this.mboundView18, viewModel, viewModelApplyDepositListDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The cancel button follows applyCompleted and stays GONE until that value is true.
            this.mboundView19.setVisibility(viewModelApplyCompletedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and ignores the click when it is null.
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // An unknown source id matches no case and the click does nothing.
        switch(sourceId) {
            // The ids follow the listener setup: 1 back, 2 guide arrow area, 3 wallet row, 4 guide
            // apply button, 5 guide close, 6 apply-complete guide close, 7 apply button, 8 cancel
            // button.
            case 1: {
                viewModel.finish();
                break;
            }
            case 2: {
                viewModel.showApplyDepositGuide();
                break;
            }
            case 3: {
                viewModel.walletCopy();
                break;
            }
            case 4: {
                viewModel.applyDepositForGuide();
                break;
            }
            case 5: {
                viewModel.guideClose();
                break;
            }
            case 6: {
                viewModel.applyCompleteGuideClose();
                break;
            }
            case 7: {
                viewModel.applyDeposit();
                break;
            }
            case 8: {
                viewModel.cancelDeposit();
                break;
            }
        }
    }
}
