/*
 * Holds typed references to the views of the change-PIN layout R.layout.activity_change_pin_cdoe,
 * together with a bindable ActivityChangePinCodeViewModel. Callers get an instance from one of the
 * inflate overloads, which build the view tree, or from bind, which wraps a view already inflated
 * from that layout. Each path ends in a ViewDataBinding helper given that same layout id, and uses
 * DataBindingUtil's default component when none is supplied. The view fields are fixed at
 * construction and never reassigned. A subclass implements setViewModel and writes mViewModel,
 * while getViewModel only reads it back.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel;

/**
 * Abstract because setViewModel has no body here; a concrete subclass decides how view-model
 * changes are pushed into these views.
 */
public abstract class ActivityChangePinCdoeBinding extends ViewDataBinding {
  @NonNull
  public final GmeButton btnSubmit;

  @NonNull
  public final GmeErrorTextView confirmPasswordErrorTxt;

  @NonNull
  public final GmeTextView confirmPasswordText;

  @NonNull
  public final RelativeLayout genericToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout keypadBallon;

  @NonNull
  public final FrameLayout keypadContainer;

  @NonNull
  public final GmeErrorTextView newPasswordErrorTxt;

  @NonNull
  public final GmeTextView newPasswordText;

  @NonNull
  public final RelativeLayout rootViewChangePassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SecurityKeyboardView securityKeyboardConfirmPassword;

  @NonNull
  public final SecurityKeyboardView securityKeyboardNewPassword;

  @NonNull
  public final GmeTextView toolbarTitle;

  @Bindable
  protected ActivityChangePinCodeViewModel mViewModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass tracks, passed unchanged to the base class.
   */
  protected ActivityChangePinCdoeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GmeButton btnSubmit, GmeErrorTextView confirmPasswordErrorTxt, GmeTextView confirmPasswordText,
      RelativeLayout genericToolbar, ImageView ivBack, RelativeLayout keypadBallon,
      FrameLayout keypadContainer, GmeErrorTextView newPasswordErrorTxt, GmeTextView newPasswordText,
      RelativeLayout rootViewChangePassword, ScrollView scrollView,
      SecurityKeyboardView securityKeyboardConfirmPassword,
      SecurityKeyboardView securityKeyboardNewPassword, GmeTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.confirmPasswordErrorTxt = confirmPasswordErrorTxt;
    this.confirmPasswordText = confirmPasswordText;
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.keypadBallon = keypadBallon;
    this.keypadContainer = keypadContainer;
    this.newPasswordErrorTxt = newPasswordErrorTxt;
    this.newPasswordText = newPasswordText;
    this.rootViewChangePassword = rootViewChangePassword;
    this.scrollView = scrollView;
    this.securityKeyboardConfirmPassword = securityKeyboardConfirmPassword;
    this.securityKeyboardNewPassword = securityKeyboardNewPassword;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ActivityChangePinCodeViewModel viewModel);

  @Nullable
  public ActivityChangePinCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies the default binding component.
   */
  @NonNull
  public static ActivityChangePinCdoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinCdoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: when true the inflated tree is added to root,
    // and root also supplies the layout params.
    return ViewDataBinding.<ActivityChangePinCdoeBinding>inflateInternal(inflater, R.layout.activity_change_pin_cdoe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePinCdoeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinCdoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityChangePinCdoeBinding>inflateInternal(inflater, R.layout.activity_change_pin_cdoe, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere from this layout.
   */
  public static ActivityChangePinCdoeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePinCdoeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_change_pin_cdoe; passing the layout id
    // lets the base bind choose the matching binding.
    return (ActivityChangePinCdoeBinding)bind(component, view, R.layout.activity_change_pin_cdoe);
  }
}
