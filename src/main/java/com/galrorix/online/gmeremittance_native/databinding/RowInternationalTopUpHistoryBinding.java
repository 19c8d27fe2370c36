/*
 * Declares the seven public text views and the bindable item and view model fields for one
 * international top-up history row. It also gives static factories that inflate the row layout or
 * bind an existing view. The non-deprecated overloads pass DataBindingUtil's default component on,
 * and the deprecated ones call ViewDataBinding with this layout id and cast the result. Each view
 * is handed to the constructor by the subclass that inflates the layout and is kept in a final
 * field.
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
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData;
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel;

/**
 * The seven GmeTextView fields are public so adapters and screens can write amount, charge type,
 * control id, date, description, mobile number and status without looking them up by id.
 */
public abstract class RowInternationalTopUpHistoryBinding extends ViewDataBinding {
  @NonNull
  public final GmeTextView tvAmount;

  @NonNull
  public final GmeTextView tvChargeType;

  @NonNull
  public final GmeTextView tvControlId;

  @NonNull
  public final GmeTextView tvDate;

  @NonNull
  public final GmeTextView tvDesc;

  @NonNull
  public final GmeTextView tvMobileNo;

  @NonNull
  public final GmeTextView tvStatus;

  @Bindable
  protected TopUpHistoryViewModel mViewModel;

  @Bindable
  protected InternationalTopUpHistoryData mItem;

  /**
   * The seven views arrive in alphabetical order of their field names; the subclass must pass them
   * in exactly this order, or the fields point at the wrong views.
   */
  protected RowInternationalTopUpHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeTextView tvAmount, GmeTextView tvChargeType,
      GmeTextView tvControlId, GmeTextView tvDate, GmeTextView tvDesc, GmeTextView tvMobileNo,
      GmeTextView tvStatus) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvChargeType = tvChargeType;
    this.tvControlId = tvControlId;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvMobileNo = tvMobileNo;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract so the subclass decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable TopUpHistoryViewModel viewModel);

  @Nullable
  public TopUpHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the subclass sets its own dirty bits for the item.
   */
  public abstract void setItem(@Nullable InternationalTopUpHistoryData item);

  @Nullable
  public InternationalTopUpHistoryData getItem() {
    return mItem;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static RowInternationalTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowInternationalTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static RowInternationalTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the history row into root, attaching it only when attachToRoot is true, and casts
    // the binding to this type.
    return (RowInternationalTopUpHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_international_top_up_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static RowInternationalTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching it.
    return (RowInternationalTopUpHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_international_top_up_history, null, false, component);
  }

  @NonNull
  public static RowInternationalTopUpHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static RowInternationalTopUpHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for this layout id on the view and casts it to this type.
    return (RowInternationalTopUpHistoryBinding)bind(component, view, R.layout.row_international_top_up_history);
  }
}
