/*
 * Declares the public views and bindable fields for one account row of the international top-up
 * screen, plus static factories that inflate the row layout or bind an existing view. The base
 * constructor receives the account root container and the subtitle text view from the subclass and
 * keeps them in final fields. Item and view model live in protected fields that only subclass
 * setters assign.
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
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp;

/**
 * accountRoot and tvSubTitle are public so callers can reach those views directly without looking
 * them up by id.
 */
public abstract class ItemTopUpAccountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountRoot;

  @NonNull
  public final GmeTextView tvSubTitle;

  @Bindable
  protected AccountListResponse mItem;

  @Bindable
  protected ViewModelInternationalTopUp mViewModel;

  /**
   * The subclass passes the two views it pulled out of the inflated layout; _localFieldCount is
   * the number of observed fields.
   */
  protected ItemTopUpAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountRoot, GmeTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoot = accountRoot;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Abstract so the subclass decides which dirty bits a new item sets.
   */
  public abstract void setItem(@Nullable AccountListResponse item);

  @Nullable
  public AccountListResponse getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ViewModelInternationalTopUp viewModel);

  @Nullable
  public ViewModelInternationalTopUp getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ItemTopUpAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopUpAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemTopUpAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row layout into root, attaching it only when attachToRoot is true, and casts
    // the binding to this type.
    return (ItemTopUpAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_up_account_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemTopUpAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned row is not attached anywhere.
    return (ItemTopUpAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_up_account_list, null, false, component);
  }

  @NonNull
  public static ItemTopUpAccountListBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemTopUpAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id on the view and casts it to this type.
    return (ItemTopUpAccountListBinding)bind(component, view, R.layout.item_top_up_account_list);
  }
}
