/*
 * Binds the activity_gme_pay layout to a GmePayViewModel. It exposes the layout's ViewPager and
 * CustomSwipeRefreshLayout as public final fields and holds the current view model for
 * getViewModel. Static inflate and bind factories create the binding from a LayoutInflater or
 * attach it to an existing view. The shorter overloads delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, leaving dirty-flag handling and
 * rebinding to the concrete subclass.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomSwipeRefreshLayout;
import com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel;

public abstract class ActivityGmePayBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager gmePayViewPager;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected GmePayViewModel mViewModel;

  /**
   * Only stores the resolved views; _localFieldCount is forwarded so ViewDataBinding can reserve
   * the observable slots the subclass uses.
   */
  protected ActivityGmePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager gmePayViewPager, CustomSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gmePayViewPager = gmePayViewPager;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable GmePayViewModel viewModel);

  @Nullable
  public GmePayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGmePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGmePayBinding>inflateInternal(inflater, R.layout.activity_gme_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGmePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGmePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // attach it.
    return ViewDataBinding.<ActivityGmePayBinding>inflateInternal(inflater, R.layout.activity_gme_pay, null, false, component);
  }

  public static ActivityGmePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGmePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_gme_pay, whose layout id picks the
    // binding class that is created or reused.
    return (ActivityGmePayBinding)bind(component, view, R.layout.activity_gme_pay);
  }
}
