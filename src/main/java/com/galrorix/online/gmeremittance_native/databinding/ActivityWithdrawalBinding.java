/*
 * Declares the view fields and the view-model holder for the activity_withdrawal layout, along
 * with static factories that create or attach a binding for it. A subclass fills the fields
 * through the protected constructor and implements setViewModel. The inflate overloads inflate the
 * layout, and the bind overloads wrap a view that is already inflated.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkEverything;

  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GmeTextView toolbarTitle;

  @Bindable
  protected WithdrawalViewModel mViewModel;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkEverything, RelativeLayout include, ImageView ivBack,
      GmeTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkEverything = checkEverything;
    this.include = include;
    this.ivBack = ivBack;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable WithdrawalViewModel viewModel);

  @Nullable
  public WithdrawalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_withdrawal for the result to be this binding type.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
