/*
 * Declares the typed binding for the activity_smart_deposit layout. Its fields expose the tab and
 * pager views, mViewModel holds the bound ConvenienceStoreDepositViewModel, and setViewModel is
 * left to the implementation. The static inflate and bind methods supply the layout id and let the
 * data binding library build the concrete binding. They use the default DataBindingComponent
 * unless one is passed in.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

/**
 * Binding for the activity_smart_deposit layout: the tabs and the pager of the deposit form and
 * the deposit history, both driven by the view model.
 */
public abstract class ActivitySmartDepositBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout smartDepositTabLayout;

  @NonNull
  public final ViewPager smartDepositViewPager;

  @Bindable
  protected ConvenienceStoreDepositViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivitySmartDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout smartDepositTabLayout, ViewPager smartDepositViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartDepositTabLayout = smartDepositTabLayout;
    this.smartDepositViewPager = smartDepositViewPager;
  }

  public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

  @Nullable
  public ConvenienceStoreDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartDepositBinding>inflateInternal(inflater, R.layout.activity_smart_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySmartDepositBinding>inflateInternal(inflater, R.layout.activity_smart_deposit, null, false, component);
  }

  public static ActivitySmartDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_smart_deposit for the returned binding to
    // match this type.
    return (ActivitySmartDepositBinding)bind(component, view, R.layout.activity_smart_deposit);
  }
}
