/*
 * Renders one coupon product: the product image goes to the ImageView through
 * setConvenienceStoreImage, and the product name and enabled state go to a GmeButton. Tapping the
 * button passes the CategoryProduct to the view model's redeemProcess. Setters record which input
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings swaps the bits out under
 * the object lock and pushes item data to the views only when the item or a full rebind is
 * pending. The click handler reads the fields at tap time.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemConvenienceStoreCouponBindingImpl extends ItemConvenienceStoreCouponBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemConvenienceStoreCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: the root LinearLayout, the ImageView and the GmeButton,
        // at indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConvenienceStoreCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches the listener and fills
        // every view, even before any item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Earlier item or view model bits are dropped, but bit
                // 0x4 already makes executeBindings refresh everything.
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
        // Id 1 selects the item and id 3 the view model. A wrong type fails the cast with
        // ClassCastException, null is accepted, and other ids return false without side effects.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct) variable);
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
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR preserves pending bits, so an item set right after construction leaves 0x5
            // and still gets a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone matches no mask in executeBindings, so the views are not touched. The
            // next tap still uses this view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside a CategoryProduct is observed. A product whose fields change after
        // binding only shows the change after setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear is atomic under the lock, so a setter running mid-bind sets new bits
        // and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct item = mItem;
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;
        java.lang.String itemProductName = null;
        // These defaults are what the views receive for a null item: null text, a disabled button
        // and a null image path.
        boolean itemAvailableForBuy = false;
        java.lang.String itemFullImagePath = null;

        // Example: setItem with a product whose availableForBuy is true gives 0x1 & 0x5 = 0x1, so
        // the name, flag and full image path are read together.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.availableForBuy
                    itemAvailableForBuy = item.getAvailableForBuy();
                    // read item.fullImagePath
                    itemFullImagePath = item.getFullImagePath();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is set only on full rebinds (0x4).
            this.mboundView2.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ConvenienceStoreCouponBindingAdapterKt.setConvenienceStoreImage(this.mboundView1, itemFullImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductName);
            // A false availableForBuy disables the button, and a disabled Android view does not
            // deliver taps to its click listener, so redeemProcess is not reached for that
            // product.
            this.mboundView2.setEnabled(itemAvailableForBuy);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct item = mItem;
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local. If it is null the tap does nothing, and a null
        // item is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.redeemProcess(item);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
