/*
 * Binds one notification entry to a row layout and routes the row's taps back to a list view
 * model. setItem and setViewModel store their values, set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then copies the dirty bits and clears them, and from the item it fills
 * the date and title texts and shows or hides an unread marker. A click on the row root or on
 * menuBtn goes through one of two OnClickListener objects into _internalCallbackOnClick. That
 * method reads whichever item and view model are current at click time.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the callback Listener so that both click objects made in the constructor report back
 * here, each with its own source id.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings gathers the root and the four tagged child views into a five-slot array, indices
     * 0 to 4; no included layouts and no id-only views are involved.
     */
    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then menuBtn from slot 4 and noticeTitle from slot 1 to the
        // base class; slots 0, 2 and 3 stay private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each view's tag removes the marker used to find it in mapBindings, and
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.menuBtn.setTag(null);
        this.noticeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on: id 1 is the root
        // click and id 2 is the menu button click.
        mCallback4 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // Called last, after both callbacks exist, so the first binding pass attaches listeners
        // that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit: the next pass runs the listener block (mask 0x4)
                // and the item block (mask 0x5).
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
        // Variable id 1 is the item and id 3 is the view model; a value of the wrong type throws
        // ClassCastException, and any other id returns false without changing anything.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough to refresh the texts and the marker; the listeners are not
            // attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a view-model-only change updates no view;
            // the click handlers pick up the new mViewModel when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity item = mItem;
        java.lang.String textViewShowDateTextView3 = null;
        java.lang.String textViewShowTitleTextView4 = null;
        com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel viewModel = mViewModel;
        boolean itemIsRead = false;
        int mboundView2ItemReadViewGONEViewVISIBLE = 0;

        // 0x5 matches an item change (0x1) or a full invalidation (0x4); for example, flags 0x1 or
        // 0x4 enter here, but 0x2 alone does not.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the texts stay null and itemIsRead stays false, so the unread
                // marker is shown.
                if (item != null) {
                    // read item.showDate
                    textViewShowDateTextView3 = item.getShowDate();
                    // read item.read
                    itemIsRead = item.isRead();
                    // read item.showTitle
                    textViewShowTitleTextView4 = item.getShowTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.read ? View.GONE : View.VISIBLE
                mboundView2ItemReadViewGONEViewVISIBLE = ((itemIsRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on full invalidation; they read mItem and mViewModel when
        // clicked, so item changes need no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            this.menuBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The marker view is GONE for a read item and VISIBLE for an unread one.
            this.mboundView2.setVisibility(mboundView2ItemReadViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, textViewShowDateTextView3);
            TextViewBindingAdapter.setText(this.noticeTitle, textViewShowTitleTextView4);
        }
    }
    // callback impls
    private com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener mCallback3;
    private com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener mCallback4;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Root tap: passes the current item, which may be null, to showDetailScreen; nothing
            // happens while the view model is null.
            case 1: {
                // item
                com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity item = mItem;
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDetailScreen(item);
                }
                break;
            }
            // Menu button tap: passes the current item to deleteNotification, again only when a
            // view model is set.
            case 2: {
                // item
                com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity item = mItem;
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteNotification(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.read ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.read ? View.GONE : View.VISIBLE
    flag mapping end*/
}
