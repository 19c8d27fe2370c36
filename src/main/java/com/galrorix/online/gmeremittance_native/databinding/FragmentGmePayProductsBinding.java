/*
 * Connects the fragment_gme_pay_products layout to a GmePayProductsViewModel. The static inflate
 * and bind factories all go through ViewDataBinding helpers and produce an instance whose public
 * final fields hold the layout's views, while the view model sits in mViewModel. A concrete
 * subclass passes the located views through the protected constructor and implements setViewModel.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel;

public abstract class FragmentGmePayProductsBinding extends ViewDataBinding {
  @NonNull
  public final GmeTextView gmeTextView3;

  @NonNull
  public final RadioButton gridViewRdbtn;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RadioButton listViewRdbtn;

  @NonNull
  public final LinearLayout llBuyRewardPoints;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final GmeTextView rewardFooter;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final RecyclerView rewardsRv;

  @NonNull
  public final GmeTextView txtRewardPoints;

  @NonNull
  public final RadioGroup viewSelector;

  /**
   * The view model read on every refresh and every click by the subclass; it stays null until
   * setViewModel is called, and the subclass then ignores clicks.
   */
  @Bindable
  protected GmePayProductsViewModel mViewModel;

  /**
   * Receives views that are already located in the inflated layout and stores each one unchanged.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentGmePayProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GmeTextView gmeTextView3, RadioButton gridViewRdbtn, Guideline guideline2,
      RadioButton listViewRdbtn, LinearLayout llBuyRewardPoints, ConstraintLayout relativeLayout3,
      GmeTextView rewardFooter, ImageView rewardImageView, RecyclerView rewardsRv,
      GmeTextView txtRewardPoints, RadioGroup viewSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gmeTextView3 = gmeTextView3;
    this.gridViewRdbtn = gridViewRdbtn;
    this.guideline2 = guideline2;
    this.listViewRdbtn = listViewRdbtn;
    this.llBuyRewardPoints = llBuyRewardPoints;
    this.relativeLayout3 = relativeLayout3;
    this.rewardFooter = rewardFooter;
    this.rewardImageView = rewardImageView;
    this.rewardsRv = rewardsRv;
    this.txtRewardPoints = txtRewardPoints;
    this.viewSelector = viewSelector;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Passing null makes the
   * next refresh push null or default values into the bound views.
   */
  public abstract void setViewModel(@Nullable GmePayProductsViewModel viewModel);

  @Nullable
  public GmePayProductsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentGmePayProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot has the same meaning as in
    // LayoutInflater.inflate, so with false the caller must add the root view to the parent
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, using the explicitly
    // passed component.
    return ViewDataBinding.<FragmentGmePayProductsBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGmePayProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the result is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the parentless overload above.
    return ViewDataBinding.<FragmentGmePayProductsBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_products, null, false, component);
  }

  public static FragmentGmePayProductsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGmePayProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_gme_pay_products, because the layout id passed
    // here selects which binding class is built.
    return (FragmentGmePayProductsBinding)bind(component, view, R.layout.fragment_gme_pay_products);
  }
}
