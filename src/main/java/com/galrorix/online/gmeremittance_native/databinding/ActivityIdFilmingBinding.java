/*
 * Declares the binding type for the activity_id_filming layout. It exposes the control frame, the
 * capture button, the result image and the AutoFitTextureView as final fields, and holds a
 * bindable FilmingIdViewModel for its subclass to apply. The inflate and bind overloads use the
 * default DataBindingComponent unless one is given, and hand off to ViewDataBinding to build and
 * cast the object for this layout.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.AutoFitTextureView;
import com.galrorix.online.gmeremittance_native.signup.viewmodel.FilmingIdViewModel;

/**
 * Abstract because setViewModel and the work of binding values to views are left to the subclass
 * the library creates.
 */
public abstract class ActivityIdFilmingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout control;

  @NonNull
  public final Button picture;

  @NonNull
  public final ImageView pictureResult;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Set by the subclass in setViewModel and returned as is by getViewModel, so it is null until
   * one is set.
   */
  @Bindable
  protected FilmingIdViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The four views arrive
   * already resolved from the layout.
   */
  protected ActivityIdFilmingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout control, Button picture, ImageView pictureResult, AutoFitTextureView texture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.control = control;
    this.picture = picture;
    this.pictureResult = pictureResult;
    this.texture = texture;
  }

  public abstract void setViewModel(@Nullable FilmingIdViewModel viewModel);

  @Nullable
  public FilmingIdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIdFilmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdFilmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent supplies layout params only and the root isn't added to
    // it.
    return ViewDataBinding.<ActivityIdFilmingBinding>inflateInternal(inflater, R.layout.activity_id_filming, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIdFilmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdFilmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdFilmingBinding>inflateInternal(inflater, R.layout.activity_id_filming, null, false, component);
  }

  @NonNull
  public static ActivityIdFilmingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdFilmingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_id_filming layout.
    return (ActivityIdFilmingBinding)bind(component, view, R.layout.activity_id_filming);
  }
}
