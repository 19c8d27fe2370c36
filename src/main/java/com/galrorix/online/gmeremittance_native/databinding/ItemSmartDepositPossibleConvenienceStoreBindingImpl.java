/*
 * Binds a possible convenience store item to a row: the item's id goes to a logo adapter that
 * fills the row's ImageView. setItem marks the item bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the flags, clears them and, when the item bit or the
 * invalidate-all bit is set, reads the id. setViewModel only stores the reference, and no step
 * reads it.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSmartDepositPossibleConvenienceStoreBindingImpl extends ItemSmartDepositPossibleConvenienceStoreBinding  {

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
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemSmartDepositPossibleConvenienceStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected, the root at slot 0 and the ImageView at slot 1, with no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSmartDepositPossibleConvenienceStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields; this layout exposes no public views.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after both views are assigned, so the first pass has an ImageView to write to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, which the 0x5 mask in executeBindings
                // catches.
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
        // Id 1 is the item and id 3 is the view model; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; it is the only setter here that asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter that runs during this pass schedules a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem item = mItem;
        int itemId = 0;

        // Runs on an item change (0x1) or a full invalidation (0x4); a pass with only 0x2 set does
        // nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemId at 0, and the logo adapter is still called with that
                // 0.
                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.DepositMoneyFormConvenienceStoreBindingAdapterKt.setConvenienceLogo(this.mboundView1, itemId);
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
