/*
 * Binds the refund screen to a GmePayRefundViewModel by watching three LiveData fields: the
 * balance text, whether the button is enabled, and an input error message. Bits in mDirtyFlags
 * mark which field, the view model or a full refresh is pending. executeBindings snapshots and
 * clears those bits, re-reads only the affected LiveData, re-registers the observers and updates
 * the views. Two click listeners, for back and refund, share _internalCallbackOnClick. That method
 * reads the current view model at click time and calls finish or reFund on it.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityGmePayRefundBindingImpl extends ActivityGmePayRefundBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are views that have ids but no bound expressions. Slots 0 to 4 are the
        // views this class writes to or listens on.
        sViewsWithIds.put(R.id.generic_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.iv_cancel, 7);
        sViewsWithIds.put(R.id.withdrawTitle, 8);
        sViewsWithIds.put(R.id.refundMoneyContainer, 9);
        sViewsWithIds.put(R.id.refundAmountEdTxt, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    /**
     * mCallback64 carries source id 1 (back) and mCallback65 carries id 2 (refund), so the number
     * in the name isn't the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    /**
     * Bits: 0x1 gmePayBalanceValue, 0x2 isEnableBtn, 0x4 inputCheckErrorMsg, 0x8 viewModel, 0x10
     * full refresh. The starting -1 is replaced by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityGmePayRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityGmePayRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData fields, with local ids 0 to 2. The views follow the parent constructor order,
        // for example ivBack is slot 1 and withdrawAvailableTxt is slot 2.
        super(bindingComponent, root, 3
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[10]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
                , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
                );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is a text view used only here, to show the input error message.
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refundButton.setTag(null);
        this.withdrawAvailableTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Must follow the listener setup, because the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in each mask checked in executeBindings (0x19, 0x1a, 0x1c,
                // 0x10), so this one bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit from construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 is accepted, and any other id returns false without changing anything.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three LiveData masks, so the next pass re-reads and re-observes every
            // field of the new or null view model. The listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGmePayBalanceValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnableBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputCheckErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGmePayBalanceValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGmePayBalanceValue, int fieldId) {
        // Only fieldId 0 sets the bit, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableBtn, int fieldId) {
        // 0x2 drives the refundButton enabled state through mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCheckErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputCheckErrorMsg, int fieldId) {
        // 0x4 drives the error text through mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. Changes that arrive while binding set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: both texts are set to null and refundButton
        // is disabled.
        boolean viewModelIsEnableBtnGetValueSafeUnbox = false;
        com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputCheckErrorMsg = null;
        java.lang.String viewModelGmePayBalanceValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGmePayBalanceValue = null;
        java.lang.String viewModelInputCheckErrorMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableBtn = null;
        java.lang.Boolean viewModelIsEnableBtnGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is gmePayBalanceValue (0x1), viewModel (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gmePayBalanceValue
                        viewModelGmePayBalanceValue = viewModel.getGmePayBalanceValue();
                    }
                    // Runs even with null, so slot 0 stops observing any earlier LiveData.
                    updateLiveDataRegistration(0, viewModelGmePayBalanceValue);


                    if (viewModelGmePayBalanceValue != null) {
                        // read viewModel.gmePayBalanceValue.getValue()
                        viewModelGmePayBalanceValueGetValue = viewModelGmePayBalanceValue.getValue();
                    }
            }
            // 0x1a is isEnableBtn (0x2), viewModel and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnableBtn
                        viewModelIsEnableBtn = viewModel.isEnableBtn();
                    }
                    updateLiveDataRegistration(1, viewModelIsEnableBtn);


                    if (viewModelIsEnableBtn != null) {
                        // read viewModel.isEnableBtn.getValue()
                        viewModelIsEnableBtnGetValue = viewModelIsEnableBtn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableBtn.getValue())
                    viewModelIsEnableBtnGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableBtnGetValue);
            }
            // 0x1c is inputCheckErrorMsg (0x4), viewModel and full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputCheckErrorMsg
                        viewModelInputCheckErrorMsg = viewModel.getInputCheckErrorMsg();
                    }
                    updateLiveDataRegistration(2, viewModelInputCheckErrorMsg);


                    if (viewModelInputCheckErrorMsg != null) {
                        // read viewModel.inputCheckErrorMsg.getValue()
                        viewModelInputCheckErrorMsgGetValue = viewModelInputCheckErrorMsg.getValue();
                    }
            }
        }

        // Listeners are attached only on a full refresh, because they look up mViewModel each time
        // they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback64);
            this.refundButton.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The error message goes to the slot-3 text view, and a null message is passed through
            // to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInputCheckErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.refundButton.setEnabled(viewModelIsEnableBtnGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows the balance string as given, with no formatting applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawAvailableTxt, viewModelGmePayBalanceValueGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel first, so the check and the call use the same object. With
        // no view model the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from ivBack.
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from refundButton. A disabled button doesn't deliver
                    // clicks, so this call depends on isEnableBtn being true.
                    viewModel.reFund();
                }
                break;
            }
        }
    }
}
