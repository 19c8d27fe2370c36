/*
 * Holds the views of the activity_apply_deposit_complete layout that code reaches directly: two
 * buttons, a guide container, a close icon and an arrow. It also holds the
 * ApplyDepositCompleteViewModel bound to them. The static inflate and bind factories all route to
 * the data binding library with R.layout.activity_apply_deposit_complete, which returns the
 * concrete subclass that fills in these fields and implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel;

public abstract class ActivityApplyDepositCompleteBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, so each binding keeps the same view
   * objects for its lifetime.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final GmeButton btnGuideConfirm;

  @NonNull
  public final GmeButton btnSubmit;

  @NonNull
  public final ConstraintLayout depositCompleteGuide;

  @NonNull
  public final ImageView guideClose;

  /**
   * Assigned by the subclass in setViewModel. It stays null until then, and getViewModel returns
   * whatever was last set, including null.
   */
  @Bindable
  protected ApplyDepositCompleteViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * stored in the order given.
   */
  protected ActivityApplyDepositCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, GmeButton btnGuideConfirm, GmeButton btnSubmit,
      ConstraintLayout depositCompleteGuide, ImageView guideClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.btnGuideConfirm = btnGuideConfirm;
    this.btnSubmit = btnSubmit;
    this.depositCompleteGuide = depositCompleteGuide;
    this.guideClose = guideClose;
  }

  public abstract void setViewModel(@Nullable ApplyDepositCompleteViewModel viewModel);

  @Nullable
  public ApplyDepositCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApplyDepositCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyDepositCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only if attachToRoot is true. The
    // default-component overload above passes the global DataBindingComponent, which may be null.
    return ViewDataBinding.<ActivityApplyDepositCompleteBinding>inflateInternal(inflater, R.layout.activity_apply_deposit_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyDepositCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyDepositCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller decides where
    // to add it.
    return ViewDataBinding.<ActivityApplyDepositCompleteBinding>inflateInternal(inflater, R.layout.activity_apply_deposit_complete, null, false, component);
  }

  public static ActivityApplyDepositCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyDepositCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must be the root of an activity_apply_deposit_complete layout,
    // instead of inflating a new one.
    return (ActivityApplyDepositCompleteBinding)bind(component, view, R.layout.activity_apply_deposit_complete);
  }
}
