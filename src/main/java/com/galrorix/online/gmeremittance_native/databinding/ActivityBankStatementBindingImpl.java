/*
 * Binds the bank statement screen's views to an ActivityBankStatementViewModel and to four of its
 * LiveData values (isEmpty, transactionData, isShowingListProgress, accountList), pushing their
 * values into the views. A change never touches a view directly. It only sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under a lock, re-reads
 * only the LiveData the bits name, re-registers observers on them, and updates only the views
 * those bits cover. Three period buttons share one click path into _internalCallbackOnClick, which
 * asks the view model for the matching transaction list, so a view model must be set before data
 * or clicks reach anything.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Also acts as the click listener target: every mCallback forwards here with its own source id.
 */
public class ActivityBankStatementBindingImpl extends ActivityBankStatementBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression go into fixed slots 9 to 11 of the bindings
        // array, beyond the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tile, 9);
        sViewsWithIds.put(R.id.gmeTextView12, 10);
        sViewsWithIds.put(R.id.transactionList, 11);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityBankStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array that the private
        // constructor then casts into typed fields by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed LiveData slots, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.loadMoreProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.paymentSourceListRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        // Forces the first binding pass to read every LiveData and attach the click listeners.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 isEmpty, 0x2 transactionData, 0x4 isShowingListProgress, 0x8
     * accountList, 0x10 view model replaced, 0x20 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every view mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38) includes 0x20, so a full refresh redraws everything and also reattaches
                // the listeners.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed; executeBindings zeroes the field when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable, the same id later passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel ViewModel) {
        // The field is written before bit 0x10 is raised. Since 0x10 sits in all four data masks,
        // the next pass re-reads every LiveData from the new model and moves the observers onto
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners on this binding that the view model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each slot raises its own
        // dirty bit, and an unknown slot returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowingListProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountList((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Returning true asks the base class to schedule a rebind; the set bit limits that pass to
        // views depending on isEmpty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: raises 0x2, which only the total amount view reads.
     */
    private boolean onChangeViewModelTransactionData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse> ViewModelTransactionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: raises 0x4, which only the load-more progress bar reads.
     */
    private boolean onChangeViewModelIsShowingListProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowingListProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: raises 0x8, which only the payment source list reads.
     */
    private boolean onChangeViewModelAccountList(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> ViewModelAccountList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a snapshot of the dirty bits. Example: if only isShowingListProgress changed,
     * dirtyFlags is 0x4, and 0x4 & 0x34 is the only non-zero mask, so just the progress bar is
     * touched and no other LiveData is read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        java.lang.Boolean viewModelIsShowingListProgressGetValue = null;
        int viewModelIsShowingListProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse> viewModelTransactionData = null;
        // The view model is read once so the whole pass sees one object, even if setViewModel runs
        // meanwhile.
        com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> viewModelAccountList = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse viewModelTransactionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowingListProgress = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData viewModelAccountListGetValue = null;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;

        // 0x3f covers all six bits; with none set, the view updates below run on nothing.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Re-read isEmpty when it changed, the view model changed, or a full refresh is due.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Registers slot 0 against whatever LiveData this pass found, so its later changes
                // return through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset isEmpty counts as not
                    // empty.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue)) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.isEmpty.getValue() ? View.GONE : View.VISIBLE
                viewModelIsEmptyViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEmptyViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-read transactionData for bit 0x2, 0x10 or 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transactionData
                    viewModelTransactionData = viewModel.getTransactionData();
                }
                // Slot 1 follows the transactionData LiveData from the current view model.
                updateLiveDataRegistration(1, viewModelTransactionData);


                if (viewModelTransactionData != null) {
                    // read viewModel.transactionData.getValue()
                    viewModelTransactionDataGetValue = viewModelTransactionData.getValue();
                }
            }
            // Re-read isShowingListProgress for bit 0x4, 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowingListProgress
                    viewModelIsShowingListProgress = viewModel.isShowingListProgress();
                }
                updateLiveDataRegistration(2, viewModelIsShowingListProgress);


                if (viewModelIsShowingListProgress != null) {
                    // read viewModel.isShowingListProgress.getValue()
                    viewModelIsShowingListProgressGetValue = viewModelIsShowingListProgress.getValue();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    // A null progress value unboxes to false, which leaves the bar GONE.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowingListProgressGetValue)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isShowingListProgress.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowingListProgressViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowingListProgressGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-read accountList for bit 0x8, 0x10 or 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountList
                    viewModelAccountList = viewModel.getAccountList();
                }
                // Slot 3 follows the accountList LiveData from the current view model.
                updateLiveDataRegistration(3, viewModelAccountList);


                if (viewModelAccountList != null) {
                    // read viewModel.accountList.getValue()
                    viewModelAccountListGetValue = viewModelAccountList.getValue();
                }
            }
        }
        // The bar is VISIBLE only while isShowingListProgress holds true.
        if ((dirtyFlags & 0x34L) != 0) {

            this.loadMoreProgressBar.setVisibility(viewModelIsShowingListProgressViewVISIBLEViewGONE);
        }
        // Only a full refresh (0x20) attaches listeners, so a view model swap alone never rebinds
        // clicks.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three views map to source ids 1, 2 and 3, which choose "one_week", "one_month"
            // and "three_month" below.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two views swap: with isEmpty true, mboundView5 is VISIBLE and mboundView6 GONE;
            // with false or null, mboundView5 is GONE and mboundView6 VISIBLE.
            this.mboundView5.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter receives the raw TransactionListResponse, which is null when there is no
            // view model or the LiveData holds no value yet.
            com.galrorix.online.gmeremittance_native.history.view.BankStatementBindingAdapterKt.setAccountTotalAmount(this.mboundView7, viewModelTransactionDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The view model goes along with the list so the adapter can hand it on to the list
            // views.
            com.galrorix.online.gmeremittance_native.history.view.BankStatementBindingAdapterKt.setAccountList(this.paymentSourceListRv, viewModel, viewModelAccountListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes every click a no-op instead of failing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Source 1, the first period button, asks for one week of transactions.
                    viewModel.getTransactionList("one_week");
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Source 2 asks for one month.
                    viewModel.getTransactionList("one_month");
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Source 3 asks for three months.
                    viewModel.getTransactionList("three_month");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
