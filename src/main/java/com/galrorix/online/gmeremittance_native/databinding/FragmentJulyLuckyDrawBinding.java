/*
 * Holds references to the lottie animation view and the main container of the
 * fragment_july_lucky_draw layout plus a JulyLuckyDrawViewModel variable. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory passes the same layout id to the data binding library, which returns the concrete
 * subclass that supplies the two views and implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel;

public abstract class FragmentJulyLuckyDrawBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout mainView;

  /**
   * No method of this class writes it, so it is assigned only through setViewModel in a subclass;
   * getViewModel returns it as is.
   */
  @Bindable
  protected JulyLuckyDrawViewModel mViewModel;

  protected FragmentJulyLuckyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, LinearLayout mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.mainView = mainView;
  }

  public abstract void setViewModel(@Nullable JulyLuckyDrawViewModel viewModel);

  @Nullable
  public JulyLuckyDrawViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentJulyLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJulyLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJulyLuckyDrawBinding>inflateInternal(inflater, R.layout.fragment_july_lucky_draw, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root carries no layout parameters from a container.
   */
  @NonNull
  public static FragmentJulyLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJulyLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJulyLuckyDrawBinding>inflateInternal(inflater, R.layout.fragment_july_lucky_draw, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout elsewhere, using the default binding component.
   */
  public static FragmentJulyLuckyDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJulyLuckyDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJulyLuckyDrawBinding)bind(component, view, R.layout.fragment_july_lucky_draw);
  }
}
