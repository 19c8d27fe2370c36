/*
 * Binds one reward product row by loading the item's image path into the image view, putting its
 * name into the title and sending redeem-button taps to the products view model. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings takes and clears the bits under lock
 * and updates only the views those bits cover. The button listener is set only on a pass carrying
 * 0x4, which comes from the constructor or invalidateAll. The view model is read at tap time and
 * never during binding.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGmePayProductBindingImpl extends ItemGmePayProductBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rewardItemPoint and view5 have no binding tag, so they are located by id into slots 4
        // and 5; slots 1 to 3 hold the tagged image, title and button.
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.rewardItemPoint, 4);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.view5, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemGmePayProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGmePayProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the three tagged views have their tags reset; rewardItemPoint and
        // view5 keep theirs.
        this.rootLayout.setTag(null);
        this.redeemButton.setTag(null);
        this.rewardItemImage.setTag(null);
        this.rewardItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. Because 0x4 matches both the 0x5 and 0x4
                // masks, the next pass rebinds the image, the title and the listener.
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
        // Id 1 selects the item and id 3 the view model; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setItem((com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem Item) {
        // The value is stored before the bit is set, so the scheduled pass sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new view model refreshes no
            // view.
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
            // The bits are copied and cleared under the same lock the setters use, so a change
            // made during the pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageFullPath = null;
        com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem item = mItem;
        java.lang.String itemName = null;
        com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel viewModel = mViewModel;

        // Example: setItem after construction gives 0x4|0x1 = 0x5 and reads both strings, while a
        // later setItem alone gives 0x1 and reads them again without resetting the listener.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item both strings stay null and are handed to the views as null.
                if (item != null) {
                    // read item.imageFullPath
                    itemImageFullPath = item.getImageFullPath();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.redeemButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image path goes through the project adapter setGmePayImage, even when it is
            // null.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayImage(this.rewardItemImage, itemImageFullPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardItemTitle, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model does nothing. The item is read at tap time, so the latest
        // setItem applies even if no rebind has run yet.
        if (viewModelJavaLangObjectNull) {

            viewModel.selectProductItem(item);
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
