/*
 * Exposes the loan home layout's back button and title container as fields, and holds a
 * LoanHomeViewModel for the concrete subclass to bind. The static inflate and bind methods create
 * it from R.layout.activity_loan_home. They either inflate a new view tree or wrap one that
 * already exists.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel;

public abstract class ActivityLoanHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout title;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoanHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the base class reserves; both views are
   * stored as passed.
   */
  protected ActivityLoanHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable LoanHomeViewModel viewModel);

  @Nullable
  public LoanHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must attach the view.
   */
  @NonNull
  public static ActivityLoanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanHomeBinding>inflateInternal(inflater, R.layout.activity_loan_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is unattached.
   */
  @NonNull
  public static ActivityLoanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanHomeBinding>inflateInternal(inflater, R.layout.activity_loan_home, null, false, component);
  }

  public static ActivityLoanHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; the cast assumes the view's tree came from this layout.
    return (ActivityLoanHomeBinding)bind(component, view, R.layout.activity_loan_home);
  }
}
