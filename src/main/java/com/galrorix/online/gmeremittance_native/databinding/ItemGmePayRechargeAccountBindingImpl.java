/*
 * Binds one recharge account row by showing the account item's showTextItem in tvSubTitle. Setting
 * the item ORs bit 0x1 into mDirtyFlags and requests a rebind, and executeBindings takes and
 * clears the bits under lock before refreshing the subtitle. This row has no click listener or
 * callback. The view model is stored for getViewModel only: it sets no dirty bit and is never read
 * during binding.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGmePayRechargeAccountBindingImpl extends ItemGmePayRechargeAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // account_root has no binding tag and is located by id into slot 2; slot 1 is the tagged
        // tvSubTitle.
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.account_root, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGmePayRechargeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvSubTitle and accountRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGmePayRechargeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            );
        // The root is a ConstraintLayout, separate from the accountRoot LinearLayout held in slot
        // 2.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x4 still matches the 0x5 mask, so the first pass sets the subtitle even
                // before an item is set, using a null string.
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
        // Id 1 selects the item and id 3 the view model; any other id returns false.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel ViewModel) {
        // Nothing in executeBindings reads mViewModel, so storing the value is the whole effect of
        // this setter.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock so that a setItem arriving during the pass
            // causes another pass.
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse item = mItem;
        java.lang.String itemShowTextItem = null;

        // 0x5 covers the item bit 0x1 and the 0x4 bit: after setItem the pending bits are 0x1 or
        // 0x5, and both pass this check.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the string null, and the subtitle is set with null instead of
                // keeping the old text.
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
