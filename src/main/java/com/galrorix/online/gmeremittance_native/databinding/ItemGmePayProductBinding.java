/*
 * Base type for a product row binding, holding the row's redeem button, image, point text, title
 * text and the view5 view as final fields fixed at construction. It also keeps the bound product
 * item and products view model in @Bindable fields. Its static factories either inflate
 * item_gme_pay_product or wrap a view that is already inflated, and a subclass supplies setItem
 * and setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGmePayProductBinding extends ViewDataBinding {
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton redeemButton;
    @NonNull
    public final android.widget.ImageView rewardItemImage;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView rewardItemPoint;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView rewardItemTitle;
    @NonNull
    public final android.view.View view5;
    @Bindable
    protected com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem mItem;
    @Bindable
    protected com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable inputs the subclass tracks;
     * ItemGmePayProductBindingImpl passes 0.
     */
    protected ItemGmePayProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeButton redeemButton,
        android.widget.ImageView rewardItemImage,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView rewardItemPoint,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView rewardItemTitle,
        android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redeemButton = redeemButton;
        this.rewardItemImage = rewardItemImage;
        this.rewardItemPoint = rewardItemPoint;
        this.rewardItemTitle = rewardItemTitle;
        this.view5 = view5;
    }
    /**
     * An implementation must store the item; the concrete one also marks it dirty so the image and
     * title are refreshed.
     */
    public abstract void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem Item);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel ViewModel);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the process-wide default binding component and otherwise behaves like the four-argument
     * overload.
     */
    @NonNull
    public static ItemGmePayProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayProductBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it; the result is cast to this type.
        return (ItemGmePayProductBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_product, root, attachToRoot,
            bindingComponent);
    }
    @NonNull
    public static ItemGmePayProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayProductBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the root gets no parent-based layout
        // parameters.
        return (ItemGmePayProductBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_product, null, false,
            bindingComponent);
    }
    /**
     * The view must have been inflated from item_gme_pay_product, because that layout id is passed
     * on when the binding is looked up or built.
     */
    public static ItemGmePayProductBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGmePayProductBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (ItemGmePayProductBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_product);
    }
}
