/*
 * Holds the views and view model slot of the activity_gme_pay_recharge layout: an amount input
 * field, a button and four text views, plus static factories that inflate that layout or wrap an
 * existing view of it. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the layout id. The subclass chosen for that layout maps the views, passes them to the
 * constructor and implements setViewModel.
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
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel;

public abstract class ActivityGmePayRechargeBinding extends ViewDataBinding {
  @NonNull
  public final GMEFormInputField amountFormInputField;

  @NonNull
  public final GmeButton btnOk;

  @NonNull
  public final GmeTextView checkBalanceTxt;

  @NonNull
  public final GmeTextView currentBalanceTextView;

  @NonNull
  public final GmeTextView gmeTextView12;

  @NonNull
  public final GmeTextView krwLabel;

  /**
   * Set by the subclass in setViewModel and returned by getViewModel; null until a view model is
   * assigned.
   */
  @Bindable
  protected GmePayRechargeViewModel mViewModel;

  /**
   * Arguments are assigned to the final fields by position, so a subclass must pass the views in
   * this order.
   */
  protected ActivityGmePayRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GMEFormInputField amountFormInputField, GmeButton btnOk,
      GmeTextView checkBalanceTxt, GmeTextView currentBalanceTextView, GmeTextView gmeTextView12,
      GmeTextView krwLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountFormInputField = amountFormInputField;
    this.btnOk = btnOk;
    this.checkBalanceTxt = checkBalanceTxt;
    this.currentBalanceTextView = currentBalanceTextView;
    this.gmeTextView12 = gmeTextView12;
    this.krwLabel = krwLabel;
  }

  public abstract void setViewModel(@Nullable GmePayRechargeViewModel viewModel);

  @Nullable
  public GmePayRechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGmePayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGmePayRechargeBinding>inflateInternal(inflater, R.layout.activity_gme_pay_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGmePayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<ActivityGmePayRechargeBinding>inflateInternal(inflater, R.layout.activity_gme_pay_recharge, null, false, component);
  }

  public static ActivityGmePayRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGmePayRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must come from activity_gme_pay_recharge.
    return (ActivityGmePayRechargeBinding)bind(component, view, R.layout.activity_gme_pay_recharge);
  }
}
