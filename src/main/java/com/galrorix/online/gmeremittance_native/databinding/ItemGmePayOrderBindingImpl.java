/*
 * Binds one order row by copying an order item's date, order id, brand, product name and status
 * into five text views and sending a tap anywhere on the row to the orders view model. The setters
 * store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views tied to the bits it found.
 * The row's click listener is attached only on a pass that carries the 0x4 bit, and the click
 * handler reads the item and view model as they are at click time.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGmePayOrderBindingImpl extends ItemGmePayOrderBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id and no binding tag are found by that id; tv_branch_name goes
        // to slot 6, after the root in slot 0 and the five tagged text views in slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.tv_branch_name, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemGmePayOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 matches those slots: the root, five tagged views and one view found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGmePayOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are reset on the root and on the five tagged views; tvBranchName, which was matched
        // by id, keeps its own tag.
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvGmeOrderId.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvOrderPoint.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending item or viewModel bits are
                // replaced. A lone 0x4 still matches the 0x5 mask in executeBindings, so such a
                // pass rebinds both the texts and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or invalidateAll until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the item and id 3 the view model. Any other id changes nothing and returns
        // false, and a value of the wrong type for id 1 or 3 fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem Item) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both masks used in executeBindings (0x5 and 0x4), so a new view
            // model repaints nothing; it is only read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during the pass
            // sets a new bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderId = null;
        com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem item = mItem;
        java.lang.String itemBrand = null;
        com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel viewModel = mViewModel;
        java.lang.String itemProductName = null;
        java.lang.String itemFormatOrderDate = null;
        java.lang.String itemStatus = null;

        // 0x5 is the item bit 0x1 plus the 0x4 bit. For example, setItem after construction leaves
        // 0x4|0x1 = 0x5, so texts and listener are both bound. A later setItem alone leaves 0x1,
        // which refreshes the texts but does not touch the listener.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item all five strings stay null and are passed to the views as null
                // rather than leaving the previous row's text.
                if (item != null) {
                    // read item.orderId
                    itemOrderId = item.getOrderId();
                    // read item.brand
                    itemBrand = item.getBrand();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.formatOrderDate
                    itemFormatOrderDate = item.getFormatOrderDate();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemFormatOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGmeOrderId, itemOrderId);
            // The pairings do not follow the view names: tvOrderName shows the brand and
            // tvOrderPoint shows the product name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, itemBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPoint, itemProductName);
            // The status goes through the project adapter setOrderStatus instead of plain setText.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setOrderStatus(this.tvStatus, itemStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before a view model is set does nothing; the item is passed as it is, even when it
        // is null.
        if (viewModelJavaLangObjectNull) {

            viewModel.selectOrderItem(item);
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
