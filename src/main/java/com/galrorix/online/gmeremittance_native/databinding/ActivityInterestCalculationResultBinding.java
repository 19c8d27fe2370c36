/*
 * Declares the back view, the title layout and the view-model slot for the interest-calculation
 * result screen. It also offers static ways to get a binding for
 * activity_interest_calculation_result. A subclass supplies the views through the constructor and
 * implements setViewModel. inflate creates the views from the layout, while bind wraps a view that
 * is already inflated; overloads without a component argument use DataBindingUtil's default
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

import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel;

public abstract class ActivityInterestCalculationResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout title;

    /**
     * Stays null until the subclass's setViewModel stores a view model; getViewModel returns it as
     * is.
     */
    @Bindable
    protected InterestCalculationResultViewModel mViewModel;

    /**
     * back and title are stored in argument order, so the subclass must pass them in that order.
     */
    protected ActivityInterestCalculationResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, RelativeLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable InterestCalculationResultViewModel viewModel);

    @Nullable
    public InterestCalculationResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInterestCalculationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInterestCalculationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the returned root.
        return ViewDataBinding.<ActivityInterestCalculationResultBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInterestCalculationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInterestCalculationResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the inflated root unattached and without
        // parent layout parameters.
        return ViewDataBinding.<ActivityInterestCalculationResultBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation_result, null, false, bindingComponent);
    }

    public static ActivityInterestCalculationResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInterestCalculationResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is built for the given view before the cast.
        return (ActivityInterestCalculationResultBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.activity_interest_calculation_result);
    }
}
