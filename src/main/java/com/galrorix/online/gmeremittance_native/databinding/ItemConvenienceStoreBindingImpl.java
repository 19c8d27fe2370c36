/*
 * Binds one brand row of a convenience-store list: it shows the brand's image path through
 * setConvenienceStoreImage, and when the inner LinearLayout is tapped it passes the row's Brand to
 * the view model's selectConvenienceStore. setItem and setViewModel store their value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views the bits call for. The click handler reads the current
 * item and view model at tap time, so a new view model takes effect without a redraw.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemConvenienceStoreBindingImpl extends ItemConvenienceStoreBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public ItemConvenienceStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views at indices 0 to 2, and the private
        // constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConvenienceStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each located view has its tag cleared, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which executeBindings reads as a full pass: the listener is attached
        // and the image is loaded.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending item or view model bits are dropped. That is
                // harmless because both masks in executeBindings, 0x4 and 0x5, include bit 0x4.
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
        // Id 1 is the item and id 3 the view model. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through. Any other id changes nothing
        // and returns false.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps bits that are already pending. Setting the item and then the view model
            // before a bind leaves 0x3 for a single executeBindings call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 changes, and no mask in executeBindings matches 0x2 alone, so a new
            // view model by itself redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count passed to super.
        // Changes inside a Brand after setItem do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand item = mItem;
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;
        java.lang.String itemImagePath = null;

        // 0x5 means an item change or a full rebind. After setItem, 0x1 & 0x5 = 0x1, so the path
        // is read. A null item leaves itemImagePath null, and that null is still passed to the
        // adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.imagePath
                    itemImagePath = item.getImagePath();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind (0x4),
            // not on each item change.
            this.mboundView1.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ConvenienceStoreCouponBindingAdapterKt.setConvenienceStoreImage(this.mboundView2, itemImagePath);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand item = mItem;
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model means the tap is ignored. A null item is still forwarded to
        // selectConvenienceStore.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectConvenienceStore(item);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
