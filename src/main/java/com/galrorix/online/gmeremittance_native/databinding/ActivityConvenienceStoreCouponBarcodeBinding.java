/*
 * Declares the abstract binding for the coupon barcode layout, holding the root LinearLayout and a
 * ConvenienceStoreCouponBarcodeViewModel variable. Its static inflate and bind methods all create
 * or attach a binding for R.layout.activity_convenience_store_coupon_barcode. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies
 * setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public abstract class ActivityConvenienceStoreCouponBarcodeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout smartDepositRoot;
    // variables
    @Bindable
    protected com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel mViewModel;

    /**
     * _localFieldCount is passed up to ViewDataBinding, and the single view is kept as a public
     * final field.
     */
    protected ActivityConvenienceStoreCouponBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout smartDepositRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartDepositRoot = smartDepositRoot;
    }
    /**
     * Left to the subclass, which decides how the new value is stored and observed.
     */
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel viewModel);

    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel getViewModel() {
        // Returns whatever was last stored in mViewModel, which may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivityConvenienceStoreCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adding it to root only when attachToRoot is true,
        // and the cast holds because the layout id is fixed here.
        return (ActivityConvenienceStoreCouponBarcodeBinding)inflateInternal(inflater, R.layout.activity_convenience_store_coupon_barcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityConvenienceStoreCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityConvenienceStoreCouponBarcodeBinding)inflateInternal(inflater, R.layout.activity_convenience_store_coupon_barcode, null, false, component);
    }
    @NonNull
    public static ActivityConvenienceStoreCouponBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConvenienceStoreCouponBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that was already inflated from this same layout.
        return (ActivityConvenienceStoreCouponBarcodeBinding)bind(component, view, R.layout.activity_convenience_store_coupon_barcode);
    }
}
