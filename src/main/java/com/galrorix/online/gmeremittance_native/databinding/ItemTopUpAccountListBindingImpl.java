/*
 * Binds one account entry to a top-up row by writing its display text into the subtitle view.
 * setItem sets the item bit in mDirtyFlags and asks for a rebind, and executeBindings takes a copy
 * of the flags and clears them before it reads the item. setViewModel keeps the reference but sets
 * no bit and asks for no rebind. The account root is located by id rather than by tag, because no
 * binding expression uses it.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ItemTopUpAccountListBindingImpl extends ItemTopUpAccountListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map puts the view with R.id.account_root into slot 2 of the bindings array, so it
        // is found by id even though it has no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_root, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopUpAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the subtitle at 1 and the id-only account root at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTopUpAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, then accountRoot from slot 2 and tvSubTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; accountRoot was found by id, so its tag
        // is left as it is.
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Called after all views are assigned so the first pass can write the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit 0x4 is caught by the 0x5 mask, so the subtitle is written
                // on the first pass.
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
        // Id 1 casts to the account response and id 3 to the top-up view model; any other id
        // returns false.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, and the following requestRebind schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp ViewModel) {
        // Stores the view model only, so changing it does not refresh any view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes made during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse item = mItem;
        java.lang.String itemShowTextItem = null;

        // 0x5 covers an item change (0x1) and a full invalidation (0x4); with only 0x2 set, the
        // subtitle is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the text null, and that null is passed to the subtitle.
                if (item != null) {
                    // read item.showTextItem
                    itemShowTextItem = item.getShowTextItem();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, itemShowTextItem);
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
