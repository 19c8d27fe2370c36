/*
 * Binds one international top-up history row: the root LinearLayout and seven GmeTextViews are
 * looked up once from the inflated view, then filled from the row's item whenever a rebind runs.
 * setItem and setViewModel store their value, set a bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only what they
 * cover. A click anywhere on the row reaches _internalCallbackOnClick, which hands the current
 * item to the current view model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowInternationalTopUpHistoryBindingImpl extends RowInternationalTopUpHistoryBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every view through its
        // tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    /**
     * The 8 sizes the bindings array: index 0 is the root LinearLayout and indices 1 to 7 are the
     * text views passed to the base constructor.
     */
    public RowInternationalTopUpHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowInternationalTopUpHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvChargeType.setTag(null);
        this.tvControlId.setTag(null);
        this.tvDate.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMobileNo.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass attaches the click
        // listener and, because 0x5 includes 0x4, also writes every text view even before an item
        // is set.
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
        // Id 1 is the item and id 3 the view model; any other id is ignored and reported as false,
        // while a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone is enough to rewrite all seven text views: after the first pass,
            // setItem leaves the flags at 0x1, which meets the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new view model changes no view; it is
            // only read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData item = mItem;
        java.lang.String itemPhoneNo = null;
        com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel viewModel = mViewModel;
        java.lang.String itemControlNo = null;
        java.lang.String itemChargeType = null;
        java.lang.String itemErrorMsg = null;
        java.lang.String itemRequestTime = null;
        java.lang.String itemCardName = null;
        java.lang.String itemStatus = null;

        // Mask 0x5 covers an item change or a full invalidation; with a null item every string
        // stays null and each view is given null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.phoneNo
                    itemPhoneNo = item.getPhoneNo();
                    // read item.controlNo
                    itemControlNo = item.getControlNo();
                    // read item.chargeType
                    itemChargeType = item.getChargeType();
                    // read item.errorMsg
                    itemErrorMsg = item.getErrorMsg();
                    // read item.requestTime
                    itemRequestTime = item.getRequestTime();
                    // read item.cardName
                    itemCardName = item.getCardName();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeType, itemChargeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlId, itemControlNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemRequestTime);
            com.galrorix.online.gmeremittance_native.topup.international.history.view.TopHistoryBindingAdapterKt.setError(this.tvDesc, itemErrorMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNo, itemPhoneNo);
            com.galrorix.online.gmeremittance_native.topup.international.history.view.TopHistoryBindingAdapterKt.setStatus(this.tvStatus, itemStatus);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel viewModel = mViewModel;



        // Fields are read at click time, so the click uses the item and view model last set, not
        // those of the last pass; with no view model the click is dropped, and a null item is
        // passed on as is.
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
