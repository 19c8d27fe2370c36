/*
 * Declares the four text views and the bindable item and view model for a smart deposit history
 * row, and offers static ways to inflate or bind the row_smart_deposit_history layout. The setters
 * are abstract and are supplied by a subclass. Each inflate or bind overload ends in the library's
 * inflateInternal or bind call with this layout id.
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
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

public abstract class RowSmartDepositHistoryBinding extends ViewDataBinding {
  @NonNull
  public final GmeTextView tvAmount;

  @NonNull
  public final GmeTextView tvControlId;

  @NonNull
  public final GmeTextView tvDate;

  @NonNull
  public final GmeTextView tvStatus;

  /**
   * Written by the subclass setters; the getters return whatever was last set, and null until
   * then.
   */
  @Bindable
  protected ConvenienceStoreDepositViewModel mViewModel;

  @Bindable
  protected SmartDepositHistoryData mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the views arrive from
   * the subclass in the order listed.
   */
  protected RowSmartDepositHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GmeTextView tvAmount, GmeTextView tvControlId, GmeTextView tvDate, GmeTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvControlId = tvControlId;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

  @Nullable
  public ConvenienceStoreDepositViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable SmartDepositHistoryData item);

  @Nullable
  public SmartDepositHistoryData getItem() {
    return mItem;
  }

  @NonNull
  public static RowSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<RowSmartDepositHistoryBinding>inflateInternal(inflater, R.layout.row_smart_deposit_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<RowSmartDepositHistoryBinding>inflateInternal(inflater, R.layout.row_smart_deposit_history, null, false, component);
  }

  @NonNull
  public static RowSmartDepositHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowSmartDepositHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, such as one inflated from this layout elsewhere, and casts
    // the result to this type.
    return (RowSmartDepositHistoryBinding) bind(component, view, R.layout.row_smart_deposit_history);
  }
}
