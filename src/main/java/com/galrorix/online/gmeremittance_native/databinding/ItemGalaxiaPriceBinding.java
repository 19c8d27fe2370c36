/*
 * Declares the binding type for the item_galaxia_price layout, holding a
 * ConvenienceStoreDepositViewModel, a GalaxiaPrice item and the denoTxtView text view. Static
 * inflate and bind helpers create instances through the data binding library. A subclass passes
 * the view into the protected constructor and implements the two abstract setters, while the
 * getters return the stored fields.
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

public abstract class ItemGalaxiaPriceBinding extends ViewDataBinding {
    @NonNull
    public static ItemGalaxiaPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component. attachToRoot follows LayoutInflater: true also
        // adds the view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGalaxiaPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and builds its binding. The Object component
        // is passed through untouched.
        return (ItemGalaxiaPriceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_galaxia_price, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGalaxiaPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGalaxiaPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view whose root layout
        // parameters are not resolved against a container.
        return (ItemGalaxiaPriceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_galaxia_price, null, false, component);
    }
    public static ItemGalaxiaPriceBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_galaxia_price layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGalaxiaPriceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGalaxiaPriceBinding)bind(component, view, R.layout.item_galaxia_price);
    }
    // field
    @Bindable
            protected com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel mViewModel;
    @Bindable
            protected com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.GalaxiaPrice mItem;
    /**
     * Public and final: assigned once in the constructor, so callers can read or style the text
     * view directly but cannot replace it.
     */
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView denoTxtView;
    // constructor
    protected ItemGalaxiaPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView denoTxtView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in the view it located, and this field simply keeps that reference.
        this.denoTxtView = denoTxtView;
    }
    // getters/setters
    public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel);
    @Nullable
    public com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implemented by the subclass, which decides whether storing the item also triggers any view
     * update.
     */
    public abstract void setItem(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.GalaxiaPrice Item);
    @Nullable
    public com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.GalaxiaPrice getItem() {
        return mItem;
    }
}
