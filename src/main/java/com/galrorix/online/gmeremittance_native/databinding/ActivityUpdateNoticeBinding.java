/*
 * Declares the typed binding for the update notice layout, exposing its two image views and
 * holding a NoticeViewModel that supplies the notice text. The inflate and bind overloads all
 * resolve to R.layout.activity_update_notice, using DataBindingUtil's default component when none
 * is passed. setViewModel is left to the implementing subclass, which marks the binding dirty and
 * schedules a rebind.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel.NoticeViewModel;

public abstract class ActivityUpdateNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Null until setViewModel runs; the subclass reads it during each binding pass.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  protected ActivityUpdateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imageView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }

  /**
   * Implementations store the argument in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the new view takes the parent's layout params
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateNoticeBinding>inflateInternal(inflater, R.layout.activity_update_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityUpdateNoticeBinding>inflateInternal(inflater, R.layout.activity_update_notice, null, false, component);
  }

  public static ActivityUpdateNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout instead of inflating; the cast assumes the runtime
    // maps this layout id to this type.
    return (ActivityUpdateNoticeBinding)bind(component, view, R.layout.activity_update_notice);
  }
}
