/*
 * Connects a convenience-store deposit result screen to a ConvenienceStoreDepositViewModel. Five
 * MutableLiveData<String> values fill text views and a barcode image, and two buttons pass clicks
 * back to the view model. setViewModel, invalidateAll and the per-LiveData change handlers share
 * one dirty bitmask, guarded by this object's lock; each sets bits and asks for a rebind.
 * executeBindings then takes a copy of the mask, clears it, and re-reads and redraws only the
 * values whose bits are set. Click listeners are built once in the constructor with source ids 1
 * and 2, and clicks reach the view model through _internalCallbackOnClick.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can call back into this binding with their source id.
 */
public class FragmentConvenienceStoreDepositResultBindingImpl extends FragmentConvenienceStoreDepositResultBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view by its
     * binding tag alone.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the array that mapBindings returns. Slot 0 is the root
     * LinearLayout, and slots 1 to 8 are the bound children.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The two GmeButtons in slots 7 and 8 carry no data bindings, only click listeners.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView7;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * mCallback51 has source id 1 and goes on mboundView7, which calls startCancelSmartDeposit.
     * mCallback52 has id 2 and goes on mboundView8, which calls activityFinish.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks the root and fills a 9-slot array, one slot per tagged view, numbered 0 to
     * 8.
     */
    public FragmentConvenienceStoreDepositResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConvenienceStoreDepositResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields: the five LiveData slots, 0 to 4, that
        // onFieldChange handles.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so it does not stay on the view
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback52 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Called last so that the first rebind happens only after every view field and callback
        // has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 6 (0x40). That bit is part of every mask tested in
                // executeBindings, so a full invalidate re-reads all five values and also
                // reattaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. This includes the all-ones starting value of
            // mDirtyFlags, before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted. Any other id returns false and changes nothing.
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
            // Sets flag 5 (0x20). Each per-value mask (0x61, 0x62, 0x64, 0x68, 0x70) contains it,
            // so a new view model makes all five LiveData be fetched again and re-registered. It
            // leaves 0x40 alone, so the listeners are not reset.
            mDirtyFlags |= 0x20L;
        }
        // Tells property observers of this binding that variable 3, the view model, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 realName, 1
        // depositAmountText, 2 barcodeNumber, 3 expiryDate, 4 displayWalletNumber. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepositAmountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBarcodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayWalletNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The five handlers differ only in the bit they set: 0x1, 0x2, 0x4, 0x8 or 0x10. Only fieldId
     * 0 sets the bit and returns true. Any other id returns false and leaves the flags as they
     * are.
     */
    private boolean onChangeViewModelRealName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositAmountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDepositAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayWalletNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayWalletNumber, int fieldId) {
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
        // Copies and clears the mask in one locked step. A change that arrives while views are
        // being updated then sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRealName = null;
        java.lang.String viewModelRealNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDepositAmountText = null;
        java.lang.String viewModelDepositAmountTextGetValue = null;
        // Reads mViewModel once into a local, so the whole pass uses one view model even if
        // setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBarcodeNumber = null;
        java.lang.String viewModelBarcodeNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
        java.lang.String viewModelExpiryDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayWalletNumber = null;
        java.lang.String viewModelDisplayWalletNumberGetValue = null;

        // 0x7f covers all seven flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the realName bit (0x1) plus the view model bit (0x20) plus the invalidate
            // bit (0x40). For example, a realName change alone gives 0x1, which passes this test
            // and no other.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.realName
                    viewModelRealName = viewModel.getRealName();
                }
                // Runs even when the LiveData is null. A null argument drops the earlier
                // registration in slot 0, so an old view model's LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelRealName);

                // If the view model or its LiveData is null, the value stays null and the text
                // view is given null.
                if (viewModelRealName != null) {
                    // read viewModel.realName.getValue()
                    viewModelRealNameGetValue = viewModelRealName.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.depositAmountText
                    viewModelDepositAmountText = viewModel.getDepositAmountText();
                }
                updateLiveDataRegistration(1, viewModelDepositAmountText);

                if (viewModelDepositAmountText != null) {
                    // read viewModel.depositAmountText.getValue()
                    viewModelDepositAmountTextGetValue = viewModelDepositAmountText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.barcodeNumber
                    viewModelBarcodeNumber = viewModel.getBarcodeNumber();
                }
                updateLiveDataRegistration(2, viewModelBarcodeNumber);

                if (viewModelBarcodeNumber != null) {
                    // read viewModel.barcodeNumber.getValue()
                    viewModelBarcodeNumberGetValue = viewModelBarcodeNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expiryDate
                    viewModelExpiryDate = viewModel.getExpiryDate();
                }
                updateLiveDataRegistration(3, viewModelExpiryDate);

                if (viewModelExpiryDate != null) {
                    // read viewModel.expiryDate.getValue()
                    viewModelExpiryDateGetValue = viewModelExpiryDate.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayWalletNumber
                    viewModelDisplayWalletNumber = viewModel.getDisplayWalletNumber();
                }
                updateLiveDataRegistration(4, viewModelDisplayWalletNumber);

                if (viewModelDisplayWalletNumber != null) {
                    // read viewModel.displayWalletNumber.getValue()
                    viewModelDisplayWalletNumberGetValue = viewModelDisplayWalletNumber.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // The deposit amount goes to mboundView1, before the name in mboundView2. This order
            // follows the view slots, not the order in which the values were read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDepositAmountTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRealNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The same barcode value is drawn as an image in mboundView3 and shown as text in
            // mboundView4. Both run under the barcode mask, 0x64.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.createBarcode(this.mboundView3, viewModelBarcodeNumberGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBarcodeNumberGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDisplayWalletNumberGetValue);
        }
        // Listeners are attached only when 0x40 is set, which happens through invalidateAll. They
        // need no reattaching after setViewModel, because each click reads mViewModel when it
        // happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView7.setOnClickListener(mCallback51);
            this.mboundView8.setOnClickListener(mCallback52);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for mboundView7
        // and 2 for mboundView8. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If no view model is set, the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.startCancelSmartDeposit();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.activityFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realName
        flag 1 (0x2L): viewModel.depositAmountText
        flag 2 (0x4L): viewModel.barcodeNumber
        flag 3 (0x8L): viewModel.expiryDate
        flag 4 (0x10L): viewModel.displayWalletNumber
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
