/*
 * Holds direct references to the views of the activity_apply_deposit layout, plus the
 * ApplyDepositViewModel bound to it, and offers static factories that either inflate that layout
 * or wrap a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_apply_deposit, so the object returned is a
 * concrete subclass made by the data binding library. The constructor here only stores the views
 * it is handed. Callers read the public view fields directly and change the bound model through
 * setViewModel, which the subclass implements.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel;

public abstract class ActivityApplyDepositBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole life. amountFormInputField with inputError and
   * guideAmountFormInputField with guideInputError are separate views, so code that changes one
   * pair leaves the other untouched.
   */
  @NonNull
  public final LinearLayout amountDepositArea;

  @NonNull
  public final GmeEditText amountFormInputField;

  @NonNull
  public final ImageView applyCompleteArrow;

  @NonNull
  public final LinearLayout applyCompleteGuide;

  @NonNull
  public final ImageView applyCompleteGuideClose;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout arrowArea;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GmeButton btnGuideApply;

  @NonNull
  public final ConstraintLayout depositMenuGuide;

  @NonNull
  public final RelativeLayout gmeWallet;

  @NonNull
  public final GmeEditText guideAmountFormInputField;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final TextView guideInputError;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected ApplyDepositViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. The
   * remaining arguments are views the subclass has already found, and they are stored in the order
   * they are passed.
   */
  protected ActivityApplyDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountDepositArea, GmeEditText amountFormInputField,
      ImageView applyCompleteArrow, LinearLayout applyCompleteGuide,
      ImageView applyCompleteGuideClose, ImageView arrow, RelativeLayout arrowArea, ImageView back,
      GmeButton btnGuideApply, ConstraintLayout depositMenuGuide, RelativeLayout gmeWallet,
      GmeEditText guideAmountFormInputField, ImageView guideClose, TextView guideInputError,
      TextView inputError, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDepositArea = amountDepositArea;
    this.amountFormInputField = amountFormInputField;
    this.applyCompleteArrow = applyCompleteArrow;
    this.applyCompleteGuide = applyCompleteGuide;
    this.applyCompleteGuideClose = applyCompleteGuideClose;
    this.arrow = arrow;
    this.arrowArea = arrowArea;
    this.back = back;
    this.btnGuideApply = btnGuideApply;
    this.depositMenuGuide = depositMenuGuide;
    this.gmeWallet = gmeWallet;
    this.guideAmountFormInputField = guideAmountFormInputField;
    this.guideClose = guideClose;
    this.guideInputError = guideInputError;
    this.inputError = inputError;
    this.title = title;
  }

  /**
   * Abstract because storing the model and scheduling a rebind is the subclass's job. The
   * annotation allows null, which unbinds the model.
   */
  public abstract void setViewModel(@Nullable ApplyDepositViewModel viewModel);

  @Nullable
  public ApplyDepositViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_apply_deposit using root for layout params, adds
    // it to root only when attachToRoot is true, and returns the binding for its root view.
    return ViewDataBinding.<ActivityApplyDepositBinding>inflateInternal(inflater, R.layout.activity_apply_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and has no parent layout params. The
    // caller must add it somewhere, for example with setContentView.
    return ViewDataBinding.<ActivityApplyDepositBinding>inflateInternal(inflater, R.layout.activity_apply_deposit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_apply_deposit instead of inflating a new one, so
   * the view must be the root of that layout.
   */
  public static ActivityApplyDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyDepositBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyDepositBinding)bind(component, view, R.layout.activity_apply_deposit);
  }
}
