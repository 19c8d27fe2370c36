/*
 * Declares the view fields and view model slot for the activity_gme_pay_order_detail layout, plus
 * static factories that inflate that layout or wrap an existing view of it. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id. The concrete
 * subclass registered for the layout maps the views, passes them to this constructor and
 * implements setViewModel. The view fields are final and are filled exactly once here.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel;

public abstract class ActivityGmePayOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View exrateDivider;

  @NonNull
  public final LinearLayout exrateLayout;

  @NonNull
  public final RelativeLayout genericToolbar;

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
  public final GmeTextView orderReceiveLbl;

  @NonNull
  public final View serviceFeeDivider;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final GmeTextView toolbarTitle;

  @NonNull
  public final View totalAmountDivider;

  @NonNull
  public final View totalSentAmountDivider;

  @NonNull
  public final LinearLayout totalSentAmountLayout;

  @NonNull
  public final GmeTextView transferLabel;

  @NonNull
  public final GmeTextView tvMobileNo;

  @NonNull
  public final GmeTextView tvOrderDate;

  @NonNull
  public final GmeTextView tvOrderDateLabel;

  @NonNull
  public final GmeTextView tvOrderReceiveDateText;

  @NonNull
  public final GmeTextView tvOrderType;

  @NonNull
  public final GmeTextView tvProductName;

  @NonNull
  public final GmeTextView tvProductPoint;

  @NonNull
  public final GmeTextView tvReceiver;

  /**
   * Current view model; the subclass assigns it in setViewModel and reads it when binding, and
   * getViewModel returns it, null until one is set.
   */
  @Bindable
  protected GmePayOrderDetailViewModel mViewModel;

  /**
   * Parameters are assigned to fields by position, so a subclass must pass each cast view in
   * exactly this sequence or fields receive the wrong views; _localFieldCount sizes the base
   * class's observable slots.
   */
  protected ActivityGmePayOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View exrateDivider, LinearLayout exrateLayout,
      RelativeLayout genericToolbar, ImageView ivBack, ImageView logo, GmeTextView mobileLabel,
      LinearLayout nameContainer, LinearLayout notForHome, GmeTextView orderReceiveLbl,
      View serviceFeeDivider, LinearLayout serviceFeeLayout, GmeTextView toolbarTitle,
      View totalAmountDivider, View totalSentAmountDivider, LinearLayout totalSentAmountLayout,
      GmeTextView transferLabel, GmeTextView tvMobileNo, GmeTextView tvOrderDate,
      GmeTextView tvOrderDateLabel, GmeTextView tvOrderReceiveDateText, GmeTextView tvOrderType,
      GmeTextView tvProductName, GmeTextView tvProductPoint, GmeTextView tvReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exrateDivider = exrateDivider;
    this.exrateLayout = exrateLayout;
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.logo = logo;
    this.mobileLabel = mobileLabel;
    this.nameContainer = nameContainer;
    this.notForHome = notForHome;
    this.orderReceiveLbl = orderReceiveLbl;
    this.serviceFeeDivider = serviceFeeDivider;
    this.serviceFeeLayout = serviceFeeLayout;
    this.toolbarTitle = toolbarTitle;
    this.totalAmountDivider = totalAmountDivider;
    this.totalSentAmountDivider = totalSentAmountDivider;
    this.totalSentAmountLayout = totalSentAmountLayout;
    this.transferLabel = transferLabel;
    this.tvMobileNo = tvMobileNo;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateLabel = tvOrderDateLabel;
    this.tvOrderReceiveDateText = tvOrderReceiveDateText;
    this.tvOrderType = tvOrderType;
    this.tvProductName = tvProductName;
    this.tvProductPoint = tvProductPoint;
    this.tvReceiver = tvReceiver;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind along with storing
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable GmePayOrderDetailViewModel viewModel);

  @Nullable
  public GmePayOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGmePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only types the result; the binding instance comes from whichever class is
    // registered for this layout id.
    return ViewDataBinding.<ActivityGmePayOrderDetailBinding>inflateInternal(inflater, R.layout.activity_gme_pay_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGmePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved until the caller
    // adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGmePayOrderDetailBinding>inflateInternal(inflater, R.layout.activity_gme_pay_order_detail, null, false, component);
  }

  public static ActivityGmePayOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGmePayOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must come from
    // activity_gme_pay_order_detail.
    return (ActivityGmePayOrderDetailBinding)bind(component, view, R.layout.activity_gme_pay_order_detail);
  }
}
