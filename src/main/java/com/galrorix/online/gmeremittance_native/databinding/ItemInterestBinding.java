/*
 * Base type for an interest row binding that holds an interest item and an interest calculation
 * result view model but exposes no view fields. Its static factories inflate item_interest or wrap
 * a view already inflated from it. A subclass supplies setItem and setViewModel, and the getters
 * return the stored values.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel;

public abstract class ItemInterestBinding extends ViewDataBinding {
    @Bindable
    protected InterestItem mItem;
    @Bindable
    protected InterestCalculationResultViewModel mViewModel;

    /**
     * No view references are passed, unlike the other row bindings, because this type declares no
     * view fields.
     */
    protected ItemInterestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * An implementation is expected to store the item so that getItem returns it.
     */
    public abstract void setItem(@Nullable InterestItem Item);
    @Nullable
    public InterestItem getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable InterestCalculationResultViewModel ViewModel);
    @Nullable
    public InterestCalculationResultViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Passes the default binding component to the four-argument overload.
     */
    @NonNull
    public static ItemInterestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInterestBinding inflate(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return (ItemInterestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.item_interest, root, attachToRoot,
            bindingComponent);
    }
    @NonNull
    public static ItemInterestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInterestBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemInterestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.item_interest, null, false,
            bindingComponent);
    }
    /**
     * The view must have been inflated from item_interest, because that layout id is passed on
     * with it.
     */
    public static ItemInterestBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInterestBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (ItemInterestBinding)bind(bindingComponent, view, R.layout.item_interest);
    }
}
