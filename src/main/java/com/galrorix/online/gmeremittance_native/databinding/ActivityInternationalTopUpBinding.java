/*
 * Declares the binding type for the international top-up layout. It holds final references to the
 * layout's named views, a bindable view model slot that concrete subclasses fill through
 * setViewModel, and static helpers that either inflate the layout or attach to a view already
 * inflated from it. Every helper resolves to the activity_international_top_up layout, and the
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp;

/**
 * Subclasses supply setViewModel and the update logic; this class only fixes which views exist and
 * their types.
 */
public abstract class ActivityInternationalTopUpBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor from the inflated layout, so
     * the set of views cannot change after binding.
     */
    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField amountInputField;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton btnNext;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView checkBalanceTxt;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView currentBalanceTextView;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView12;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mobileViewContainer;

    @NonNull
    public final android.widget.LinearLayout pageTwo;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField phoneNumberInputField;

    @NonNull
    public final android.widget.ImageView recieverCountrySelectionCountryFlag;

    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ScrollView scroll;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectCarrierBtn;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectCountyBtn;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectProductBtn;

    @NonNull
    public final android.widget.ImageView selectedCountryIcon;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView selectedCountryMobilePrefix;

    @NonNull
    public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView toolbarTitle;

    @Bindable
    protected ViewModelInternationalTopUp mViewModel;

    /**
     * _localFieldCount is passed to the base class as the number of observable slots the subclass
     * tracks; the views arrive in the same order as the fields they fill.
     */
    protected ActivityInternationalTopUpBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField amountInputField,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeButton btnNext,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView checkBalanceTxt,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView currentBalanceTextView,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView12,
        android.widget.ImageView ivBack,
        androidx.constraintlayout.widget.ConstraintLayout mobileViewContainer,
        android.widget.LinearLayout pageTwo,
        com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField phoneNumberInputField,
        android.widget.ImageView recieverCountrySelectionCountryFlag,
        android.widget.LinearLayout rootView,
        android.widget.ScrollView scroll,
        com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectCarrierBtn,
        com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectCountyBtn,
        com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField selectProductBtn,
        android.widget.ImageView selectedCountryIcon,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView selectedCountryMobilePrefix,
        com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInputField = amountInputField;
        this.btnNext = btnNext;
        this.checkBalanceTxt = checkBalanceTxt;
        this.currentBalanceTextView = currentBalanceTextView;
        this.gmeTextView12 = gmeTextView12;
        this.ivBack = ivBack;
        this.mobileViewContainer = mobileViewContainer;
        this.pageTwo = pageTwo;
        this.phoneNumberInputField = phoneNumberInputField;
        this.recieverCountrySelectionCountryFlag = recieverCountrySelectionCountryFlag;
        this.rootView = rootView;
        this.scroll = scroll;
        this.selectCarrierBtn = selectCarrierBtn;
        this.selectCountyBtn = selectCountyBtn;
        this.selectProductBtn = selectProductBtn;
        this.selectedCountryIcon = selectedCountryIcon;
        this.selectedCountryMobilePrefix = selectedCountryMobilePrefix;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ViewModelInternationalTopUp ViewModel);

    @Nullable
    public ViewModelInternationalTopUp getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInternationalTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInternationalTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return this binding type for the given layout
        // id.
        return ViewDataBinding.<ActivityInternationalTopUpBinding>inflateInternal(inflater, R.layout.activity_international_top_up, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInternationalTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInternationalTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null parent and no attachment.
        return ViewDataBinding.<ActivityInternationalTopUpBinding>inflateInternal(inflater, R.layout.activity_international_top_up, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static ActivityInternationalTopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInternationalTopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding built for view matches
        // activity_international_top_up; the cast relies on that layout.
        return (ActivityInternationalTopUpBinding)bind(component, view, R.layout.activity_international_top_up);
    }
}
