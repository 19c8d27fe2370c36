/*
 * Declares the typed binding for the smart deposit guide layout: it exposes the layout's toolbar,
 * back, cancel, title and OK views as final fields and holds the bound view model. Every static
 * inflate and bind overload resolves to R.layout.activity_smart_deposit_guide through
 * ViewDataBinding, using DataBindingUtil's default component when none is passed. setViewModel is
 * abstract, so storing the view model and scheduling a rebind are left to the implementing
 * subclass.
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
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel;

public abstract class ActivitySmartDepositGuideBinding extends ViewDataBinding {
  @NonNull
  public final GmeTextView btnOk;

  @NonNull
  public final RelativeLayout genericToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GmeTextView ivCancel;

  @NonNull
  public final GmeTextView toolbarTitle;

  @Bindable
  protected SmartDepositGuideViewModel mViewModel;

  protected ActivitySmartDepositGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeTextView btnOk, RelativeLayout genericToolbar, ImageView ivBack,
      GmeTextView ivCancel, GmeTextView toolbarTitle) {
    // The local field count tells the base class how many observable fields to track; the
    // implementing subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable SmartDepositGuideViewModel viewModel);

  @Nullable
  public SmartDepositGuideViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater gives the new view the parent's
    // layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartDepositGuideBinding>inflateInternal(inflater, R.layout.activity_smart_deposit_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartDepositGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<ActivitySmartDepositGuideBinding>inflateInternal(inflater, R.layout.activity_smart_deposit_guide, null, false, component);
  }

  public static ActivitySmartDepositGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartDepositGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the runtime maps this layout id to this binding type.
    return (ActivitySmartDepositGuideBinding)bind(component, view, R.layout.activity_smart_deposit_guide);
  }
}
