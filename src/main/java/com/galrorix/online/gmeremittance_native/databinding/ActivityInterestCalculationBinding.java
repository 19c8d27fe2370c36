/*
 * Declares the views and the view-model slot for the interest-calculation screen, and the static
 * ways to obtain a binding for that layout. A concrete subclass passes the laid-out views into the
 * constructor and decides what setViewModel does. The inflate overloads inflate the
 * activity_interest_calculation layout; the bind overloads attach a binding to a view that has
 * already been inflated. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel;

public abstract class ActivityInterestCalculationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final GmeEditText dummyLoanAmount;

    @NonNull
    public final GmeEditText dummyPeriod;

    @NonNull
    public final GmeEditText dummyRates;

    @NonNull
    public final GmeTextView krw;

    @NonNull
    public final GmeEditText loanAmount;

    @NonNull
    public final GmeTextView month;

    @NonNull
    public final GmeTextView percent;

    @NonNull
    public final GmeEditText period;

    @NonNull
    public final GmeEditText rates;

    @NonNull
    public final RelativeLayout title;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel; it stays null
     * until a view model is set.
     */
    @Bindable
    protected InterestCalculationViewModel mViewModel;

    /**
     * Each view argument is stored into its same-named final field, so the subclass must pass them
     * in this exact order. _localFieldCount tells the base class how many observed values the
     * subclass tracks.
     */
    protected ActivityInterestCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, GmeEditText dummyLoanAmount, GmeEditText dummyPeriod, GmeEditText dummyRates,
        GmeTextView krw, GmeEditText loanAmount, GmeTextView month, GmeTextView percent,
        GmeEditText period, GmeEditText rates, RelativeLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.dummyLoanAmount = dummyLoanAmount;
        this.dummyPeriod = dummyPeriod;
        this.dummyRates = dummyRates;
        this.krw = krw;
        this.loanAmount = loanAmount;
        this.month = month;
        this.percent = percent;
        this.period = period;
        this.rates = rates;
        this.title = title;
    }

    /**
     * The implementation decides whether setting the view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable InterestCalculationViewModel viewModel);

    @Nullable
    public InterestCalculationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInterestCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so bindings made here use whatever DataBindingUtil
        // currently has as default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInterestCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ActivityInterestCalculationBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInterestCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInterestCalculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated views get no parent layout
        // parameters and are not attached anywhere.
        return ViewDataBinding.<ActivityInterestCalculationBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation, null, false, bindingComponent);
    }

    public static ActivityInterestCalculationBinding bind(@NonNull View view) {
        // Use this when the layout was inflated elsewhere, for example by setContentView, and only
        // a binding is still needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInterestCalculationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base lookup which binding class to build for the view before the
        // cast.
        return (ActivityInterestCalculationBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation);
    }
}
