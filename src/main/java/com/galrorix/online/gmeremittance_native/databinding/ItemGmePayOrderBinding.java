/*
 * Declares the binding type for the item_gme_pay_order layout, holding a GmePayOrdersViewModel, a
 * GmePayOrderItem and six GmeTextView fields: tvBranchName, tvDate, tvGmeOrderId, tvOrderName,
 * tvOrderPoint and tvStatus. Static inflate and bind helpers build an instance through the data
 * binding library. A subclass supplies the six views to the protected constructor and implements
 * the two abstract setters, while the getters return the stored fields.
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

public abstract class ItemGmePayOrderBinding extends ViewDataBinding {
    @NonNull
    public static ItemGmePayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. With attachToRoot true, LayoutInflater also adds
        // the new view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_gme_pay_order and builds its binding. The Object component
        // is handed on unchanged.
        return (ItemGmePayOrderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_gme_pay_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGmePayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root element's layout parameters are not resolved against a
        // container.
        return (ItemGmePayOrderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_gme_pay_order, null, false, component);
    }
    public static ItemGmePayOrderBinding bind(@NonNull View view) {
        // The view must already be the root of an item_gme_pay_order layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGmePayOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // bind locates the layout's views and returns the binding cast to this type.
        return (ItemGmePayOrderBinding)bind(component, view, R.layout.item_gme_pay_order);
    }
    // field
    @Bindable
            protected com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel mViewModel;
    @Bindable
            protected com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem mItem;
    /**
     * Each text view field is public and final: set once in the constructor, so callers can read
     * or style the views but not swap them.
     */
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvBranchName;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvDate;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvGmeOrderId;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvOrderName;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvOrderPoint;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvStatus;
    // constructor
    protected ItemGmePayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvBranchName, com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvDate
        , com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvGmeOrderId, com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvOrderName
        , com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvOrderPoint, com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvStatus) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // The six assignments keep the views handed over by the subclass, in the same order as the
        // parameters.
        this.tvBranchName = tvBranchName;
        this.tvDate = tvDate;
        this.tvGmeOrderId = tvGmeOrderId;
        this.tvOrderName = tvOrderName;
        this.tvOrderPoint = tvOrderPoint;
        this.tvStatus = tvStatus;
    }
    // getters/setters
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel ViewModel);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, which is null before any call.
        return mViewModel;
    }
    /**
     * Implemented by the subclass, which decides how a new item reaches the six text views.
     */
    public abstract void setItem(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem Item);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem getItem() {
        return mItem;
    }
}
