/*
 * Binds one notice row: a title, a send date, and a second text view that is visible only while
 * item.isRead() is false. A click on the root is forwarded to the view model. Each setter stores
 * its value, sets a dirty bit (0x1 item, 0x2 view model) and requests a rebind. executeBindings
 * copies and clears the bits, recomputes text and visibility when 0x1 or 0x4 is set, and attaches
 * the click listener only when 0x4 is set. The click handler reads the view model and item current
 * at click time, not those from the last bind.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNoticeBindingImpl extends ItemNoticeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bits 0x1 to 0x4 record pending work; 0x8 and 0x10 record which isRead branch was taken, and
     * are set only on the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener created once in the constructor with source id 1; its clicks arrive in
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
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
    public ItemNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root, 1 noticeTitle, 2 the text view whose visibility follows isRead, 3
        // the send date view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noticeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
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
            setItem((com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity mItem = this.mItem;
        java.lang.String mItemTitle = null;
        java.lang.String mItemSendDate = null;
        // Defaults used when there is no item: isRead counts as false, so the status view is shown
        // and both texts are null.
        boolean mItemIsRead = false;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (mItem != null) {
                    // read Item.title
                    mItemTitle = mItem.getTitle();
                    // read Item.sendDate
                    mItemSendDate = mItem.getSendDate();
                    // read Item.isRead
                    mItemIsRead = mItem.isRead();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    if(mItemIsRead) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read Item.isRead ? View.GONE : View.VISIBLE
                mboundView2Visibility = ((mItemIsRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener depends on no variable, so it is attached only on a full refresh: the first
        // bind or a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemSendDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, mItemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity item = mItem;



        // The handler does not branch on sourceId, since mCallback1 is the only listener. Without
        // a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Passes the item held at click time; if the view model is set but no item is,
            // showDetailScreen receives null.
            viewModel.showDetailScreen(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !item.isRead
        flag 4 (0x10L): item.isRead
    flag mapping end*/
}
