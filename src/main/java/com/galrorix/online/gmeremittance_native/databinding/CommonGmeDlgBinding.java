/*
 * Declares the mainView field and the CommonDialogViewModel holder for the common_gme_dlg layout,
 * along with static inflate and bind factories. A subclass supplies the views through the
 * protected constructor and implements setViewModel, which is the only code that writes
 * mViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel;

public abstract class CommonGmeDlgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainView;

  @Bindable
  protected CommonDialogViewModel mViewModel;

  protected CommonGmeDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainView) {
    // _localFieldCount tells the base class how many observed slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
  }

  public abstract void setViewModel(@Nullable CommonDialogViewModel viewModel);

  @Nullable
  public CommonDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonGmeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGmeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonGmeDlgBinding>inflateInternal(inflater, R.layout.common_gme_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static CommonGmeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGmeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<CommonGmeDlgBinding>inflateInternal(inflater, R.layout.common_gme_dlg, null, false, component);
  }

  @NonNull
  public static CommonGmeDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonGmeDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from common_gme_dlg for the cast to this type to hold.
    return (CommonGmeDlgBinding)bind(component, view, R.layout.common_gme_dlg);
  }
}
