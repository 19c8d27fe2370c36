/*
 * Abstract binding for the fragment_gme_pay_coupon_list layout. It exposes a coupon count text
 * view, a coupon image, an ExpandableListView, a precaution text view and a GmeEditText named
 * noDataFoundTextView as public final fields, and holds a bindable GmePayCouponsViewModel. Each
 * static inflate and bind overload passes that layout's resource id to the ViewDataBinding helpers
 * and casts the result to this type. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel;

/**
 * A subclass must supply the views through the constructor and implement setViewModel.
 */
public abstract class FragmentGmePayCouponListBinding extends ViewDataBinding {

    @NonNull
    public final GmeTextView couponCountTextView;

    @NonNull
    public final ImageView couponImg;

    @NonNull
    public final ExpandableListView couponListRv;

    @NonNull
    public final GmeTextView couponPrecautionTextView;

    @NonNull
    public final GmeEditText noDataFoundTextView;

    /**
     * Protected so that a subclass's setViewModel can assign it. getViewModel returns it as it is,
     * and may return null.
     */
    @Bindable
	protected GmePayCouponsViewModel mViewModel;

    /**
     * The views are stored exactly as passed. _localFieldCount goes to ViewDataBinding and sets
     * how many observed fields it tracks.
     */
    protected FragmentGmePayCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GmeTextView couponCountTextView
        , ImageView couponImg
        , ExpandableListView couponListRv
        , GmeTextView couponPrecautionTextView
        , GmeEditText noDataFoundTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponCountTextView = couponCountTextView;
        this.couponImg = couponImg;
        this.couponListRv = couponListRv;
        this.couponPrecautionTextView = couponPrecautionTextView;
        this.noDataFoundTextView = noDataFoundTextView;
    }

    public abstract void setViewModel(@Nullable GmePayCouponsViewModel viewModel);
    @Nullable
    public GmePayCouponsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentGmePayCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGmePayCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentGmePayCouponListBinding)ViewDataBinding.<FragmentGmePayCouponListBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.fragment_gme_pay_coupon_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGmePayCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGmePayCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return (FragmentGmePayCouponListBinding)ViewDataBinding.<FragmentGmePayCouponListBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.fragment_gme_pay_coupon_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentGmePayCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGmePayCouponListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of fragment_gme_pay_coupon_list, because the layout
        // id is what picks the binding class.
        return (FragmentGmePayCouponListBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.fragment_gme_pay_coupon_list);
    }
}
