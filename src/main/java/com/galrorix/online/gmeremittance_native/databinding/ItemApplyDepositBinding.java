/*
 * Types the apply deposit row layout as a binding with two bindable variables, an ApplyDepositItem
 * and the ApplyDepositViewModel. It has no public view fields, so callers reach the views only
 * through the variables or the root. Instances come from the inflate overloads, all of which pass
 * R.layout.item_apply_deposit to ViewDataBinding, or from bind on a view already inflated from
 * that layout. The subclass implements both setters and turns the item into view text.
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
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel;

public abstract class ItemApplyDepositBinding extends ViewDataBinding {
  /**
   * The getter returns the last value set, which may be null.
   */
  @Bindable
  protected ApplyDepositViewModel mViewModel;

  /**
   * The subclass takes the row's text from this when it refreshes the views; it is null until
   * setItem runs.
   */
  @Bindable
  protected ApplyDepositItem mItem;

  /**
   * Passes only the observable-field count, since this layout exposes no views to callers.
   */
  protected ItemApplyDepositBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ApplyDepositViewModel viewModel);

  @Nullable
  public ApplyDepositViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ApplyDepositItem item);

  @Nullable
  public ApplyDepositItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplyDepositBinding>inflateInternal(inflater, R.layout.item_apply_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplyDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApplyDepositBinding>inflateInternal(inflater, R.layout.item_apply_deposit, null, false, component);
  }

  public static ItemApplyDepositBinding bind(@NonNull View view) {
    // The view must come from item_apply_deposit; the default component is forwarded.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemApplyDepositBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemApplyDepositBinding)bind(component, view, R.layout.item_apply_deposit);
  }
}
