/*
 * Binds one account response to the row's text view. Setting the item marks a dirty bit and
 * requests a rebind, and executeBindings later reads getShowTextItem and writes the result into
 * tvSubTitle. A single long of dirty flags is shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and each of those methods guards it by synchronizing on
 * this. The view model is stored but never read while binding, so changing it brings no update.
 * Construction maps three views, tags the root and invalidates, so the first binding pass has work
 * to do.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class ItemAccountListBindingImpl extends ItemAccountListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // account_root is found by its id and placed in slot 2 of the mapping array; mapBindings
        // fills the other slots from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_root, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 3 views in the order the private
        // constructor casts them: 0 is the root constraint layout, 1 the text view, 2 the linear
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once each view is stored.
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        // Stores this binding on the root, so bind and DataBindingUtil lookups on that view return
        // it instead of creating another.
        setRootTag(root);
        // Flags become 0x4, and 0x4 & 0x5 is non-zero, so the first pass writes the text, null if
        // no item was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit; it replaces the all-ones initial value, and
                // executeBindings tests it together with the item bit through the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 or 3 returns false, so the caller can tell this layout has no such
        // variable; an object of the wrong type for a known id fails the cast.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel) variable);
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
            // Example: before any pass the flags are 0x4, and ORing in 0x1 gives 0x5; after a pass
            // they are 0, and setItem gives 0x1. Either value refreshes the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the field count is 0), so no
        // field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse item = mItem;
        java.lang.String javaLangStringGetShowTextItemItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the local stays null, and the text view is set to null.
                if (item != null) {
                    // read item.getShowTextItem()
                    javaLangStringGetShowTextItemItem = item.getShowTextItem();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, javaLangStringGetShowTextItemItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
