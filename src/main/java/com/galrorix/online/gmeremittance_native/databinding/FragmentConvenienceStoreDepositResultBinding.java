/*
 * Declares the typed binding for the fragment_convenience_store_deposit_result layout, holding a
 * ConvenienceStoreDepositViewModel that a subclass applies through setViewModel. The static
 * inflate and bind methods create an instance either by inflating that layout or by attaching to a
 * view already inflated from it. Overloads without a component argument delegate to the deprecated
 * ones using DataBindingUtil's default component.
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
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

public abstract class FragmentConvenienceStoreDepositResultBinding extends ViewDataBinding {
  @Bindable
  protected ConvenienceStoreDepositViewModel mViewModel;

  protected FragmentConvenienceStoreDepositResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

  @Nullable
  public ConvenienceStoreDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConvenienceStoreDepositResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false yields a view that is not yet in any hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvenienceStoreDepositResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConvenienceStoreDepositResultBinding>inflateInternal(inflater, R.layout.fragment_convenience_store_deposit_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConvenienceStoreDepositResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvenienceStoreDepositResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is fixed to null and attachToRoot to false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentConvenienceStoreDepositResultBinding>inflateInternal(inflater, R.layout.fragment_convenience_store_deposit_result, null, false, component);
  }

  @NonNull
  public static FragmentConvenienceStoreDepositResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConvenienceStoreDepositResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // fragment_convenience_store_deposit_result, the layout id passed in.
    return (FragmentConvenienceStoreDepositResultBinding)bind(component, view, R.layout.fragment_convenience_store_deposit_result);
  }
}
