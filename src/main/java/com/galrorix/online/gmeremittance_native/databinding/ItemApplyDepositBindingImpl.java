/*
 * Fills a deposit row from an ApplyDepositItem: the amount, creation date and status go into three
 * text views, and the status also goes to setStatusColor for the status view. setItem ORs bit 0x1
 * into a shared dirty-flag long and requests a rebind. executeBindings takes and clears the flags
 * under the same lock, then refreshes all three views together when bit 0x1 or the invalidate-all
 * bit 0x4 is set. The view model is only stored. Construction maps four tagged views, tags the
 * root and invalidates.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemApplyDepositBindingImpl extends ItemApplyDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so mapBindings fills every
        // slot from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemApplyDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root linear layout, and 1 to 3 are the amount, date and status text
        // views, in the order executeBindings uses them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemApplyDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapping tag is cleared once its view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the flags to 0x4; since 0x4 & 0x5 is non-zero, the first pass writes all three
        // texts, null when no item was set.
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
            // Stays pending from any setter or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 3 are accepted and any other id returns false; an object of the wrong
        // type for these ids fails the cast.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // If no pass has run yet, 0x4 | 0x1 = 0x5; both bits lead to the same refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, as no binding reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setItem during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem item = mItem;
        java.lang.String stringValueCreatedDate = null;
        java.lang.String itemViewAmount = null;
        java.lang.String itemStatus = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three locals null, so all three views are given null
                // text.
                if (item != null) {
                    // read item.createdDate
                    stringValueCreatedDate = item.getCreatedDate();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.viewAmount
                    itemViewAmount = item.getViewAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemStatus);
            // Runs after the status text is set and receives the same status string, including
            // null.
            com.galrorix.online.gmeremittance_native.deposit.applydeposit.view.ApplyDepositBindingAdapterKt.setStatusColor(this.mboundView3, itemStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
