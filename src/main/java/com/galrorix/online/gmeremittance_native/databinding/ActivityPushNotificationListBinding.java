/*
 * Declares the back button, tab layout and view pager of activity_push_notification_list and a
 * bindable view model slot, with static factories that inflate the layout or attach to an existing
 * view; a subclass implements setViewModel.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel;

/**
 * Binding for the activity_push_notification_list layout: a title bar, and the tabs and pager of
 * the notices and notifications.
 */
public abstract class ActivityPushNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout noticeTabLayout;

  @NonNull
  public final ViewPager noticeViewPager;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected PushMessageListViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass may observe; the three views
   * arrive already found.
   */
  protected ActivityPushNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TabLayout noticeTabLayout, ViewPager noticeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.noticeTabLayout = noticeTabLayout;
    this.noticeViewPager = noticeViewPager;
  }

  public abstract void setViewModel(@Nullable PushMessageListViewModel viewModel);

  @Nullable
  public PushMessageListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_push_notification_list and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<ActivityPushNotificationListBinding>inflateInternal(inflater, R.layout.activity_push_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityPushNotificationListBinding>inflateInternal(inflater, R.layout.activity_push_notification_list, null, false, component);
  }

  public static ActivityPushNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this binding type does not hold.
    return (ActivityPushNotificationListBinding)bind(component, view, R.layout.activity_push_notification_list);
  }
}
