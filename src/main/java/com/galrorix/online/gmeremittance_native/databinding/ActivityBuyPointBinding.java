/*
 * Declares the typed holder for the activity_buy_point layout: public fields for its named views,
 * a bindable view model field, and static factories that inflate or bind the layout and return
 * this type. A concrete subclass supplies setViewModel and the work of moving data into the views.
 * Every factory ends in the library's inflateInternal or bind, keyed by
 * R.layout.activity_buy_point.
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
import com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel;

public abstract class ActivityBuyPointBinding extends ViewDataBinding {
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
  public final View title;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ActivityBuyPointViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed data slots the subclass tracks; the view arguments
   * come already cast from its bindings array.
   */
  protected ActivityBuyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GMEFormInputField amountFormInputField, GmeButton btnOk, GmeTextView checkBalanceTxt,
      GmeTextView currentBalanceTextView, GmeTextView gmeTextView12, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountFormInputField = amountFormInputField;
    this.btnOk = btnOk;
    this.checkBalanceTxt = checkBalanceTxt;
    this.currentBalanceTextView = currentBalanceTextView;
    this.gmeTextView12 = gmeTextView12;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ActivityBuyPointViewModel viewModel);

  @Nullable
  public ActivityBuyPointViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the root
   * view itself.
   */
  @NonNull
  public static ActivityBuyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyPointBinding>inflateInternal(inflater, R.layout.activity_buy_point, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left detached and without parent layout params.
    return ViewDataBinding.<ActivityBuyPointBinding>inflateInternal(inflater, R.layout.activity_buy_point, null, false, component);
  }

  /**
   * For a view already inflated from this layout, where it builds a binding over the existing tree
   * instead of inflating a new one.
   */
  public static ActivityBuyPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really came from activity_buy_point, since that is the
    // layout id passed to bind.
    return (ActivityBuyPointBinding)bind(component, view, R.layout.activity_buy_point);
  }
}
