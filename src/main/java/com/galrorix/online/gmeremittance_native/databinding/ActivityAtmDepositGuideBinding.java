/*
 * Exposes the title view of the activity_atm_deposit_guide layout and the AtmDepositViewModel
 * bound to it. The inflate and bind factories hand R.layout.activity_atm_deposit_guide to the data
 * binding library, which builds the concrete subclass that implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel;

public abstract class ActivityAtmDepositGuideBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout title;

  /**
   * Null until the subclass assigns it in setViewModel. getViewModel returns it unchanged.
   */
  @Bindable
  protected AtmDepositViewModel mViewModel;

  /**
   * The subclass passes the already-found title view, which is stored once and never reassigned.
   */
  protected ActivityAtmDepositGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AtmDepositViewModel viewModel);

  @Nullable
  public AtmDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAtmDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. The shorter overload
    // supplies the global default component, which may be null.
    return ViewDataBinding.<ActivityAtmDepositGuideBinding>inflateInternal(inflater, R.layout.activity_atm_deposit_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtmDepositGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached until the caller adds it.
    return ViewDataBinding.<ActivityAtmDepositGuideBinding>inflateInternal(inflater, R.layout.activity_atm_deposit_guide, null, false, component);
  }

  public static ActivityAtmDepositGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtmDepositGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, which must be the root of an activity_atm_deposit_guide layout.
    return (ActivityAtmDepositGuideBinding)bind(component, view, R.layout.activity_atm_deposit_guide);
  }
}
