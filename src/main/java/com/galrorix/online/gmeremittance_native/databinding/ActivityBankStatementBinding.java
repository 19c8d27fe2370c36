/*
 * Holds the views of the activity_bank_statement layout: a text view, a load-more progress bar,
 * two RecyclerViews and a plain View named tile. It also holds the ActivityBankStatementViewModel
 * bound to them. The static factories pass R.layout.activity_bank_statement to the data binding
 * library, which returns a concrete subclass that fills these fields and implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel;

public abstract class ActivityBankStatementBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor. paymentSourceListRv and
   * transactionList are separate RecyclerViews, so each needs its own adapter and layout manager.
   */
  @NonNull
  public final GmeTextView gmeTextView12;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final RecyclerView paymentSourceListRv;

  @NonNull
  public final View tile;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Null until the subclass assigns it in setViewModel. getViewModel returns it as is.
   */
  @Bindable
  protected ActivityBankStatementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views are stored
   * in the order given.
   */
  protected ActivityBankStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeTextView gmeTextView12, ProgressBar loadMoreProgressBar,
      RecyclerView paymentSourceListRv, View tile, RecyclerView transactionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gmeTextView12 = gmeTextView12;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.paymentSourceListRv = paymentSourceListRv;
    this.tile = tile;
    this.transactionList = transactionList;
  }

  public abstract void setViewModel(@Nullable ActivityBankStatementViewModel viewModel);

  @Nullable
  public ActivityBankStatementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. The three-argument overload
    // passes the global default component, which may be null.
    return ViewDataBinding.<ActivityBankStatementBinding>inflateInternal(inflater, R.layout.activity_bank_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached view to place itself.
    return ViewDataBinding.<ActivityBankStatementBinding>inflateInternal(inflater, R.layout.activity_bank_statement, null, false, component);
  }

  public static ActivityBankStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_bank_statement instead of inflating a new one.
    return (ActivityBankStatementBinding)bind(component, view, R.layout.activity_bank_statement);
  }
}
