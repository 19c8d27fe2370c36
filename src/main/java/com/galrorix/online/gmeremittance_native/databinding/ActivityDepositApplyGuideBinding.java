/*
 * Binds the activity_deposit_apply_guide layout to a DepositApplyGuideViewModel. It exposes seven
 * of the layout's views as public final fields and holds the current view model for getViewModel.
 * Static inflate and bind factories create or attach the binding. The overloads without a
 * component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the concrete subclass
 * decides how a new view model marks the binding dirty and schedules a rebind.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel;

public abstract class ActivityDepositApplyGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GmeButton btnGuideConfirm;

  @NonNull
  public final GmeButton btnSubmit;

  @NonNull
  public final ConstraintLayout depositMenuGuide;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final RelativeLayout title;

  /**
   * Holds the view model last passed to setViewModel in the subclass; it stays null until one is
   * set, and getViewModel returns it as is.
   */
  @Bindable
  protected DepositApplyGuideViewModel mViewModel;

  /**
   * The caller passes the views already looked up from the inflated tree, so this constructor only
   * stores them; _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityDepositApplyGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView back, GmeButton btnGuideConfirm,
      GmeButton btnSubmit, ConstraintLayout depositMenuGuide, ImageView guideClose,
      RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.back = back;
    this.btnGuideConfirm = btnGuideConfirm;
    this.btnSubmit = btnSubmit;
    this.depositMenuGuide = depositMenuGuide;
    this.guideClose = guideClose;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable DepositApplyGuideViewModel viewModel);

  @Nullable
  public DepositApplyGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepositApplyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositApplyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast,
    // always inflating activity_deposit_apply_guide whatever root is given.
    return ViewDataBinding.<ActivityDepositApplyGuideBinding>inflateInternal(inflater, R.layout.activity_deposit_apply_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositApplyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositApplyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityDepositApplyGuideBinding>inflateInternal(inflater, R.layout.activity_deposit_apply_guide, null, false, component);
  }

  public static ActivityDepositApplyGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositApplyGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_deposit_apply_guide; the layout id
    // passed here selects which binding class is created or reused for that view.
    return (ActivityDepositApplyGuideBinding)bind(component, view, R.layout.activity_deposit_apply_guide);
  }
}
