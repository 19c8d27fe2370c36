/*
 * Declares the binding type for the activity_gme_pay_refund layout. It holds its nine views as
 * final fields and a bindable GmePayRefundViewModel that the subclass pushes into those views.
 * Each inflate and bind overload routes through ViewDataBinding with the default
 * DataBindingComponent unless one is passed in, and the library builds the object for this layout
 * and casts it to this type.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel;

/**
 * Abstract because the view model setter and the binding logic live in the subclass that the
 * library creates for this layout.
 */
public abstract class ActivityGmePayRefundBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout genericToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GmeTextView ivCancel;

  @NonNull
  public final GmeEditText refundAmountEdTxt;

  @NonNull
  public final GmeButton refundButton;

  @NonNull
  public final LinearLayout refundMoneyContainer;

  @NonNull
  public final GmeTextView toolbarTitle;

  @NonNull
  public final GmeTextView withdrawAvailableTxt;

  @NonNull
  public final GmeTextView withdrawTitle;

  @Bindable
  protected GmePayRefundViewModel mViewModel;

  /**
   * _localFieldCount is how many LiveData fields the subclass observes. The view arguments arrive
   * already looked up from the layout.
   */
  protected ActivityGmePayRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout genericToolbar, ImageView ivBack, GmeTextView ivCancel,
      GmeEditText refundAmountEdTxt, GmeButton refundButton, LinearLayout refundMoneyContainer,
      GmeTextView toolbarTitle, GmeTextView withdrawAvailableTxt, GmeTextView withdrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.refundAmountEdTxt = refundAmountEdTxt;
    this.refundButton = refundButton;
    this.refundMoneyContainer = refundMoneyContainer;
    this.toolbarTitle = toolbarTitle;
    this.withdrawAvailableTxt = withdrawAvailableTxt;
    this.withdrawTitle = withdrawTitle;
  }

  /**
   * Implementations must also mark the view model dirty and request a rebind so the views pick up
   * the new values.
   */
  public abstract void setViewModel(@Nullable GmePayRefundViewModel viewModel);

  @Nullable
  public GmePayRefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGmePayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root is inflated with parent's layout params but not added to
    // parent.
    return ViewDataBinding.<ActivityGmePayRefundBinding>inflateInternal(inflater, R.layout.activity_gme_pay_refund, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGmePayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is inflated without layout params from a container.
    return ViewDataBinding.<ActivityGmePayRefundBinding>inflateInternal(inflater, R.layout.activity_gme_pay_refund, null, false, component);
  }

  @NonNull
  public static ActivityGmePayRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only when the view's root comes from
    // activity_gme_pay_refund.
    return (ActivityGmePayRefundBinding)bind(component, view, R.layout.activity_gme_pay_refund);
  }
}
