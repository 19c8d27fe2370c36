/*
 * Holds typed references to the views of the fragment_international_top_up_history layout together
 * with a TopUpHistoryViewModel variable, and offers static factories that build an instance either
 * by inflating that layout or by attaching to a root view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, so the data binding
 * library picks the concrete subclass. That subclass passes the located views through the
 * protected constructor and implements setViewModel.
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
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel;

public abstract class FragmentInternationalTopUpHistoryBinding extends ViewDataBinding {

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

  @NonNull
  public final GmeEditText noDataFoundTextView;

  @NonNull
  public final GmeEditText searchEditText;

  @NonNull
  public final LinearLayout searchViewContainer;

  @NonNull
  public final TextView tvFromDate;

  /**
   * Written only by the subclass implementation of setViewModel; getViewModel just returns it, so
   * it stays null until a view model is set.
   */
  @Bindable
  protected TopUpHistoryViewModel mViewModel;

  /**
   * Callers pass views they have already located; _localFieldCount is the number of observer slots
   * the superclass reserves for tracking observable values such as LiveData.
   */
  protected FragmentInternationalTopUpHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier4, LinearLayout dateContainer,
      ConstraintLayout filterLayout, GmeTextView gmeTextView4, GmeTextView gmeTextView6,
      GmeTextView gmeTextView7, GmeTextView gmeTextView8, ImageView ivCalendar,
      GmeEditText noDataFoundTextView, GmeEditText searchEditText, LinearLayout searchViewContainer,
      TextView tvFromDate) {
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
  }

  /**
   * The implementation stores the view model, marks every view-model-dependent binding dirty and
   * schedules a rebind; null is accepted and clears what the views show.
   */
  public abstract void setViewModel(@Nullable TopUpHistoryViewModel viewModel);

  @Nullable
  public TopUpHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, root only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentInternationalTopUpHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternationalTopUpHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTopUpHistoryBinding>inflateInternal(inflater, R.layout.fragment_international_top_up_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view gets no layout parameters from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentInternationalTopUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternationalTopUpHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTopUpHistoryBinding>inflateInternal(inflater, R.layout.fragment_international_top_up_history, null, false, component);
  }

  /**
   * Wraps a root view that was inflated from this layout elsewhere, using the default binding
   * component.
   */
  public static FragmentInternationalTopUpHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternationalTopUpHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternationalTopUpHistoryBinding)bind(component, view, R.layout.fragment_international_top_up_history);
  }
}
