/*
 * Declares the bindable item and view model fields for the layout of one possible convenience
 * store entry, and gives static factories that inflate that layout or bind an existing view. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones.
 * Those call ViewDataBinding with this layout id and cast the result to this type.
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
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

public abstract class ItemSmartDepositPossibleConvenienceStoreBinding extends ViewDataBinding {
  @Bindable
  protected ConvenienceStoreDepositViewModel mViewModel;

  @Bindable
  protected PossibleConvenienceStoreItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ItemSmartDepositPossibleConvenienceStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides whether a new view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

  @Nullable
  public ConvenienceStoreDepositViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable PossibleConvenienceStoreItem item);

  @Nullable
  public PossibleConvenienceStoreItem getItem() {
    return mItem;
  }

  /**
   * Supplies the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemSmartDepositPossibleConvenienceStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartDepositPossibleConvenienceStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemSmartDepositPossibleConvenienceStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout into root (attaching only if attachToRoot is true) and
    // returns the binding created for it.
    return (ItemSmartDepositPossibleConvenienceStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_deposit_possible_convenience_store, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemSmartDepositPossibleConvenienceStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the inflated row is returned detached.
    return (ItemSmartDepositPossibleConvenienceStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_deposit_possible_convenience_store, null, false, component);
  }

  @NonNull
  public static ItemSmartDepositPossibleConvenienceStoreBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemSmartDepositPossibleConvenienceStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ItemSmartDepositPossibleConvenienceStoreBinding)bind(component, view, R.layout.item_smart_deposit_possible_convenience_store);
  }
}
