/*
 * Binds the international top-up receipt screen's layout to a ViewModelInternationalTopUpReceipt.
 * Each view with an id is exposed as a public final field, and the bound model is held in
 * mViewModel. Callers get an instance from inflate, which builds
 * R.layout.activity_international_top_up_recipient, or from bind, which wraps a view tree that
 * already exists. The concrete subclass implements setViewModel and decides what each view shows.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt;

public abstract class ActivityInternationalTopUpRecipientBinding extends ViewDataBinding {
  @NonNull
  public final GmeButton btnSubmit;

  @NonNull
  public final GmeTextView gmeTextView8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GmeTextView mobileLabel;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout notForHome;

  @NonNull
  public final GmeTextView receiverLabel;

  @NonNull
  public final LinearLayout relativeLayout4;

  @NonNull
  public final GmeTextView toolbarTitle;

  /**
   * Typed as a plain View rather than a widget, so callers can only use View methods on it without
   * casting.
   */
  @NonNull
  public final View totalSentAmountDivider;

  @NonNull
  public final GmeTextView transferDetail;

  @NonNull
  public final GmeTextView transferLabel;

  @NonNull
  public final GmeTextView tvAccNo;

  @NonNull
  public final GmeTextView tvMobileNo;

  @NonNull
  public final GmeTextView tvPayoutAmount;

  @NonNull
  public final GmeTextView tvReceiverName2;

  @NonNull
  public final GmeTextView tvTotalSentAmount;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ViewModelInternationalTopUpReceipt mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve. Each view argument
   * is stored as passed, so a field never changes for the life of the binding.
   */
  protected ActivityInternationalTopUpRecipientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeButton btnSubmit, GmeTextView gmeTextView8, ImageView imageView6,
      ImageView ivBack, ImageView logo, GmeTextView mobileLabel, LinearLayout nameContainer,
      LinearLayout notForHome, GmeTextView receiverLabel, LinearLayout relativeLayout4,
      GmeTextView toolbarTitle, View totalSentAmountDivider, GmeTextView transferDetail,
      GmeTextView transferLabel, GmeTextView tvAccNo, GmeTextView tvMobileNo,
      GmeTextView tvPayoutAmount, GmeTextView tvReceiverName2, GmeTextView tvTotalSentAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.gmeTextView8 = gmeTextView8;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.logo = logo;
    this.mobileLabel = mobileLabel;
    this.nameContainer = nameContainer;
    this.notForHome = notForHome;
    this.receiverLabel = receiverLabel;
    this.relativeLayout4 = relativeLayout4;
    this.toolbarTitle = toolbarTitle;
    this.totalSentAmountDivider = totalSentAmountDivider;
    this.transferDetail = transferDetail;
    this.transferLabel = transferLabel;
    this.tvAccNo = tvAccNo;
    this.tvMobileNo = tvMobileNo;
    this.tvPayoutAmount = tvPayoutAmount;
    this.tvReceiverName2 = tvReceiverName2;
    this.tvTotalSentAmount = tvTotalSentAmount;
  }

  /**
   * The subclass stores the model and schedules the views to refresh from it.
   */
  public abstract void setViewModel(@Nullable ViewModelInternationalTopUpReceipt viewModel);

  @Nullable
  public ViewModelInternationalTopUpReceipt getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityInternationalTopUpRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class inflates this layout and returns the binding created for it. component may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ActivityInternationalTopUpRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternationalTopUpRecipientBinding>inflateInternal(inflater, R.layout.activity_international_top_up_recipient, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityInternationalTopUpRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternationalTopUpRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternationalTopUpRecipientBinding>inflateInternal(inflater, R.layout.activity_international_top_up_recipient, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new tree.
   */
  public static ActivityInternationalTopUpRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternationalTopUpRecipientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's tree was inflated from this same layout.
    return (ActivityInternationalTopUpRecipientBinding)bind(component, view, R.layout.activity_international_top_up_recipient);
  }
}
