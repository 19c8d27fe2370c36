/*
 * Binds the recharge screen's views to a GmePayRechargeViewModel. Bits in mDirtyFlags record what
 * changed: four LiveData fields (balance visibility, balance text, button enabled, account list),
 * the view model itself, or everything. executeBindings takes a snapshot of the bits and clears
 * them. It re-reads only the LiveData the bits touch, moves the observers onto the current
 * LiveData objects, and pushes the values to the views. Three click listeners share
 * _internalCallbackOnClick and are told apart by source id 1, 2 or 3. That method reads mViewModel
 * at click time, so replacing the view model needs no new listeners.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Views are held by slot index from the bindings array that mapBindings fills. The callback
 * interface lets one method serve all three click listeners.
 */
public class ActivityGmePayRechargeBindingImpl extends ActivityGmePayRechargeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 8 are views that have ids but no expressions, so mapBindings finds them by
        // id. Slots 0 to 5 are the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gmeTextView12, 6);
        sViewsWithIds.put(R.id.amountFormInputField, 7);
        sViewsWithIds.put(R.id.krwLabel, 8);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * The number in each listener's name and its source id differ: 45 is id 1, 46 is id 2 and 47
     * is id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Bits: 0x1 balanceVisible, 0x2 accountBalance, 0x4 isEnableBtn, 0x8 accountList, 0x10
     * viewModel, 0x20 full refresh. The starting -1 is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityGmePayRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 to 8, which matches the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityGmePayRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, with local ids 0 to 3 as used by
        // onFieldChange. The six widgets follow the parent constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 4
                , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[7]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[5]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
                );
        // Each bound view's tag is cleared once the view has been mapped to its slot.
        this.btnOk.setTag(null);
        this.checkBalanceTxt.setTag(null);
        this.currentBalanceTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0x31, 0x32, 0x34,
                // 0x38, 0x20) includes 0x20, so this single bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        // Schedules a pass of executeBindings instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True even right after construction, since invalidateAll leaves 0x20 set until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3, so the caller can tell the variable isn't part of
        // this layout.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four LiveData masks, so a new view model, or null, makes the next
            // pass re-read and re-observe all four fields. It doesn't re-attach the click
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        // Tells anyone observing this binding that the viewModel property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true marks a rebind as needed, and unknown slots return false.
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
        // Only fieldId 0 sets the bit. Any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountBalance, int fieldId) {
        // 0x2 feeds the balance-text branch, whose mask is 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableBtn, int fieldId) {
        // 0x4 feeds the button-enabled branch, whose mask is 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountList(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> ViewModelAccountList, int fieldId) {
        // 0x8 feeds the account-list branch, whose mask is 0x38.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock. A change that arrives during this pass sets
        // new bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null. For example: balance
        // visible false, so currentBalanceTextView is GONE and checkBalanceTxt is VISIBLE, btnOk
        // is disabled, and the balance text is null.
        int viewModelBalanceVisibleViewVISIBLEViewGONE = 0;
        com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel viewModel = mViewModel;
        int viewModelBalanceVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelBalanceVisibleGetValueSafeUnbox = false;
        boolean viewModelBalanceVisibleGetValueSafeUnbox1 = false;
        java.lang.String viewModelAccountBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBalanceVisible = null;
        boolean viewModelIsEnableBtnGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountBalance = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData viewModelAccountListGetValue = null;
        java.lang.Boolean viewModelBalanceVisibleViewModelGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> viewModelAccountList = null;
        java.lang.Boolean viewModelIsEnableBtnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableBtn = null;

        // 0x3f covers all six input bits 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is balanceVisible (0x1), viewModel (0x10) and full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceVisible
                        viewModelBalanceVisible = viewModel.getBalanceVisible();
                    }
                    // Called even when the LiveData is null, so the observer in slot 0 moves off
                    // any earlier LiveData.
                    updateLiveDataRegistration(0, viewModelBalanceVisible);


                    if (viewModelBalanceVisible != null) {
                        // read viewModel.balanceVisible.getValue()
                        viewModelBalanceVisibleViewModelGetValue = viewModelBalanceVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balanceVisible.getValue())
                    viewModelBalanceVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceVisibleViewModelGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balanceVisible.getValue())
                    viewModelBalanceVisibleGetValueSafeUnbox1 = !viewModelBalanceVisibleGetValueSafeUnbox;
                // Bits 0x100 to 0x800 record which side of the ternaries below was taken. They are
                // set only in the local copy, and nothing later in this method tests them.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelBalanceVisibleGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balanceVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelBalanceVisibleViewVISIBLEViewGONE = ((viewModelBalanceVisibleGetValueSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balanceVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelBalanceVisibleViewGONEViewVISIBLE = ((viewModelBalanceVisibleGetValueSafeUnbox1) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32 is accountBalance (0x2), viewModel and full refresh.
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
            // 0x34 is isEnableBtn (0x4), viewModel and full refresh.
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


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableBtn.getValue())
                    viewModelIsEnableBtnGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableBtnGetValue);
                // 0x80 or 0x40 is set only in the local copy, the same way as the visibility bits
                // above.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsEnableBtnGetValueSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x38 is accountList (0x8), viewModel and full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountList
                        viewModelAccountList = viewModel.getAccountList();
                    }
                    updateLiveDataRegistration(3, viewModelAccountList);


                    if (viewModelAccountList != null) {
                        // read viewModel.accountList.getValue()
                        viewModelAccountListGetValue = viewModelAccountList.getValue();
                    }
            }
        }

        // Listeners are set only on a full refresh. They look up mViewModel at click time, so
        // setting a later view model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnOk.setOnClickListener(mCallback47);
            this.checkBalanceTxt.setOnClickListener(mCallback46);
            this.mboundView1.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null or missing LiveData value unboxes to false and leaves btnOk disabled.
            this.btnOk.setEnabled(viewModelIsEnableBtnGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.checkBalanceTxt.setVisibility(viewModelBalanceVisibleViewGONEViewVISIBLE);
            this.currentBalanceTextView.setVisibility(viewModelBalanceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalanceTextView, viewModelAccountBalanceGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The list value may be null when the view model or its LiveData is null, and the view
            // model itself is passed along as well.
            com.galrorix.online.gmeremittance_native.gmepay.recharge.view.GmePayRechargeBindingAdapterKt.setAccountList(this.mboundView4, viewModel, viewModelAccountListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is copied into a local in each case, so the null check and the call use the
        // same object. With no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from mCallback45, which is set on the image view
                    // mboundView1.
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from mCallback46, which is set on checkBalanceTxt.
                    viewModel.showAccountBalance();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 comes from mCallback47, which is set on btnOk.
                    viewModel.recharge();
                }
                break;
            }
        }
    }
}
