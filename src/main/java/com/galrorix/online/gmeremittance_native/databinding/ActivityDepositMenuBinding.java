/*
 * Binds the activity_deposit_menu layout to a DepositMenuViewModel. It exposes five of the
 * layout's views as public final fields and keeps the current view model for getViewModel. The
 * inflate and bind factories create a binding from a LayoutInflater or attach one to an existing
 * view. The overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel and handles
 * rebinding.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel;

public abstract class ActivityDepositMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout depositMenuGuide;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final LinearLayout guideDepositBtn;

  @NonNull
  public final LinearLayout title;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected DepositMenuViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount sets how many
   * observable slots ViewDataBinding reserves for this layout.
   */
  protected ActivityDepositMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout depositMenuGuide, ImageView guideClose,
      LinearLayout guideDepositBtn, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.depositMenuGuide = depositMenuGuide;
    this.guideClose = guideClose;
    this.guideDepositBtn = guideDepositBtn;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable DepositMenuViewModel viewModel);

  @Nullable
  public DepositMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositMenuBinding>inflateInternal(inflater, R.layout.activity_deposit_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivityDepositMenuBinding>inflateInternal(inflater, R.layout.activity_deposit_menu, null, false, component);
  }

  public static ActivityDepositMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_deposit_menu for this cast to hold; the layout id selects
    // the binding class that is created or reused.
    return (ActivityDepositMenuBinding)bind(component, view, R.layout.activity_deposit_menu);
  }
}
