/*
 * Binds the order detail view model to the activity_gme_pay_order_detail layout. Seven text views
 * show fields of the receipt LiveData, one shows the controlNumber LiveData, and a back image
 * calls finish on the view model when clicked. A four-bit dirty mask sets 0x1 when receipt emits,
 * 0x2 when controlNumber emits, 0x4 when setViewModel swaps the view model and 0x8 on a full
 * invalidate. executeBindings takes and clears the mask under the lock, re-registers the LiveData
 * it reads and writes only the views whose masks match. Views without expressions are reached
 * through an id table, so the whole layout maps into one 25-slot array.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityGmePayOrderDetailBindingImpl extends ActivityGmePayOrderDetailBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 10 to 24, leaving slots 0 to 9
        // for the root and the views with expressions, so both sets share one array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generic_toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.logo, 12);
        sViewsWithIds.put(R.id.nameContainer, 13);
        sViewsWithIds.put(R.id.mobile_label, 14);
        sViewsWithIds.put(R.id.notForHome, 15);
        sViewsWithIds.put(R.id.total_sent_amount_divider, 16);
        sViewsWithIds.put(R.id.total_sent_amount_layout, 17);
        sViewsWithIds.put(R.id.service_fee_divider, 18);
        sViewsWithIds.put(R.id.service_fee_layout, 19);
        sViewsWithIds.put(R.id.tv_order_date_label, 20);
        sViewsWithIds.put(R.id.exrate_divider, 21);
        sViewsWithIds.put(R.id.exrate_layout, 22);
        sViewsWithIds.put(R.id.order_receive_lbl, 23);
        sViewsWithIds.put(R.id.total_amount_divider, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ActivityGmePayOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, one past the highest slot, 24, in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGmePayOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lands on the super constructor parameter in the same position, e.g. slot
        // 1 becomes ivBack and slot 2 becomes transferLabel, so reordering either side gives
        // fields the wrong views.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[23]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[11]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[20]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[9]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            );
        this.ivBack.setTag(null);
        // Slot 0 is the root LinearLayout, kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transferLabel.setTag(null);
        this.tvMobileNo.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderReceiveDateText.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductPoint.setTag(null);
        this.tvReceiver.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so this single bit forces the click
                // listener, the control number and all seven receipt texts to be set on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // Id 3 is the one setViewModel notifies; other ids return false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-fetches receipt and
            // controlNumber and rewrites all eight texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is receipt and 1 is controlNumber, matching the slots passed to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceipt((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt>) object, fieldId);
            case 1 :
                return onChangeViewModelControlNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceipt(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt> ViewModelReceipt, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, dirties the receipt bit; anything else
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelControlNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the mask in one locked step so an emission during this pass sets bits
            // for the next one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelControlNumber = null;
        java.lang.String viewModelExpireDate = null;
        java.lang.String viewModelReceiver = null;
        java.lang.String viewModelStatus = null;
        com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelShowPrice = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt> viewModelReceipt = null;
        com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt viewModelReceiptValue = null;
        java.lang.String viewModelShowProductName = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelControlNumberGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.receipt : null
                    viewModelReceipt = ((viewModel) != null) ? viewModel.getReceipt() : null;

                    // Registering on each pass keeps slot 0 following the current view model's
                    // receipt; with no view model, null is registered and receipt changes are no
                    // longer observed.
                    updateLiveDataRegistration(0, viewModelReceipt);


                    if (viewModelReceipt != null) {
                        // read viewModel.receipt.getValue()
                        viewModelReceiptValue = viewModelReceipt.getValue();
                    }


                    // With no receipt value every string stays null, so the setText calls below
                    // clear all seven texts instead of keeping old values.
                    if (viewModelReceiptValue != null) {
                        // read viewModel.receipt.getValue().getShowPrice()
                        viewModelShowPrice = viewModelReceiptValue.getShowPrice();
                        // read viewModel.receipt.getValue().getOrderDate()
                        viewModelOrderDate = viewModelReceiptValue.getOrderDate();
                        // read viewModel.receipt.getValue().getShowProductName()
                        viewModelShowProductName = viewModelReceiptValue.getShowProductName();
                        // read viewModel.receipt.getValue().getExpireDate()
                        viewModelExpireDate = viewModelReceiptValue.getExpireDate();
                        // read viewModel.receipt.getValue().getStatus()
                        viewModelStatus = viewModelReceiptValue.getStatus();
                        // read viewModel.receipt.getValue().getMobile()
                        viewModelMobile = viewModelReceiptValue.getMobile();
                        // read viewModel.receipt.getValue().getReceiver()
                        viewModelReceiver = viewModelReceiptValue.getReceiver();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.controlNumber : null
                    viewModelControlNumber = ((viewModel != null) ? viewModel.getControlNumber() : null);

                    // Slot 1 follows the current controlNumber the same way; a null LiveData or
                    // value leaves the label text null.
                    updateLiveDataRegistration(1, viewModelControlNumber);


                    if (viewModelControlNumber != null) {
                        // read viewModel.controlNumber.getValue()
                        viewModelControlNumberGetValue = viewModelControlNumber.getValue();
                    }
            }
        }
        // Only a full invalidate attaches the listener; it reads mViewModel at click time, so
        // swapping the view model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback69);
        }
        // Example: controlNumber emits alone, so flags are 0x2; 0x2 & 0xe is nonzero and
        // transferLabel updates, while 0x2 & 0xd is zero and the receipt texts are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferLabel, viewModelControlNumberGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Seven receipt getters feed seven text views; tvOrderReceiveDateText receives
            // getStatus and tvOrderType receives getExpireDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNo, viewModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, viewModelOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderReceiveDateText, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderType, viewModelExpireDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, viewModelShowProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPoint, viewModelShowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiver, viewModelReceiver);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored because only listener id 1 exists; with no view model set, a click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receipt
        flag 1 (0x2L): viewModel.controlNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
