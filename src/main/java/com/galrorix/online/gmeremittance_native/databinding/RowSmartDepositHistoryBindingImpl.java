/*
 * Binds one smart deposit history row: the root LinearLayout and four GmeTextViews are found once,
 * then filled from the row's item on each rebind. Setters record the item or view model, mark a
 * dirty bit under the object's lock and request a rebind. executeBindings consumes the bits and
 * rewrites only the views they cover. A tap on the row calls back into _internalCallbackOnClick,
 * which passes the current item to the current view model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSmartDepositHistoryBindingImpl extends RowSmartDepositHistoryBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public RowSmartDepositHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array, and the base constructor's order fixes the mapping: 0 is
        // the root, 1 tvDate, 2 tvControlId, 3 tvAmount and 4 tvStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSmartDepositHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvControlId.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x4; since 0x5 includes 0x4, the first pass
        // sets the listener and also writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 1 (item) and 3 (view model) are accepted; other ids return false, and a value
        // of the wrong type fails at the cast.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, flags of 0 become 0x1, which meets the 0x5 mask, so all four views are
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is checked nowhere in executeBindings, so changing the view model redraws
            // nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is cleared under the lock, so a setter running mid-pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData item = mItem;
        java.lang.String itemDepositAmount = null;
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        java.lang.String itemDisplayDate = null;
        java.lang.String itemStatus = null;
        java.lang.String itemTransferNumber = null;

        // A null item leaves all four strings null, and the views receive null values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.depositAmount
                    itemDepositAmount = item.getDepositAmount();
                    // read item.displayDate
                    itemDisplayDate = item.getDisplayDate();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.transferNumber
                    itemTransferNumber = item.getTransferNumber();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The amount and status go through the project's own adapters; the date and transfer
            // number use plain setText.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.setDepositAmount(this.tvAmount, itemDepositAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlId, itemTransferNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDisplayDate);
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.setStatus(this.tvStatus, itemStatus);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;



        // Both fields are read at the moment of the click; with no view model nothing happens, and
        // a null item is still passed along.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectHistoryItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
