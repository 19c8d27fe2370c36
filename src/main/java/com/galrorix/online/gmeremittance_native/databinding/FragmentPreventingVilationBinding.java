/*
 * Declares the typed handle for the fragment_preventing_vilation layout. It holds the layout's
 * check box, its status image and the PreventingViolationViewModel they show, and leaves
 * setViewModel and the binding logic to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel;

public abstract class FragmentPreventingVilationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkCustomer;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Returned by getViewModel and may be null. In the shown code, only the subclass's setViewModel
   * assigns it.
   */
  @Bindable
  protected PreventingViolationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. The
   * two views are the ones the subclass picks out of its mapped binding array.
   */
  protected FragmentPreventingVilationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkCustomer, ImageView imgStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCustomer = checkCustomer;
    this.imgStatus = imgStatus;
  }

  /**
   * Accepts null. The subclass then treats the check state as false.
   */
  public abstract void setViewModel(@Nullable PreventingViolationViewModel viewModel);

  @Nullable
  public PreventingViolationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPreventingVilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreventingVilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreventingVilationBinding>inflateInternal(inflater, R.layout.fragment_preventing_vilation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreventingVilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreventingVilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<FragmentPreventingVilationBinding>inflateInternal(inflater, R.layout.fragment_preventing_vilation, null, false, component);
  }

  public static FragmentPreventingVilationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreventingVilationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_preventing_vilation, so that
    // the base lookup yields a binding of this type.
    return (FragmentPreventingVilationBinding)bind(component, view, R.layout.fragment_preventing_vilation);
  }
}
