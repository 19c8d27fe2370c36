/*
 * Declares the view fields and view-model property for the orders screen layout, and the static
 * factories that either inflate fragment_gme_pay_orders or attach to a view already inflated from
 * it. The concrete subclass supplies setViewModel and the code that keeps these views in step with
 * the view model. The constructor only stores the views it is handed.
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

public abstract class FragmentGmePayOrdersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier4;
  @NonNull
  public final android.widget.LinearLayout dateContainer;
  @NonNull
  public final android.widget.LinearLayout filterLayout;
  @NonNull
  public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView4;
  @NonNull
  public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView6;
  @NonNull
  public final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView7;
  @NonNull
  public final android.widget.ImageView ivCalendar;
  /**
   * Both noDataFoundTextView and searchEditText are GmeEditText; the subclass drives the first
   * one's visibility and the second one's search word.
   */
  @NonNull
  public final com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText noDataFoundTextView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderListRv;
  @NonNull
  public final com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText searchEditText;
  @NonNull
  public final android.widget.LinearLayout searchViewContainer;
  @NonNull
  public final android.widget.TextView tvFromDate;
  @NonNull
  public final android.widget.TextView tvToDate;
  /**
   * Set through setViewModel in the subclass, and read there each time bindings run or the
   * calendar icon is clicked.
   */
  @Bindable
  protected com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots; the views
   * arrive already cast from the subclass's bindings array and are stored unchanged.
   */
  protected FragmentGmePayOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier4, android.widget.LinearLayout dateContainer,
      android.widget.LinearLayout filterLayout,
      com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView4,
      com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView6,
      com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView gmeTextView7,
      android.widget.ImageView ivCalendar,
      com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText noDataFoundTextView,
      androidx.recyclerview.widget.RecyclerView orderListRv,
      com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText searchEditText,
      android.widget.LinearLayout searchViewContainer, android.widget.TextView tvFromDate,
      android.widget.TextView tvToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier4 = barrier4;
    this.dateContainer = dateContainer;
    this.filterLayout = filterLayout;
    this.gmeTextView4 = gmeTextView4;
    this.gmeTextView6 = gmeTextView6;
    this.gmeTextView7 = gmeTextView7;
    this.ivCalendar = ivCalendar;
    this.noDataFoundTextView = noDataFoundTextView;
    this.orderListRv = orderListRv;
    this.searchEditText = searchEditText;
    this.searchViewContainer = searchViewContainer;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel viewModel);

  @Nullable
  public com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot works as in LayoutInflater.inflate: when true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentGmePayOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGmePayOrdersBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGmePayOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGmePayOrdersBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_orders, null, false, component);
  }

  @NonNull
  public static FragmentGmePayOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGmePayOrdersBinding)bind(component, view, R.layout.fragment_gme_pay_orders);
  }
}
