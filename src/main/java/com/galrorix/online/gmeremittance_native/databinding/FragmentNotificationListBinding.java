/*
 * Binding handle for the fragment_notification_list layout, giving typed access to its
 * notificationSearchType Spinner and search EditText and holding a NotificationListViewModel for
 * the layout's expressions. The inflate and bind factories all end in ViewDataBinding's machinery
 * keyed to this layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel;

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final Spinner notificationSearchType;

  @NonNull
  public final EditText search;

  /**
   * Read by the subclass during each rebind; getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected NotificationListViewModel mViewModel;

  protected FragmentNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner notificationSearchType, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSearchType = notificationSearchType;
    this.search = search;
  }

  /**
   * Left abstract so the subclass can both store the value and set the dirty bit that makes the
   * next pass re-read every LiveData from it.
   */
  public abstract void setViewModel(@Nullable NotificationListViewModel viewModel);

  @Nullable
  public NotificationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_notification_list under root, attaching it only
    // when attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, null, false, component);
  }

  public static FragmentNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_notification_list layout, since the
    // binding is looked up by that layout id.
    return (FragmentNotificationListBinding)bind(component, view, R.layout.fragment_notification_list);
  }
}
