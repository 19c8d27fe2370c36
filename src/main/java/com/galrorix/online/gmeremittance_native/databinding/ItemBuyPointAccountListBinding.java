/*
 * Types the buy point account row layout as a binding. It exposes a text view and a linear layout
 * as final fields, plus two bindable variables, an AccountListResponse and the
 * ActivityBuyPointViewModel. Every inflate overload passes R.layout.item_buy_point_account_list to
 * ViewDataBinding, and bind wraps a view already inflated from that layout. Callers then assign
 * the variables through the abstract setters, which the subclass implements to refresh the views.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse;
import com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel;

public abstract class ItemBuyPointAccountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountRoot;

  @NonNull
  public final GmeTextView tvSubTitle;

  /**
   * Row data that the subclass reads on each binding pass; it may be null.
   */
  @Bindable
  protected AccountListResponse mItem;

  /**
   * The getter returns this as last set, null until assigned.
   */
  @Bindable
  protected ActivityBuyPointViewModel mViewModel;

  /**
   * The subclass resolves both views before calling, so this constructor only keeps them.
   */
  protected ItemBuyPointAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountRoot, GmeTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoot = accountRoot;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setItem(@Nullable AccountListResponse item);

  @Nullable
  public AccountListResponse getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ActivityBuyPointViewModel viewModel);

  @Nullable
  public ActivityBuyPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBuyPointAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBuyPointAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyPointAccountListBinding>inflateInternal(inflater, R.layout.item_buy_point_account_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyPointAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBuyPointAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied.
    return ViewDataBinding.<ItemBuyPointAccountListBinding>inflateInternal(inflater, R.layout.item_buy_point_account_list, null, false, component);
  }

  public static ItemBuyPointAccountListBinding bind(@NonNull View view) {
    // Expects a view inflated from item_buy_point_account_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBuyPointAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyPointAccountListBinding)bind(component, view, R.layout.item_buy_point_account_list);
  }
}
