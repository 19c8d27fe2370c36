/*
 * Keeps the international top-up receipt views in step with the view model. Five MutableLiveData
 * properties are observed in slots 0 to 4: receiptData, originalExRate, sentAmount, amount and
 * date. Each change sets one bit in mDirtyFlags, and requestRebind later leads to executeBindings.
 * That method takes and clears the bits under the lock, then re-reads and re-displays only the
 * properties whose own bit, the viewModel bit or the full-refresh bit is set. Clicks on ivBack and
 * btnSubmit go through numbered callbacks to _internalCallbackOnClick, which calls finish on the
 * current model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Implements Listener so that the numbered click callbacks built in the constructor call back into
 * _internalCallbackOnClick.
 */
public class ActivityInternationalTopUpRecipientBindingImpl extends ActivityInternationalTopUpRecipientBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so the static block sets this to null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to slots 12 to 22 of the bindings
        // array. Views with expressions take slots 0 to 11 and are found through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbarTitle
        sViewsWithIds.put(2131298036, 12);
        sViewsWithIds.put(R.id.relativeLayout4, 13);
        sViewsWithIds.put(R.id.logo, 14);
        sViewsWithIds.put(R.id.imageView6, 15);
        sViewsWithIds.put(R.id.gmeTextView8, 16);
        sViewsWithIds.put(R.id.transfer_detail, 17);
        sViewsWithIds.put(R.id.nameContainer, 18);
        sViewsWithIds.put(R.id.receiver_label, 19);
        sViewsWithIds.put(R.id.mobile_label, 20);
        sViewsWithIds.put(R.id.notForHome, 21);
        sViewsWithIds.put(R.id.total_sent_amount_divider, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These bound views have no id and are reachable only through private fields: mboundView4
     * shows amount, mboundView5 shows processId and mboundView6 shows date.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView4;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSubmitCallback;
    /**
     * Both listeners are built once in the constructor and attached during the first
     * executeBindings pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackCallback;

    public ActivityInternationalTopUpRecipientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 23 entries, indices 0 to 22, filled from root's view tree using
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityInternationalTopUpRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observer slot per observed LiveData, numbered as in onFieldChange. Each
        // cast index picks the view for the matching base-class field; for example, bindings[11]
        // becomes btnSubmit and bindings[1] becomes ivBack.
        super(bindingComponent, root, 5
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[12]
            , (android.view.View) bindings[22]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[17]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[10]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[9]
            );
        // mapBindings has already located these views through their tags, so the tags are cleared
        // once the fields are set.
        this.btnSubmit.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.transferLabel.setTag(null);
        this.tvAccNo.setTag(null);
        this.tvMobileNo.setTag(null);
        this.tvPayoutAmount.setTag(null);
        this.tvReceiverName2.setTag(null);
        this.tvTotalSentAmount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mSubmitCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The ids passed here are the sourceId values _internalCallbackOnClick switches on: 1 for
        // ivBack, 2 for btnSubmit.
        mBackCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Marks the first binding pass as pending; no view shows model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 still refreshes everything, because every mask tested in
                // executeBindings contains that bit: 0x61, 0x62, 0x64, 0x68, 0x70 and 0x40 itself.
                // The assignment also replaces any bits already pending.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed: this holds from construction until
            // executeBindings clears the flags, and again after each setViewModel or LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 re-reads all five LiveData of the new model and moves their observers to
            // them. It does not reattach the click listeners, which read mViewModel only at click
            // time.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of the @Bindable viewModel property that it changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot executeBindings registered the object in, which is why each
        // case can cast to that slot's LiveData type. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.TopUpReceiptData>) object, fieldId);
            case 1 :
                return onChangeViewModelOriginalExRate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSentAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceiptData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.TopUpReceiptData> ViewModelReceiptData, int fieldId) {
        // Only fieldId 0, which a LiveData value change reports, marks slot 0 dirty. Returning
        // true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalExRate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOriginalExRate, int fieldId) {
        // Same pattern for slot 1: bit 0x2 makes the next pass refresh tvAccNo.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSentAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSentAmount, int fieldId) {
        // Slot 2: bit 0x4 makes the next pass refresh tvTotalSentAmount.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // Slot 3: bit 0x8 makes the next pass refresh mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Slot 4: bit 0x10 makes the next pass refresh mboundView6.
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
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A null viewModel or a null LiveData value therefore ends up
        // as null text in the matching views.
        java.lang.String viewModelReceiptDataProcessId = null;
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOriginalExRate = null;
        java.lang.String viewModelReceiptDataStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSentAmount = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.TopUpReceiptData> viewModelReceiptData = null;
        java.lang.String viewModelDateValue = null;
        java.lang.String viewModelReceiptDataOperator = null;
        com.galrorix.online.gmeremittance_native.topup.international.model.TopUpReceiptData viewModelReceiptDataValue = null;
        java.lang.String viewModelReceiptDataMobile = null;
        java.lang.String viewModelOriginalExRateValue = null;
        java.lang.String viewModelAmountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelSentAmountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;

        // 0x7f covers bits 0 to 6. Only the receiptData block sits inside this test; each later
        // block checks its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines receiptData (0x1), viewModel (0x20) and full refresh (0x40). After
            // setViewModel, 0x20 & 0x61 = 0x20, so this block runs; a change to amount alone (0x8)
            // gives 0x8 & 0x61 = 0 and skips it.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptData
                    viewModelReceiptData = viewModel.getReceiptData();
                }
                // Runs whether or not viewModelReceiptData is null, so slot 0 always follows the
                // current model's LiveData. A later change to it comes back through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewModelReceiptData);


                if (viewModelReceiptData != null) {
                    // read viewModel.receiptData.getValue()
                    viewModelReceiptDataValue = viewModelReceiptData.getValue();
                }


                // All four texts come from one TopUpReceiptData snapshot; if the LiveData holds
                // null, all four stay null.
                if (viewModelReceiptDataValue != null) {
                    // read viewModel.receiptData.getValue().status
                    viewModelReceiptDataStatus = viewModelReceiptDataValue.getStatus();
                    // read viewModel.receiptData.getValue().operator
                    viewModelReceiptDataOperator = viewModelReceiptDataValue.getOperator();
                    // read viewModel.receiptData.getValue().mobile
                    viewModelReceiptDataMobile = viewModelReceiptDataValue.getMobile();
                    // read viewModel.receiptData.getValue().processId
                    viewModelReceiptDataProcessId = viewModelReceiptDataValue.getProcessId();
                }
            }
        }
        // 0x62 combines originalExRate (0x2) with the viewModel and full-refresh bits. The steps
        // match the receiptData block: read the LiveData, register it in slot 1, then read its
        // value.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.originalExRate
                    viewModelOriginalExRate = viewModel.getOriginalExRate();
                }
                updateLiveDataRegistration(1, viewModelOriginalExRate);


                if (viewModelOriginalExRate != null) {
                    // read viewModel.originalExRate.getValue()
                    viewModelOriginalExRateValue = viewModelOriginalExRate.getValue();
                }
        }
        // 0x64 adds sentAmount (0x4) to the shared bits and registers slot 2.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sentAmount
                    viewModelSentAmount = viewModel.getSentAmount();
                }
                updateLiveDataRegistration(2, viewModelSentAmount);


                if (viewModelSentAmount != null) {
                    // read viewModel.sentAmount.getValue()
                    viewModelSentAmountValue = viewModelSentAmount.getValue();
                }
        }
        // 0x68 adds amount (0x8) to the shared bits and registers slot 3.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                updateLiveDataRegistration(3, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    viewModelAmountValue = viewModelAmount.getValue();
                }
        }
        // 0x70 adds date (0x10) to the shared bits and registers slot 4.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                updateLiveDataRegistration(4, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateValue = viewModelDate.getValue();
                }
        }
        // Only the full-refresh bit attaches the click listeners. The listener objects never
        // change, so setViewModel does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSubmit.setOnClickListener(mSubmitCallback);
            this.ivBack.setOnClickListener(mBackCallback);
        }
        // Each text update repeats its read mask, so a view receives a new value only in a pass
        // where that value was just read.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAmountValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvMobileNo and tvPayoutAmount both receive receiptData's mobile value; transferLabel
            // shows status and tvReceiverName2 shows operator.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReceiptDataProcessId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferLabel, viewModelReceiptDataStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNo, viewModelReceiptDataMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayoutAmount, viewModelReceiptDataMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverName2, viewModelReceiptDataOperator);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDateValue);
        }
        // originalExRate goes to tvAccNo; the next block, under 0x64, sends sentAmount to
        // tvTotalSentAmount.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccNo, viewModelOriginalExRateValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalSentAmount, viewModelSentAmountValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given when the listener was built: 1 comes from ivBack and 2 from
        // btnSubmit. Both call finish, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click is ignored instead of throwing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as case 1, so a submit click before setViewModel does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receiptData
        flag 1 (0x2L): viewModel.originalExRate
        flag 2 (0x4L): viewModel.sentAmount
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
