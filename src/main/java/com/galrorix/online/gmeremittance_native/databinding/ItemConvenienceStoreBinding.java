/*
 * Types the convenience store row layout as a binding with two bindable variables, a Brand item
 * and the ConvenienceStoreCouponViewModel, and no view fields. The inflate overloads all pass
 * R.layout.item_convenience_store to ViewDataBinding, optionally under a parent, and bind wraps an
 * already inflated view of that layout. Callers then set the variables through abstract setters,
 * which a subclass implements to push them into the views.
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
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel;

public abstract class ItemConvenienceStoreBinding extends ViewDataBinding {
  /**
   * The getter returns this as last assigned, null until set.
   */
  @Bindable
  protected ConvenienceStoreCouponViewModel mViewModel;

  /**
   * Row data for the layout; it stays null until setItem runs.
   */
  @Bindable
  protected Brand mItem;

  /**
   * Only the observable-field count is passed up, since no views are exposed here.
   */
  protected ItemConvenienceStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConvenienceStoreCouponViewModel viewModel);

  @Nullable
  public ConvenienceStoreCouponViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Brand item);

  @Nullable
  public Brand getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConvenienceStoreBinding>inflateInternal(inflater, R.layout.item_convenience_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied.
    return ViewDataBinding.<ItemConvenienceStoreBinding>inflateInternal(inflater, R.layout.item_convenience_store, null, false, component);
  }

  public static ItemConvenienceStoreBinding bind(@NonNull View view) {
    // The view must already be inflated from item_convenience_store.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemConvenienceStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConvenienceStoreBinding)bind(component, view, R.layout.item_convenience_store);
  }
}
