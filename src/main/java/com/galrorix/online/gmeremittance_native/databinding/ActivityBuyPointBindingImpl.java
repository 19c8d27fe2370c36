/*
 * Binds the buy point screen's views to an ActivityBuyPointViewModel and four of its LiveData
 * values: balanceVisible, accountBalance, isEnableBtn and accountList. Changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits, re-reads
 * just the LiveData they name, re-registers observers, and updates the matching views. Two clicks,
 * the OK button and the check balance text, go through one callback path to buyPoint and
 * showAccountBalance. Nothing reaches the view model until setViewModel or setVariable supplies
 * one.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Implements the click Listener so both click wrappers forward here with their source ids.
 */
public class ActivityBuyPointBindingImpl extends ActivityBuyPointBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title, label and amount field have no binding expressions, so they are fixed into slots
        // 6 to 8 of the 9-slot bindings array.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.gmeTextView12, 7);
        sViewsWithIds.put(R.id.amountFormInputField, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBuyPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBuyPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots, ids 0 to 3, matching onFieldChange.
        super(bindingComponent, root, 4
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btnOk.setTag(null);
        this.checkBalanceTxt.setTag(null);
        this.currentBalanceTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // The first pass must read all data and attach the listeners.
        invalidateAll();
    }

    /**
     * Bits: 0x1 balanceVisible, 0x2 accountBalance, 0x4 isEnableBtn, 0x8 accountList, 0x10 view
     * model replaced, 0x20 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every view mask below, so this refreshes all views and
                // reattaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Id 3 is the viewModel variable; other ids return false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel ViewModel) {
        // Bit 0x10 appears in all four data masks, so the next pass re-reads every LiveData from
        // the new model and moves the observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registration slot maps to one dirty bit; an unknown slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalanceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnableBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountList((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBalanceVisible, int fieldId) {
        // fieldId 0 is the LiveData's own value change; returning true schedules a rebind that
        // only the balance views act on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountBalance, int fieldId) {
        // Slot 1: 0x2 limits the pass to the balance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableBtn, int fieldId) {
        // Slot 2: 0x4 limits the pass to the OK button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountList(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> ViewModelAccountList, int fieldId) {
        // Slot 3: 0x8 limits the pass to the account list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only isEnableBtn changes, dirtyFlags is 0x4, which matches 0x34 alone, so
     * only btnOk.setEnabled runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under one lock means changes during the pass raise new bits for a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountBalanceGetValue = null;
        java.lang.Boolean viewModelIsEnableBtnGetValue = null;
        int viewModelBalanceVisibleViewGONEViewVISIBLE = 0;
        int viewModelBalanceVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountBalance = null;
        // A single read keeps this pass on one view model even if setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableBtn = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> viewModelAccountList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBalanceVisible = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData viewModelAccountListGetValue = null;
        java.lang.Boolean viewModelBalanceVisibleGetValue = null;

        // 0x3f is every bit; an empty set skips all reads.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.balanceVisible
                    viewModelBalanceVisible = viewModel.getBalanceVisible();
                }
                // Slot 0 now follows this model's balanceVisible LiveData.
                updateLiveDataRegistration(0, viewModelBalanceVisible);


                if (viewModelBalanceVisible != null) {
                    // read viewModel.balanceVisible.getValue()
                    viewModelBalanceVisibleGetValue = viewModelBalanceVisible.getValue();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // safeUnbox makes a null balanceVisible count as false.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceVisibleGetValue)) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.balanceVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelBalanceVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.balanceVisible.getValue() ? View.GONE : View.VISIBLE
                viewModelBalanceVisibleViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceVisibleGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-read the balance text for bit 0x2, 0x10 or 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountBalance
                    viewModelAccountBalance = viewModel.getAccountBalance();
                }
                updateLiveDataRegistration(1, viewModelAccountBalance);


                if (viewModelAccountBalance != null) {
                    // read viewModel.accountBalance.getValue()
                    viewModelAccountBalanceGetValue = viewModelAccountBalance.getValue();
                }
            }
            // Re-read the enable flag for bit 0x4, 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnableBtn
                    viewModelIsEnableBtn = viewModel.isEnableBtn();
                }
                updateLiveDataRegistration(2, viewModelIsEnableBtn);


                if (viewModelIsEnableBtn != null) {
                    // read viewModel.isEnableBtn.getValue()
                    viewModelIsEnableBtnGetValue = viewModelIsEnableBtn.getValue();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableBtnGetValue)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Re-read the account list for bit 0x8, 0x10 or 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountList
                    viewModelAccountList = viewModel.getAccountList();
                }
                // Slot 3 follows this model's accountList LiveData.
                updateLiveDataRegistration(3, viewModelAccountList);


                if (viewModelAccountList != null) {
                    // read viewModel.accountList.getValue()
                    viewModelAccountListGetValue = viewModelAccountList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null or false isEnableBtn leaves the OK button disabled.
            this.btnOk.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableBtnGetValue));
        }
        // Listeners are attached only on a full refresh, not on a view model swap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnOk.setOnClickListener(mCallback2);
            this.checkBalanceTxt.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two views swap: balanceVisible true shows currentBalanceTextView and hides
            // checkBalanceTxt; false or null does the reverse.
            this.checkBalanceTxt.setVisibility(viewModelBalanceVisibleViewGONEViewVISIBLE);
            this.currentBalanceTextView.setVisibility(viewModelBalanceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A missing view model or an unset LiveData passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalanceTextView, viewModelAccountBalanceGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The list adapter gets both the view model and the possibly null AccountListData.
            com.galrorix.online.gmeremittance_native.reward.view.BuyPointBindingAdapterKt.setAccountList(this.mboundView4, viewModel, viewModelAccountListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model turns either click into a no-op.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Source 2 is the OK button.
                    viewModel.buyPoint();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the check balance text, which asks the view model to show the
                    // balance.
                    viewModel.showAccountBalance();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
