/*
 * Declares the typed binding for the web layout, exposing a WebView, toolbarTitle, ivBack, the
 * deleteGmeAccount and more text views and a LinearLayout field named include, plus a
 * TermViewModel. Every inflate and bind overload resolves to R.layout.activity_web, using
 * DataBindingUtil's default component when none is given. setViewModel is abstract, so storing the
 * view model and scheduling a rebind are the implementing subclass's job.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final GmeTextView deleteGmeAccount;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GmeTextView more;

  @NonNull
  public final GmeTextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, null before the
   * first set.
   */
  @Bindable
  protected TermViewModel mViewModel;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GmeTextView deleteGmeAccount, LinearLayout include, ImageView ivBack, GmeTextView more,
      GmeTextView toolbarTitle, WebView webView) {
    // The local field count from the implementing subclass tells the base class how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteGmeAccount = deleteGmeAccount;
    this.include = include;
    this.ivBack = ivBack;
    this.more = more;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable TermViewModel viewModel);

  @Nullable
  public TermViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view gets the parent's layout
    // params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_web; the cast assumes the runtime maps that
    // layout id to this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
