/*
 * Connects the fragment_gme_pay_term layout to two variables, a TermViewModel and a TermUrl, and
 * exposes the toolbar, back image, cancel text, checkbox and title as public final fields. The
 * static inflate and bind factories build the instance through ViewDataBinding helpers. A concrete
 * subclass fills the fields through the protected constructor and implements both setters, each of
 * which stores its value and schedules a refresh.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.term.model.TermUrl;
import com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel;

public abstract class FragmentGmePayTermBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout genericToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GmeTextView ivCancel;

  @NonNull
  public final CheckBox neverSeeAgainCheck;

  @NonNull
  public final GmeTextView toolbarTitle;

  /**
   * Null until setViewModel is called; while it is null the subclass ignores clicks.
   */
  @Bindable
  protected TermViewModel mViewModel;

  /**
   * Set independently of the view model and null until setTerm is called.
   */
  @Bindable
  protected TermUrl mTerm;

  /**
   * The view arguments arrive already located in the inflated layout. _localFieldCount is the
   * number of observable slots the subclass uses.
   */
  protected FragmentGmePayTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout genericToolbar, ImageView ivBack, GmeTextView ivCancel, CheckBox neverSeeAgainCheck,
      GmeTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.neverSeeAgainCheck = neverSeeAgainCheck;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable TermViewModel viewModel);

  @Nullable
  public TermViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the term, notifies observers of property 2 and requests a rebind.
   */
  public abstract void setTerm(@Nullable TermUrl term);

  @Nullable
  public TermUrl getTerm() {
    return mTerm;
  }

  @NonNull
  public static FragmentGmePayTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_gme_pay_term and builds its binding with the passed
    // component.
    return ViewDataBinding.<FragmentGmePayTermBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_term, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGmePayTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGmePayTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: null root and false, so the caller attaches the root view.
    return ViewDataBinding.<FragmentGmePayTermBinding>inflateInternal(inflater, R.layout.fragment_gme_pay_term, null, false, component);
  }

  public static FragmentGmePayTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGmePayTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_gme_pay_term.
    return (FragmentGmePayTermBinding)bind(component, view, R.layout.fragment_gme_pay_term);
  }
}
