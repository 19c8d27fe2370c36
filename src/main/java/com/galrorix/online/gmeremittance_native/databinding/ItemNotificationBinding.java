/*
 * Defines what callers see of the item_notification layout binding. It exposes public references
 * to a menuBtn image view and a noticeTitle text view, plus two bindable variables, a
 * NotificationListViewModel and a GmeNotificationEntity. A concrete subclass implements their
 * setters, while the getters return the stored fields. The static inflate methods build the view
 * tree and its binding, and bind attaches to an existing tree, both defaulting to
 * DataBindingUtil's default component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Protected so the concrete binding can assign it; getViewModel returns the last value set,
   * possibly null.
   */
  @Bindable
  protected NotificationListViewModel mViewModel;

  /**
   * Assigned by the subclass's setItem and returned as is by getItem.
   */
  @Bindable
  protected GmeNotificationEntity mItem;

  /**
   * The subclass takes menuBtn and noticeTitle from its mapped bindings array in this parameter
   * order and passes _localFieldCount straight to ViewDataBinding.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuBtn, TextView noticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBtn = menuBtn;
    this.noticeTitle = noticeTitle;
  }

  public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);

  @Nullable
  public NotificationListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable GmeNotificationEntity item);

  @Nullable
  public GmeNotificationEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification and returns the binding for its root, cast to
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is detached.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the item_notification layout id to look up the binding for a view that is already
    // inflated.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
