/*
 * Defines what callers see of the item_notice layout binding: a public noticeTitle text view and
 * two bindable variables, a NoticeListViewModel and a GmeNoticeEntity. Their abstract setters are
 * left to the concrete binding. The static inflate methods create a new view tree with its
 * binding, and bind attaches to an existing tree, both defaulting to DataBindingUtil's default
 * component.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity;

public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView noticeTitle;

  /**
   * Protected so the concrete binding can assign it in setViewModel; getViewModel returns the last
   * value, possibly null.
   */
  @Bindable
  protected NoticeListViewModel mViewModel;

  @Bindable
  protected GmeNoticeEntity mItem;

  /**
   * noticeTitle is supplied by the subclass from its mapped bindings array.
   */
  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeTitle = noticeTitle;
  }

  public abstract void setViewModel(@Nullable NoticeListViewModel viewModel);

  @Nullable
  public NoticeListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable GmeNoticeEntity item);

  @Nullable
  public GmeNoticeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notice and returns the binding for its root, cast to this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the item_notice layout id to look up the binding for an already inflated view.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }
}
