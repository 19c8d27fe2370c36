/*
 * Base type for a recharge account row binding, exposing the accountRoot container and the
 * tvSubTitle text as final fields. It keeps an account list entry and a recharge view model in
 * @Bindable fields. Its static factories inflate item_gme_pay_recharge_account or wrap a view
 * already inflated from it, and a subclass supplies the two setters.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGmePayRechargeAccountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout accountRoot;
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvSubTitle;
    /**
     * This is the type whose text the concrete binding shows in tvSubTitle.
     */
    @Bindable
    protected com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse mItem;
    @Bindable
    protected com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount, so it tracks no observable inputs.
     */
    protected ItemGmePayRechargeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout accountRoot,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView tvSubTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRoot = accountRoot;
        this.tvSubTitle = tvSubTitle;
    }
    /**
     * The concrete implementation marks the item dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse Item);
    @Nullable
    public com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse getItem() {
        return mItem;
    }
    /**
     * The concrete implementation only stores this value; it sets no bit and requests no rebind.
     */
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel ViewModel);
    @Nullable
    public com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Passes the default binding component to the four-argument overload.
     */
    @NonNull
    public static ItemGmePayRechargeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayRechargeAccountBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters for the inflated view.
        return (ItemGmePayRechargeAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_recharge_account, root, attachToRoot,
            bindingComponent);
    }
    @NonNull
    public static ItemGmePayRechargeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGmePayRechargeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ItemGmePayRechargeAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_recharge_account, null, false,
            bindingComponent);
    }
    /**
     * The view must come from item_gme_pay_recharge_account, because that layout id is passed on
     * with it.
     */
    public static ItemGmePayRechargeAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGmePayRechargeAccountBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (ItemGmePayRechargeAccountBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.item_gme_pay_recharge_account);
    }
}
