/*
 * Connects a receipt screen's layout to a ConvenienceStoreReceiptViewModel: it reads four LiveData
 * values (receipt data, service fee, amount, date) from the view model, writes them into text
 * views, and sends two clicks back to the view model. Changes are tracked as bits in mDirtyFlags.
 * setViewModel, the LiveData observers and invalidateAll each set bits, and executeBindings later
 * reads and clears them and refreshes only the views whose inputs changed. The public constructor
 * runs mapBindings first so the view array is filled before any field is assigned. The constructor
 * ends with invalidateAll so the first pass attaches listeners and fills every text.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.BR;
import com.galrorix.online.gmeremittance_native.R;

/**
 * Implementing the click-listener callback interface lets each wrapped listener built in the
 * constructor report back through _internalCallbackOnClick with its own source id.
 */
public class ActivityConvenienceReceiptBindingImpl extends ActivityConvenienceReceiptBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array; slots 11 to 20 hold views found
        // by id, while slots 0 to 10 are views the layout itself marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        // This entry is keyed by a raw resource id instead of an R constant, and it fills slot 11.
        sViewsWithIds.put(2131298036, 11);
        sViewsWithIds.put(R.id.relativeLayout4, 12);
        sViewsWithIds.put(R.id.logo, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.transfer_label, 15);
        sViewsWithIds.put(R.id.nameContainer, 16);
        sViewsWithIds.put(R.id.receiver_label, 17);
        sViewsWithIds.put(R.id.mobile_label, 18);
        sViewsWithIds.put(R.id.notForHome, 19);
        sViewsWithIds.put(R.id.total_sent_amount_divider, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 shows the amount, the same value written to tvTotalSentAmount.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    /**
     * Slot 3 shows the receipt's transaction number.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    /**
     * Slot 4 shows the date.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView4;
    /**
     * Slot 9 shows the service fee.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView9;
    // variables
    private final android.view.View.OnClickListener mCallback57;
    /**
     * mCallback56 (source id 1) is attached to ivBack and mCallback57 (source id 2) to btnSubmit;
     * both are created once in the constructor and attached only when flag 0x20 is set.
     */
    private final android.view.View.OnClickListener mCallback56;

    /**
     * mapBindings walks root and returns an array of 21 views indexed by slot (0 to 20), which the
     * private constructor then unpacks.
     */
    public ActivityConvenienceReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityConvenienceReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, one for each LiveData slot 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration; the remaining arguments are the views the
        // parent class exposes, each cast from its slot.
        super(bindingComponent, root, 4
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[11]
            , (android.view.View) bindings[20]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[15]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            );
        // Clears the tags the layout used to mark these views for binding, so the views keep no
        // leftover tag after lookup.
        this.btnSubmit.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccNo.setTag(null);
        this.tvMobileNo.setTag(null);
        this.tvReceiverName2.setTag(null);
        this.tvTotalSentAmount.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback57 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 decide which branch of _internalCallbackOnClick handles the click.
        mCallback56 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, but every mask checked in executeBindings includes 0x20, so
                // this one bit makes every block run; for example 0x20 & 0x31 = 0x20, which is
                // nonzero.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, including 0x20 from invalidateAll, means a binding pass is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; any other id returns false and the
        // value is ignored.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel ViewModel) {
        // The field is written before the flag is raised so the next pass reads the new view
        // model; null is allowed and leaves every bound text null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in masks 0x31, 0x32, 0x34 and 0x38, so a new view model refreshes
            // all four LiveData reads and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of id 3, the same id setVariable accepts, before asking for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is receipt data, 1
        // service fee, 2 amount, 3 date; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceiptData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt> ViewModelReceiptData, int fieldId) {
        // LiveData changes arrive as BR._all; only then is receipt bit 0x1 set and true returned
        // to report the change as relevant.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceFee, int fieldId) {
        // Same pattern for the service fee, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // Same pattern for the amount, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Same pattern for the date, setting bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceFeeGetValue = null;
        java.lang.String viewModelDateGetValue = null;
        // Reads the view model field once, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel viewModel = mViewModel;
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt viewModelReceiptDataGetValue = null;
        java.lang.String viewModelAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt> viewModelReceiptData = null;
        java.lang.String viewModelReceiptDataGetValueAgentName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceFee = null;
        java.lang.String viewModelReceiptDataGetValueCustomerName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelReceiptDataGetValueTransactionNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelReceiptDataGetValueAccountNo = null;

        // 0x3f covers all six flags; when none is set, every LiveData read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is receipt data (0x1), view model (0x10) and full refresh (0x20); for example,
            // if only the service fee changed, dirtyFlags is 0x2 and 0x2 & 0x31 = 0, so this block
            // is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiptData
                        viewModelReceiptData = viewModel.getReceiptData();
                    }
                    // Registers slot 0 to observe the receipt LiveData; passing null drops any
                    // earlier observer in that slot, so a replaced or cleared view model stops
                    // feeding this binding.
                    updateLiveDataRegistration(0, viewModelReceiptData);


                    if (viewModelReceiptData != null) {
                        // read viewModel.receiptData.getValue()
                        viewModelReceiptDataGetValue = viewModelReceiptData.getValue();
                    }


                    // A null receipt leaves the four receipt strings null, which clears their
                    // texts below.
                    if (viewModelReceiptDataGetValue != null) {
                        // read viewModel.receiptData.getValue().transactionNumber
                        viewModelReceiptDataGetValueTransactionNumber = viewModelReceiptDataGetValue.getTransactionNumber();
                        // read viewModel.receiptData.getValue().accountNo
                        viewModelReceiptDataGetValueAccountNo = viewModelReceiptDataGetValue.getAccountNo();
                        // read viewModel.receiptData.getValue().customerName
                        viewModelReceiptDataGetValueCustomerName = viewModelReceiptDataGetValue.getCustomerName();
                        // read viewModel.receiptData.getValue().agentName
                        viewModelReceiptDataGetValueAgentName = viewModelReceiptDataGetValue.getAgentName();
                    }
            }
            // 0x32 is the service fee bit plus view model and full refresh.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serviceFee
                        viewModelServiceFee = viewModel.getServiceFee();
                    }
                    updateLiveDataRegistration(1, viewModelServiceFee);


                    if (viewModelServiceFee != null) {
                        // read viewModel.serviceFee.getValue()
                        viewModelServiceFeeGetValue = viewModelServiceFee.getValue();
                    }
            }
            // 0x34 is the amount bit plus view model and full refresh.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = viewModelAmount.getValue();
                    }
            }
            // 0x38 is the date bit plus view model and full refresh.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
        }
        // Listeners are attached only on a full refresh, because mCallback56 and mCallback57 never
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback57);
            this.ivBack.setOnClickListener(mCallback56);
        }
        // The amount is written to two views, mboundView2 and tvTotalSentAmount.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAmountGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalSentAmount, viewModelAmountGetValue);
        }
        // Each write uses the same mask as its read block above, so a view is written only when
        // its value was just read; otherwise the local would still be null and would wipe the
        // text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelReceiptDataGetValueTransactionNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccNo, viewModelReceiptDataGetValueAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNo, viewModelReceiptDataGetValueAgentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverName2, viewModelReceiptDataGetValueCustomerName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelServiceFeeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback56 on ivBack, and source id 2 from mCallback57 on
        // btnSubmit.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The submit button does the same as back: both call finish on the view model.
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
        flag 1 (0x2L): viewModel.serviceFee
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.date
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
