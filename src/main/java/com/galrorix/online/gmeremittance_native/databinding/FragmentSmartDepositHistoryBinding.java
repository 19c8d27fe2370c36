/*
 * Declares the typed handle for the fragment_smart_deposit_history layout. It exposes thirteen of
 * the layout's views as public final fields and holds the ConvenienceStoreDepositViewModel they
 * display. A subclass fills these fields from the inflated view tree and supplies setViewModel and
 * the binding logic; this class only stores what it is handed. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and the shorter
 * overloads add DataBindingUtil's default component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

public abstract class FragmentSmartDepositHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final GmeTextView gmeTextView4;

  @NonNull
  public final GmeTextView gmeTextView6;

  @NonNull
  public final GmeTextView gmeTextView7;

  @NonNull
  public final GmeTextView gmeTextView8;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * Typed as a GmeEditText. The subclass switches it between VISIBLE and GONE from the model's
   * noHistoryFound value.
   */
  @NonNull
  public final GmeEditText noDataFoundTextView;

  /**
   * The subclass writes the model's searchWord into this field through a binding adapter that also
   * receives the model.
   */
  @NonNull
  public final GmeEditText searchEditText;

  @NonNull
  public final LinearLayout searchViewContainer;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * Returned by getViewModel and may be null. In the shown code, only the subclass's setViewModel
   * assigns it.
   */
  @Bindable
  protected ConvenienceStoreDepositViewModel mViewModel;

  /**
   * The thirteen views arrive in the order the fields are declared, each picked by the subclass
   * from its mapped binding array. _localFieldCount is the number of observable values the
   * subclass will watch.
   */
  protected FragmentSmartDepositHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier4, LinearLayout dateContainer,
      ConstraintLayout filterLayout, GmeTextView gmeTextView4, GmeTextView gmeTextView6,
      GmeTextView gmeTextView7, GmeTextView gmeTextView8, ImageView ivCalendar,
      GmeEditText noDataFoundTextView, GmeEditText searchEditText,
      LinearLayout searchViewContainer, TextView tvFromDate, TextView tvToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier4 = barrier4;
    this.dateContainer = dateContainer;
    this.filterLayout = filterLayout;
    this.gmeTextView4 = gmeTextView4;
    this.gmeTextView6 = gmeTextView6;
    this.gmeTextView7 = gmeTextView7;
    this.gmeTextView8 = gmeTextView8;
    this.ivCalendar = ivCalendar;
    this.noDataFoundTextView = noDataFoundTextView;
    this.searchEditText = searchEditText;
    this.searchViewContainer = searchViewContainer;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  /**
   * Accepts null. The subclass then reads every observed value as null, or as false for the
   * visibility flag.
   */
  public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

  @Nullable
  public ConvenienceStoreDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartDepositHistoryBinding>inflateInternal(inflater, R.layout.fragment_smart_deposit_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<FragmentSmartDepositHistoryBinding>inflateInternal(inflater, R.layout.fragment_smart_deposit_history, null, false, component);
  }

  public static FragmentSmartDepositHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartDepositHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_smart_deposit_history, so that
    // the base lookup yields a binding of this type.
    return (FragmentSmartDepositHistoryBinding)bind(component, view, R.layout.fragment_smart_deposit_history);
  }
}
