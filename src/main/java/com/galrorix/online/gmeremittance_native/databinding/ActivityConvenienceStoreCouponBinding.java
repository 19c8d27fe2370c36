/*
 * Declares the typed binding for the activity_convenience_store_coupon layout. It exposes the back
 * ImageView and the toolbar GmeTextView, holds the bindable ConvenienceStoreCouponViewModel and
 * offers static inflate and bind factories. The factories pass the layout id to ViewDataBinding,
 * and ActivityConvenienceStoreCouponBindingImpl implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel;

public abstract class ActivityConvenienceStoreCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final GmeTextView toolbarTitle;

    /**
     * Set through setViewModel, which also flags a rebind; writing the field directly would skip
     * that rebind.
     */
    @Bindable
    protected ConvenienceStoreCouponViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ActivityConvenienceStoreCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, GmeTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.toolbarTitle = toolbarTitle;
    }
    public abstract void setViewModel(@Nullable ConvenienceStoreCouponViewModel viewModel);
    @Nullable
    public ConvenienceStoreCouponViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ActivityConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityConvenienceStoreCouponBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_convenience_store_coupon, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching the result.
     */
    @NonNull
    public static ActivityConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityConvenienceStoreCouponBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_convenience_store_coupon, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityConvenienceStoreCouponBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConvenienceStoreCouponBinding)bind(component, view, com.galrorix.online.gmeremittance_native.R.layout.activity_convenience_store_coupon);
    }
}
