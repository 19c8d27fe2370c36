/*
 * Keeps the fragment_smart_deposit_history views in step with a ConvenienceStoreDepositViewModel.
 * The model's five LiveData values feed two date texts, the history list, the search box and the
 * visibility of the no-data view, and a click on the calendar icon calls back into the model.
 * setViewModel, invalidateAll and the five LiveData change handlers each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings then takes those bits out under a lock. For each value, it
 * reads the value, re-registers its observer and writes its view only when that value's bit, the
 * model bit or the full-refresh bit is set.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the Listener interface so that the calendar click listener built in the constructor
 * can call _internalCallbackOnClick.
 */
public class FragmentSmartDepositHistoryBindingImpl extends FragmentSmartDepositHistoryBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The nine views listed here, in slots 7 to 15, are found by id. Slots 0 to 6 are the
        // views whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.searchViewContainer, 7);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.dateContainer, 8);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.tv_to_date, 9);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.barrier4, 10);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.filterLayout, 11);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.gmeTextView4, 12);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.gmeTextView6, 13);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.gmeTextView7, 14);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.gmeTextView8, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmartDepositHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest index, 15, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSmartDepositHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, 0 to 4, that onFieldChange and executeBindings share.
        // tvToDate comes from slot 9, which executeBindings never writes; the showingToDate text
        // goes to mboundView4 from slot 4.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[13]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[14]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivCalendar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.noDataFoundTextView.setTag(null);
        this.searchEditText.setTag(null);
        this.tvFromDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag. 0x40 lies inside every group mask in
                // executeBindings, so a full refresh re-reads all five values and reattaches the
                // calendar listener.
                mDirtyFlags = 0x40L;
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
        // 3 is the id of the layout's viewModel variable. Any other id returns false, so the
        // caller knows this layout does not use it.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also inside every group mask apart from the listener check. A new model
            // therefore makes the next pass fetch and re-register all five of its LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot that executeBindings passes to
        // updateLiveDataRegistration for that LiveData. An unknown slot returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowingToDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHistoryData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelShowingFromDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNoHistoryFound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowingToDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowingToDate, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true makes the base class schedule
        // a rebind. The four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse> ViewModelHistoryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowingFromDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowingFromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoHistoryFound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoHistoryFound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags out under the lock lets changes that arrive while the views are written
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowingToDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowingToDate = null;
        // The model is read once, so every block in this pass sees the same model even if
        // setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        java.lang.String viewModelShowingFromDateGetValue = null;
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse viewModelHistoryDataGetValue = null;
        java.lang.String viewModelSearchWordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowingFromDate = null;
        int viewModelNoHistoryFoundGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchWord = null;
        boolean viewModelNoHistoryFoundGetValue = false;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse> viewModelHistoryData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoHistoryFound = null;

        // 0x7f covers every bit that a setter, invalidateAll or a change handler can set, so a
        // pass with no flags reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each block's mask is its own bit plus 0x20 and 0x40. For example, if only searchWord
            // changed, dirtyFlags is 0x8, which matches only 0x68. Only the search box is then
            // refreshed, and the other four observers stay registered as they were.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showingToDate
                    viewModelShowingToDate = viewModel.getShowingToDate();
                }
                // Re-registering moves slot 0's observer to the current model's LiveData, or drops
                // it when there is no model. Slots 1 to 4 below follow the same rule.
                updateLiveDataRegistration(0, viewModelShowingToDate);

                if (viewModelShowingToDate != null) {
                    // read viewModel.showingToDate.getValue()
                    viewModelShowingToDateGetValue = viewModelShowingToDate.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyData
                        viewModelHistoryData = viewModel.getHistoryData();
                    }
                    updateLiveDataRegistration(1, viewModelHistoryData);

                    if (viewModelHistoryData != null) {
                        // read viewModel.historyData.getValue()
                        viewModelHistoryDataGetValue = viewModelHistoryData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showingFromDate
                    viewModelShowingFromDate = viewModel.getShowingFromDate();
                }
                updateLiveDataRegistration(2, viewModelShowingFromDate);

                if (viewModelShowingFromDate != null) {
                    // read viewModel.showingFromDate.getValue()
                    viewModelShowingFromDateGetValue = viewModelShowingFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchWord
                    viewModelSearchWord = viewModel.getSearchWord();
                }
                updateLiveDataRegistration(3, viewModelSearchWord);

                if (viewModelSearchWord != null) {
                    // read viewModel.searchWord.getValue()
                    viewModelSearchWordGetValue = viewModelSearchWord.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noHistoryFound
                    viewModelNoHistoryFound = viewModel.getNoHistoryFound();
                }
                updateLiveDataRegistration(4, viewModelNoHistoryFound);

                // read viewModel.noHistoryFound.getValue(), null counts as false
                viewModelNoHistoryFoundGetValue = ViewDataBinding.safeUnbox(viewModelNoHistoryFound != null ? viewModelNoHistoryFound.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelNoHistoryFoundGetValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // A value of true shows the no-data view. False, a null value or no model gives
                // GONE, which hides the view and frees its layout space.
                viewModelNoHistoryFoundGetValueViewVISIBLEViewGONE = ((viewModelNoHistoryFoundGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full refresh attaches the listener, because mCallback102 never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivCalendar.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null string, from a missing model or value, is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShowingToDateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter receives the model itself alongside the latest history response, and
            // either of them may be null.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.setHistoryList(this.mboundView5, viewModel, viewModelHistoryDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.noDataFoundTextView.setVisibility(viewModelNoHistoryFoundGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter receives the model and the current search word, in the same form as the
            // history list.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.searchWord(this.searchEditText, viewModel, viewModelSearchWordGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The from-date text goes to tvFromDate, which is also the view bound in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromDate, viewModelShowingFromDateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model was read once into a local, so a click while no model is bound does nothing.
        // With a single listener in this binding, every click that reaches here calls
        // onClickCalendar.
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickCalendar();
        }
    }
}
