/*
 * Writes an account response's display text into the buy point row. setItem records dirty bit 0x1
 * and requests a rebind, and executeBindings later calls getShowTextItem and sets the result on
 * tvSubTitle. The dirty-flag long is shared by the setters, invalidateAll, hasPendingBindings and
 * executeBindings, and each of those methods locks on this before touching it. The buy point view
 * model is stored but never read during binding, so setting it changes nothing on screen. The
 * constructor maps three views, registers the binding on the root and invalidates.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class ItemBuyPointAccountListBindingImpl extends ItemBuyPointAccountListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // account_root is found by id and placed in slot 2; slots 0 and 1 come from tagged views.
        sViewsWithIds.put(R.id.account_root, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBuyPointAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns three views ordered 0 root constraint layout, 1 text view, 2 linear layout,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBuyPointAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping tags are cleared after each view is captured.
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // The flags become 0x4, and 0x4 & 0x5 is non-zero, so the first pass writes the text, null
        // when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing bits with the invalidate-all bit 0x4, which the 0x5 mask
                // in executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is still owed; only executeBindings resets the flags to
                // 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than 1 and 3; an object of the wrong type for those ids
        // fails the cast.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel) variable);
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
            // Example: a new item before any pass gives 0x4 | 0x1 = 0x5, and after a pass it gives
            // 0x1; both refresh the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and makes no rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so updates made during the pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse item = mItem;
        java.lang.String javaLangStringGetShowTextItemItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item means the text view gets null text.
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
