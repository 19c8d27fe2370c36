/*
 * Declares the binding type for the item_convenience_store_coupon layout. Static inflate and bind
 * helpers produce an instance through the data binding library. It holds a
 * ConvenienceStoreCouponViewModel and a CategoryProduct for a subclass to render. The setters are
 * abstract so the subclass can record what changed and schedule a rebind, while the getters return
 * the stored fields.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public abstract class ItemConvenienceStoreCouponBinding extends ViewDataBinding {
    @NonNull
    public static ItemConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. attachToRoot behaves as in LayoutInflater,
        // so true also adds the new view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and builds its binding. The Object-typed
        // component is handed on unchanged.
        return (ItemConvenienceStoreCouponBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_convenience_store_coupon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent, so it is returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout parameters of the layout's root element are not resolved
        // against any container.
        return (ItemConvenienceStoreCouponBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_convenience_store_coupon, null, false, component);
    }
    public static ItemConvenienceStoreCouponBinding bind(@NonNull View view) {
        // The view is expected to be the root of an already inflated item_convenience_store_coupon
        // layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConvenienceStoreCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemConvenienceStoreCouponBinding)bind(component, view, R.layout.item_convenience_store_coupon);
    }
    // field
    @Bindable
            protected com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel mViewModel;
    @Bindable
            protected com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct mItem;
    // constructor
    protected ItemConvenienceStoreCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // getters/setters
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel ViewModel);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The product is set through this abstract method. Writing mItem directly would skip the
     * subclass's dirty bit and rebind request.
     */
    public abstract void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct Item);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct getItem() {
        return mItem;
    }
}
