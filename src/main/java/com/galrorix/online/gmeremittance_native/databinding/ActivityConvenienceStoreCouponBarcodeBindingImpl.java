/*
 * Binds a ConvenienceStoreCouponBarcodeViewModel to a barcode screen of ten views. Seven
 * MutableLiveData values from the view model fill text views, a barcode image and the enabled
 * state of a cancel button, and three clickable views call back into the view model. The LiveData
 * observers and setViewModel record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose bits are
 * set. Bits 0–6 stand for the seven LiveData slots, bit 7 for a new view model and bit 8 for a
 * full refresh, and either of the last two re-reads every value.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the OnClickListener Listener interface lets the three click listeners route every
 * click back to _internalCallbackOnClick, tagged with the source id each was built with.
 */
public class ActivityConvenienceStoreCouponBarcodeBindingImpl extends ActivityConvenienceStoreCouponBarcodeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other binding layouts and has no view that is
     * found by id alone, so mapBindings locates every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text view showing depositAmountText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Text view showing realName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Image view into which createBarcode draws barcodeNumber.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Text view showing disPlayBarcodeNumber, a separate value from the one drawn as a barcode.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text view showing availableBalance.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Text view showing expiryDate.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Cancel button: it is enabled only while useYN is not true, and its click calls cancel() on
     * the view model.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView8;
    /**
     * Finish button, whose click calls finish() on the view model.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallbackBack;
    /**
     * These listeners are created once in the constructor with source ids 2 and 3 (back uses 1).
     * They are attached to views only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallbackCancel;
    private final android.view.View.OnClickListener mCallbackFinish;

    /**
     * mapBindings walks the inflated tree into an array of 10 view slots, indexes 0–9, which the
     * private constructor below casts into fields.
     */
    public ActivityConvenienceStoreCouponBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConvenienceStoreCouponBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, local field ids 0–6, that onFieldChange
        // handles. View slot 0, the root LinearLayout, is handed to the base class as
        // smartDepositRoot.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each slot is cast to the type the layout declares for it; a view of any other type fails
        // here with a ClassCastException.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Once a view is mapped into its field, its binding tag is cleared.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[9];
        this.mboundView9.setTag(null);
        this.smartDepositRoot.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallbackCancel = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallbackFinish = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallbackBack = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show only the layout's static
        // content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 8 alone is enough, because every mask tested
                // in executeBindings includes 0x100, so every view refreshes. The assignment also
                // replaces the all-ones start value of the field.
                mDirtyFlags = 0x100L;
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
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel ViewModel) {
        // The field is written before the flag and the rebind request so the next executeBindings
        // reads the new model. Bit 7 (0x80) is in all seven LiveData masks, so a new model
        // re-reads every value and re-registers every observer. A null model makes each value read
        // as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells this binding's own observers that property 3, the same id setVariable routes here,
        // has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvailableBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUseYN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDepositAmountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBarcodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDisPlayBarcodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRealName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealName, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false. Returning true lets the
        // base class request a rebind. The six handlers below follow the same pattern for bits 1
        // to 6.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvailableBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * useYN maps to bit 2 (0x4), which in executeBindings drives only the enabled state of the
     * cancel button.
     */
    private boolean onChangeViewModelUseYN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseYN, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDepositAmountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepositAmountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDisPlayBarcodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisPlayBarcodeNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. With a null view model they stay that way, so the
        // views below receive null text and a null barcode value, and the cancel button becomes
        // enabled.
        java.lang.String ViewModelAvailableBalanceGetValue = null;
        java.lang.String ViewModelDisPlayBarcodeNumberGetValue = null;
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel viewModel = mViewModel;
        java.lang.String ViewModelRealNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepositAmountText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableBalance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealName = null;
        java.lang.String ViewModelBarcodeNumberGetValue = null;
        java.lang.String ViewModelExpiryDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisPlayBarcodeNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseYN = null;
        java.lang.String ViewModelDepositAmountTextGetValue = null;
        java.lang.Boolean ViewModelUseYNGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeNumber = null;
        boolean viewModelUseYNGetValueNot = false;
        boolean buttonCancelViewEnableBoolean = false;

        // 0x1a0 is full refresh (0x100), new view model (0x80) and barcodeNumber (0x20); each
        // block below has the same shape with its own LiveData bit.
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.barcodeNumber
                    ViewModelBarcodeNumber = viewModel.getBarcodeNumber();
                }
                // This runs even when the LiveData is null. It moves slot 5's observer to the
                // current LiveData, or drops it, so the LiveData of a replaced model no longer
                // triggers rebinds.
                updateLiveDataRegistration(5, ViewModelBarcodeNumber);


                if (ViewModelBarcodeNumber != null) {
                    // read viewModel.barcodeNumber.getValue()
                    ViewModelBarcodeNumberGetValue = ViewModelBarcodeNumber.getValue();
                }
        }
        // 0x1c0 adds bit 6, disPlayBarcodeNumber, to the full-refresh and new-model bits.
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.disPlayBarcodeNumber
                    ViewModelDisPlayBarcodeNumber = viewModel.getDisPlayBarcodeNumber();
                }
                updateLiveDataRegistration(6, ViewModelDisPlayBarcodeNumber);


                if (ViewModelDisPlayBarcodeNumber != null) {
                    // read viewModel.disPlayBarcodeNumber.getValue()
                    ViewModelDisPlayBarcodeNumberGetValue = ViewModelDisPlayBarcodeNumber.getValue();
                }
        }
        // 0x188 tests bit 3, expiryDate, alongside the full-refresh and new-model bits.
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.expiryDate
                    ViewModelExpiryDate = viewModel.getExpiryDate();
                }
                updateLiveDataRegistration(3, ViewModelExpiryDate);


                if (ViewModelExpiryDate != null) {
                    // read viewModel.expiryDate.getValue()
                    ViewModelExpiryDateGetValue = ViewModelExpiryDate.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false. The cancel button is therefore enabled when
        // useYN is null or false and disabled only when it is true: useYN=true gives !true=false,
        // which disables it.
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.useYN
                    ViewModelUseYN = viewModel.getUseYN();
                }
                updateLiveDataRegistration(2, ViewModelUseYN);


                if (ViewModelUseYN != null) {
                    // read viewModel.useYN.getValue()
                    ViewModelUseYNGetValue = ViewModelUseYN.getValue();
                }


                // read !viewModel.useYN.getValue()
                viewModelUseYNGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelUseYNGetValue);


                // read !viewModel.useYN.getValue() ? true : false
                buttonCancelViewEnableBoolean = (viewModelUseYNGetValueNot) ? (true) : (false);
        }
        // 0x181 adds bit 0, realName. A change to realName alone (flags 0x1) runs only this block
        // and the realName text update, leaving the other six views untouched.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.realName
                    ViewModelRealName = viewModel.getRealName();
                }
                updateLiveDataRegistration(0, ViewModelRealName);


                if (ViewModelRealName != null) {
                    // read viewModel.realName.getValue()
                    ViewModelRealNameGetValue = ViewModelRealName.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.depositAmountText
                    ViewModelDepositAmountText = viewModel.getDepositAmountText();
                }
                updateLiveDataRegistration(4, ViewModelDepositAmountText);


                if (ViewModelDepositAmountText != null) {
                    // read viewModel.depositAmountText.getValue()
                    ViewModelDepositAmountTextGetValue = ViewModelDepositAmountText.getValue();
                }
        }
        // 0x182 tests bit 1, availableBalance.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.availableBalance
                    ViewModelAvailableBalance = viewModel.getAvailableBalance();
                }
                updateLiveDataRegistration(1, ViewModelAvailableBalance);


                if (ViewModelAvailableBalance != null) {
                    // read viewModel.availableBalance.getValue()
                    ViewModelAvailableBalanceGetValue = ViewModelAvailableBalance.getValue();
                }
        }
        // The enabled state is applied with the same mask as the block that computed it, so it
        // always uses a value read in this same pass.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView8.setEnabled(buttonCancelViewEnableBoolean);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so
        // replacing the model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallbackBack);
            this.mboundView8.setOnClickListener(mCallbackCancel);
            this.mboundView9.setOnClickListener(mCallbackFinish);
        }
        // Each view update below repeats its read block's mask, so a view is touched only when its
        // own value, the model or a full refresh was flagged.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelDepositAmountTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelRealNameGetValue);
        }
        // createBarcode receives the raw barcodeNumber, while mboundView5 shows
        // disPlayBarcodeNumber. The image and the printed number come from two separate LiveData
        // values.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.createBarcode(this.mboundView4, ViewModelBarcodeNumberGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelDisPlayBarcodeNumberGetValue);
        }
        // The available-balance text is refreshed under mask 0x182, the same mask used to read it.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelAvailableBalanceGetValue);
        }
        // The expiry-date text is refreshed under mask 0x188.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelExpiryDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor: 1 is the back image, 2 the cancel button and 3 the
        // finish button. Back and finish both call finish(). With a null view model, every click
        // does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.cancel()
                    viewModel.cancel();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.finish()
                    viewModel.finish();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.finish()
                    viewModel.finish();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realName
        flag 1 (0x2L): viewModel.availableBalance
        flag 2 (0x4L): viewModel.useYN
        flag 3 (0x8L): viewModel.expiryDate
        flag 4 (0x10L): viewModel.depositAmountText
        flag 5 (0x20L): viewModel.barcodeNumber
        flag 6 (0x40L): viewModel.disPlayBarcodeNumber
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
