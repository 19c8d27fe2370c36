/*
 * Binds the convenience-store deposit screen to a ConvenienceStoreDepositViewModel, copying ten of
 * its LiveData values into text, visibility, enabled state, a barcode image, an amount field and a
 * price list, and routing two button clicks back to it. Changes are tracked as bits in
 * mDirtyFlags: setViewModel and the LiveData observers set bits, and executeBindings snapshots and
 * clears them. It then re-reads and re-observes only the LiveData whose bits are set and pushes
 * those values into views. Bits 10 (view model replaced) and 11 (full invalidation) are part of
 * every per-field mask, so either one refreshes everything.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Also acts as the receiver for both click callbacks built in the constructor, which identify
 * themselves by source id 1 or 2.
 */
public class FragmentConvenienceStoreBindingImpl extends FragmentConvenienceStoreBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, stored at slots 13 and 14 of the array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.krwLabel, 13);
        sViewsWithIds.put(R.id.how_to_deposit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Views tagged for binding but without public fields; the number in each name is its slot in
     * the bindings array.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView10;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView11;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Both listeners are created once and reused; they read mViewModel at click time, so swapping
     * the view model does not require re-attaching them.
     */
    private final android.view.View.OnClickListener mCallback113;

    public FragmentConvenienceStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14: the twelve tagged views plus the two id-only views
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConvenienceStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData observer slots, matching localFieldId 0 to 9 in
        // onFieldChange and the registration indices in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Tags were only markers for locating views during mapping; clearing them frees each
        // view's tag for other use.
        this.afterHowToDeposit.setTag(null);
        this.amountFormInputField.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.smartDepositRoot.setTag(null);
        this.topupDenoListRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback113 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // Runs last so the first bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones starting value with bit 11
                // alone, which is enough because every field mask includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, LiveData, view model or invalidation, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id leaves state untouched and returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 forces every LiveData to be fetched again from the new view model and
            // re-observed, even if its own bit is clear.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each slot sets its own
        // dirty bit, from slot 0 to 0x1 up to slot 9 to 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayOneDayDepositLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemainingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckDeposited((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDepositAmountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBarcodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEnableBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDisplayOneTimeDepositLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDisPlayBarcodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelDisplayOneDayDepositLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayOneDayDepositLimit, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty; returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainingTime, int fieldId) {
        // Same pattern as slot 0, using bit 0x2 for the remaining time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice> ViewModelPriceData, int fieldId) {
        // Slot 2 uses bit 0x4; a new price value later reaches setPriceButtons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckDeposited(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckDeposited, int fieldId) {
        // Slot 3 uses bit 0x8, which drives both panel visibilities and the root background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputAmount, int fieldId) {
        // Slot 4 uses bit 0x10, which re-runs amount validation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositAmountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepositAmountText, int fieldId) {
        // Slot 5 uses bit 0x20 for the deposit amount text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeNumber, int fieldId) {
        // Slot 6 uses bit 0x40, which redraws the barcode image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableBtn, int fieldId) {
        // Slot 7 uses bit 0x80 for the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayOneTimeDepositLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayOneTimeDepositLimit, int fieldId) {
        // Slot 8 uses bit 0x100 for the one-time limit text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisPlayBarcodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisPlayBarcodeNumber, int fieldId) {
        // Slot 9 uses bit 0x200 for the barcode number text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means a change arriving mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayOneDayDepositLimitGetValue = null;
        java.lang.String viewModelDepositAmountTextGetValue = null;
        java.lang.String viewModelRemainingTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckDeposited = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBarcodeNumber = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice> viewModelPriceData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemainingTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepositAmountText = null;
        // Read once so the whole pass uses one view model even if setViewModel runs concurrently;
        // when it is null every value below stays null or false.
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayOneDayDepositLimit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayOneTimeDepositLimit = null;
        java.lang.String viewModelDisPlayBarcodeNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisPlayBarcodeNumber = null;
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice viewModelPriceDataGetValue = null;
        boolean viewModelCheckDepositedGetValue = false;
        java.lang.String viewModelInputAmountGetValue = null;
        java.lang.String viewModelBarcodeNumberGetValue = null;
        boolean viewModelEnableBtnGetValue = false;
        int viewModelCheckDepositedBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDisplayOneTimeDepositLimitGetValue = null;
        int viewModelCheckDepositedBooleanTrueViewGONEViewVISIBLE = 0;

        // 0xfff covers bits 0 to 11; if none are set there is nothing to read.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc01 is 0x800 | 0x400 | 0x1, so this block runs on full invalidation, a new
                // view model, or a change in this one LiveData.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // read ViewModel.displayOneDayDepositLimit
                        viewModelDisplayOneDayDepositLimit = null;
                    if (viewModel != null) {
                        viewModelDisplayOneDayDepositLimit = viewModel.getDisplayOneDayDepositLimit();
                    }
                    // Moves observer slot 0 onto the LiveData just fetched, or drops it when that
                    // is null, so later changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelDisplayOneDayDepositLimit);


                    if (viewModelDisplayOneDayDepositLimit != null) {
                        // read ViewModel.displayOneDayDepositLimit.getValue()
                        viewModelDisplayOneDayDepositLimitGetValue = viewModelDisplayOneDayDepositLimit.getValue();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        // read ViewModel.remainingTime
                        viewModelRemainingTime = null;
                    if (viewModel != null) {
                        viewModelRemainingTime = viewModel.getRemainingTime();
                    }
                    // Re-observing on every pass keeps the slot attached to whatever LiveData the
                    // current view model returns.
                    updateLiveDataRegistration(1, viewModelRemainingTime);


                    if (viewModelRemainingTime != null) {
                        // read ViewModel.remainingTime.getValue()
                        viewModelRemainingTimeGetValue = viewModelRemainingTime.getValue();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        // read ViewModel.priceData
                        viewModelPriceData = null;
                    if (viewModel != null) {
                        viewModelPriceData = viewModel.getPriceData();
                    }
                    // Stores the price value itself; setPriceButtons gets both it and the view
                    // model.
                    updateLiveDataRegistration(2, viewModelPriceData);


                    if (viewModelPriceData != null) {
                        // read ViewModel.priceData.getValue()
                        viewModelPriceDataGetValue = viewModelPriceData.getValue();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        // read ViewModel.checkDeposited
                        viewModelCheckDeposited = null;
                    if (viewModel != null) {
                        viewModelCheckDeposited = viewModel.getCheckDeposited();
                    }
                    updateLiveDataRegistration(3, viewModelCheckDeposited);


                    // safeUnbox turns a null Boolean into false, so an unset value behaves as not
                    // deposited.
                    if (viewModelCheckDeposited != null) {
                        // read ViewModel.checkDeposited.getValue()
                        viewModelCheckDepositedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckDeposited.getValue());
                    }


                    // These bits go only into the local copy; the views below are chosen from the
                    // boolean, not from these bits.
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelCheckDepositedGetValue) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.checkDeposited.getValue())
                        viewModelCheckDepositedBooleanFalseViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckDepositedGetValue)?android.view.View.VISIBLE:android.view.View.GONE;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.checkDeposited.getValue())
                        viewModelCheckDepositedBooleanTrueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckDepositedGetValue)?android.view.View.GONE:android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        // read ViewModel.inputAmount
                        viewModelInputAmount = null;
                    if (viewModel != null) {
                        viewModelInputAmount = viewModel.getInputAmount();
                    }
                    updateLiveDataRegistration(4, viewModelInputAmount);


                    // The raw string goes to validateSendAmount below, which also receives the
                    // view model.
                    if (viewModelInputAmount != null) {
                        // read ViewModel.inputAmount.getValue()
                        viewModelInputAmountGetValue = viewModelInputAmount.getValue();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        // read ViewModel.depositAmountText
                        viewModelDepositAmountText = null;
                    if (viewModel != null) {
                        viewModelDepositAmountText = viewModel.getDepositAmountText();
                    }
                    updateLiveDataRegistration(5, viewModelDepositAmountText);


                    if (viewModelDepositAmountText != null) {
                        // read ViewModel.depositAmountText.getValue()
                        viewModelDepositAmountTextGetValue = viewModelDepositAmountText.getValue();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        // read ViewModel.barcodeNumber
                        viewModelBarcodeNumber = null;
                    if (viewModel != null) {
                        viewModelBarcodeNumber = viewModel.getBarcodeNumber();
                    }
                    updateLiveDataRegistration(6, viewModelBarcodeNumber);


                    if (viewModelBarcodeNumber != null) {
                        // read ViewModel.barcodeNumber.getValue()
                        viewModelBarcodeNumberGetValue = viewModelBarcodeNumber.getValue();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        // read ViewModel.enableBtn
                        viewModelEnableBtn = null;
                    if (viewModel != null) {
                        viewModelEnableBtn = viewModel.getEnableBtn();
                    }
                    updateLiveDataRegistration(7, viewModelEnableBtn);


                    // A null Boolean unboxes to false, leaving the button disabled.
                    if (viewModelEnableBtn != null) {
                        // read ViewModel.enableBtn.getValue()
                        viewModelEnableBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableBtn.getValue());
                    }
                }
                // 0xd00 is 0x800 | 0x400 | 0x100, one of the two masks whose own bit lands in the
                // upper hex digit.
                if ((dirtyFlags & 0xd00L) != 0) {
                        // read ViewModel.displayOneTimeDepositLimit
                        viewModelDisplayOneTimeDepositLimit = null;
                    if (viewModel != null) {
                        viewModelDisplayOneTimeDepositLimit = viewModel.getDisplayOneTimeDepositLimit();
                    }
                    updateLiveDataRegistration(8, viewModelDisplayOneTimeDepositLimit);


                    if (viewModelDisplayOneTimeDepositLimit != null) {
                        // read ViewModel.displayOneTimeDepositLimit.getValue()
                        viewModelDisplayOneTimeDepositLimitGetValue = viewModelDisplayOneTimeDepositLimit.getValue();
                    }
                }
                // 0xe00 is 0x800 | 0x400 | 0x200.
                if ((dirtyFlags & 0xe00L) != 0) {
                        // read ViewModel.disPlayBarcodeNumber
                        viewModelDisPlayBarcodeNumber = null;
                    if (viewModel != null) {
                        viewModelDisPlayBarcodeNumber = viewModel.getDisPlayBarcodeNumber();
                    }
                    updateLiveDataRegistration(9, viewModelDisPlayBarcodeNumber);


                    if (viewModelDisPlayBarcodeNumber != null) {
                        // read ViewModel.disPlayBarcodeNumber.getValue()
                        viewModelDisPlayBarcodeNumberGetValue = viewModelDisPlayBarcodeNumber.getValue();
                    }
                }
        }
        // Click listeners depend on no LiveData, so they are attached only on full invalidation,
        // which the constructor triggers.
        if ((dirtyFlags & 0x800L) != 0) {

            this.afterHowToDeposit.setOnClickListener(mCallback113);
            this.mboundView6.setOnClickListener(mCallback112);
        }
        // Each write below reuses the same mask as its read above, so a view is touched only when
        // its source was refreshed.
        if ((dirtyFlags & 0xc10L) != 0) {

            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.validateSendAmount(this.amountFormInputField, viewModel, viewModelInputAmountGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Uses the GONE-when-true value, so mboundView1 hides once a deposit is confirmed.
            this.mboundView1.setVisibility(viewModelCheckDepositedBooleanTrueViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelCheckDepositedBooleanFalseViewVISIBLEViewGONE);
            // The root background gets the same boolean, keeping it in step with which panel is
            // shown.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.changeBackgroundColor(this.smartDepositRoot, viewModelCheckDepositedGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDepositAmountTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.setBarcodeRemindTime(this.mboundView11, viewModel, viewModelRemainingTimeGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayOneDayDepositLimitGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDisplayOneTimeDepositLimitGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // mboundView6 is also the view that fires callback 1, so this controls whether the
            // deposit request can be started.
            this.mboundView6.setEnabled(viewModelEnableBtnGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Redraws the barcode image on the ImageView each time the barcode number LiveData
            // changes; a null viewModel passes null here.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.createBarcode(this.mboundView8, viewModelBarcodeNumberGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Shows the display form of the barcode number, which comes from a separate LiveData
            // from the one used for the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDisPlayBarcodeNumberGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The view model is passed along with the price data, so setPriceButtons can link list
            // items back to it.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.setPriceButtons(this.topupDenoListRv, viewModel, viewModelPriceDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 belongs to
        // mboundView6, 2 to afterHowToDeposit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click made while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startRequestSmartDeposit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;



                // Same null guard as case 1, so the button is a no-op until a view model is bound.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startHowToSmartDeposit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayOneDayDepositLimit
        flag 1 (0x2L): viewModel.remainingTime
        flag 2 (0x4L): viewModel.priceData
        flag 3 (0x8L): viewModel.checkDeposited
        flag 4 (0x10L): viewModel.inputAmount
        flag 5 (0x20L): viewModel.depositAmountText
        flag 6 (0x40L): viewModel.barcodeNumber
        flag 7 (0x80L): viewModel.enableBtn
        flag 8 (0x100L): viewModel.displayOneTimeDepositLimit
        flag 9 (0x200L): viewModel.disPlayBarcodeNumber
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkDeposited.getValue())?android.view.View.VISIBLE:android.view.View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkDeposited.getValue())?android.view.View.VISIBLE:android.view.View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkDeposited.getValue())?android.view.View.GONE:android.view.View.VISIBLE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkDeposited.getValue())?android.view.View.GONE:android.view.View.VISIBLE
    flag mapping end*/
}
