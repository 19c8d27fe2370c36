/*
 * Holds typed references to the views of the convenience-store receipt layout
 * R.layout.activity_convenience_receipt, plus a bindable ConvenienceStoreReceiptViewModel.
 * Instances come from the inflate overloads, which build the view tree, or from bind, which wraps
 * a view already inflated from that layout. Each path ends in a ViewDataBinding helper given the
 * same layout id, and uses DataBindingUtil's default component when none is supplied. The view
 * fields are set once in the constructor. setViewModel is left to a subclass, which decides how
 * view-model data reaches these views.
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
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel;

/**
 * Abstract because setViewModel has no body here.
 */
public abstract class ActivityConvenienceReceiptBinding extends ViewDataBinding {
  @NonNull
  public final GmeButton btnSubmit;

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

  @NonNull
  public final View totalSentAmountDivider;

  @NonNull
  public final GmeTextView transferLabel;

  @NonNull
  public final GmeTextView tvAccNo;

  @NonNull
  public final GmeTextView tvMobileNo;

  @NonNull
  public final GmeTextView tvReceiverName2;

  @NonNull
  public final GmeTextView tvTotalSentAmount;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected ConvenienceStoreReceiptViewModel mViewModel;

  /**
   * Views arrive already resolved; _localFieldCount is the number of observed fields, passed
   * unchanged to the base class.
   */
  protected ActivityConvenienceReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeButton btnSubmit, ImageView imageView6, ImageView ivBack,
      ImageView logo, GmeTextView mobileLabel, LinearLayout nameContainer,
      LinearLayout notForHome, GmeTextView receiverLabel, LinearLayout relativeLayout4,
      GmeTextView toolbarTitle, View totalSentAmountDivider, GmeTextView transferLabel,
      GmeTextView tvAccNo, GmeTextView tvMobileNo, GmeTextView tvReceiverName2,
      GmeTextView tvTotalSentAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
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
    this.transferLabel = transferLabel;
    this.tvAccNo = tvAccNo;
    this.tvMobileNo = tvMobileNo;
    this.tvReceiverName2 = tvReceiverName2;
    this.tvTotalSentAmount = tvTotalSentAmount;
  }

  public abstract void setViewModel(@Nullable ConvenienceStoreReceiptViewModel viewModel);

  @Nullable
  public ConvenienceStoreReceiptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConvenienceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload of the four-argument inflate that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvenienceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: when true the new tree is added to root, and
    // root also supplies the layout params.
    return ViewDataBinding.<ActivityConvenienceReceiptBinding>inflateInternal(inflater, R.layout.activity_convenience_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvenienceReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConvenienceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityConvenienceReceiptBinding>inflateInternal(inflater, R.layout.activity_convenience_receipt, null, false, component);
  }

  public static ActivityConvenienceReceiptBinding bind(@NonNull View view) {
    // For a view already inflated from activity_convenience_receipt.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvenienceReceiptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout; the layout id lets the base
    // bind choose the matching binding.
    return (ActivityConvenienceReceiptBinding)bind(component, view, R.layout.activity_convenience_receipt);
  }
}
