/*
 * Fills one transaction row from a TransactionListResponseData. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits and, when 0x1 or
 * 0x4 is set, reads five strings from the item. It sends two of them to plain text setters and the
 * rest to adapters named setTextColorForTransactionAmount and setMoneyText from
 * BankStatementBindingAdapterKt. The view model is only stored and is not read during binding.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemKftcTransactionBindingImpl extends ItemKftcTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.dataContainer, 5);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.rightArrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;

    /**
     * Bits are 0x1 for the item, 0x2 for the view model and 0x4 for a full refresh. Starting at -1
     * only matters until the constructor's invalidateAll sets 0x4.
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
    public ItemKftcTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, per the casts below: 0 root, 1 tvDate, 2 tvUserId, 3 an unnamed text view, 4
        // tvAmount, 5 dataContainer, 6 rightArrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ItemKftcTransactionBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        // The parent expects container, arrow, amount, date, user id in that order, so slot
        // indexes and argument positions must stay paired.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the root and the four data views have their tags cleared; the container and arrow
        // found by id are left untouched.
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvUserId.setTag(null);
        setRootTag(root);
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
            setItem((com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData) variable);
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
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen together under the lock; bits set by a setter during this pass
        // cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemShowTranDate = null;
        java.lang.String mItemTranAmt = null;
        java.lang.String mItemPrintContent = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData mItem = this.mItem;
        java.lang.String mItemInoutType = null;
        java.lang.String mItemAfterBalanceAmt = null;

        // Runs on an item change (0x1) or a full refresh (0x4). For example, flags of 0x4 give 0x4
        // & 0x5 = 0x4, so the first pass reads the item.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item, all five locals stay null and every setter below receives null.
                if (mItem != null) {
                    // read Item.afterBalanceAmt
                    mItemAfterBalanceAmt = mItem.getAfterBalanceAmt();
                    // read Item.printContent
                    mItemPrintContent = mItem.getPrintContent();
                    // read Item.inoutType
                    mItemInoutType = mItem.getInoutType();
                    // read Item.showTranDate
                    mItemShowTranDate = mItem.getShowTranDate();
                    // read Item.tranAmt
                    mItemTranAmt = mItem.getTranAmt();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The unnamed slot-3 view gets the inout type and transaction amount through
            // setTextColorForTransactionAmount. The field named tvAmount receives afterBalanceAmt,
            // not tranAmt, through setMoneyText.
            com.galrorix.online.gmeremittance_native.history.view.BankStatementBindingAdapterKt.setTextColorForTransactionAmount(this.mboundView3, mItemInoutType, mItemTranAmt);
            com.galrorix.online.gmeremittance_native.history.view.BankStatementBindingAdapterKt.setMoneyText(this.tvAmount, mItemAfterBalanceAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, mItemShowTranDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, mItemPrintContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
