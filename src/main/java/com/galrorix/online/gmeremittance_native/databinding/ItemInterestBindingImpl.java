/*
 * Fills one interest-schedule row from an InterestItem: a LinearLayout root and five text views,
 * each showing one string read from the item. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock. When bit
 * 0x1 or 0x4 is set, it reads the five strings and pushes them into the views. The constructor's
 * invalidateAll sets 0x4, so the views are bound once even before any item arrives.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInterestBindingImpl extends ItemInterestBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView1;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView4;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;

    /**
     * Starts with every bit set (-1), but the constructor's invalidateAll replaces it with 0x4
     * before any bind runs. All reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * This constructor (called by the data binding component) expects views to be bound dynamically using its
     * {@link androidx.databinding.DataBindingUtil#findBinding(View)} method.
     * <p>
     * This constructor MUST be called by the data binding component and SHOULD NOT be used directly in
     * release builds of apps.
     *
     * @param root The view hierarchy root
     * @param bindingComponent The data binding component
     */
    public ItemInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views into an array indexed by binding slot. With no included
        // layouts and no id map, slot 0 is the root and slots 1 to 5 are the five text views cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ItemInterestBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        // A local field count of zero means no observable object is tracked, which is why
        // onFieldChange below can simply return false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag reset to null once this binding holds a direct reference to
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view so later lookups on that root return this
        // instance.
        setRootTag(root);
        // Queues the first bind. With no item yet, all five views receive null text.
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
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemShowPrincipal = null;
        java.lang.String mItemRow = null;
        // Read once into a local, so all five getters use the same object even if setItem runs on
        // another thread meanwhile.
        com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem mItem = this.mItem;
        java.lang.String mItemShowInterest = null;
        java.lang.String mItemShowPaidPerMonth = null;
        java.lang.String mItemShowRemainingAmount = null;

        // Mask 0x5 covers an item change (0x1) and a full refresh (0x4). For example, the initial
        // pass has 0x4 & 0x5 = 0x4 and runs, while a flags value of only 0x2 would skip all work.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null item all five strings stay null and the views are given null text.
            if (mItem != null) {
                // read item.row
                mItemRow = mItem.getRow();
                // read item.showInterest
                mItemShowInterest = mItem.getShowInterest();
                // read item.showRemainingAmount
                mItemShowRemainingAmount = mItem.getShowRemainingAmount();
                // read item.showPaidPerMonth
                mItemShowPaidPerMonth = mItem.getShowPaidPerMonth();
                // read item.showPrincipal
                mItemShowPrincipal = mItem.getShowPrincipal();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Slot 1 gets the row, and slots 2 to 5 get principal, paid per month, interest and
            // remaining amount, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemRow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemShowPrincipal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemShowPaidPerMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemShowInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mItemShowRemainingAmount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
