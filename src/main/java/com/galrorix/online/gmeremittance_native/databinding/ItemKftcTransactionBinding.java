/*
 * Defines what callers see of the item_kftc_transaction layout binding. It exposes public
 * references to a container, an arrow image and three text views, plus two bindable variables: a
 * TransactionListResponseData item and an ActivityBankStatementViewModel. Subclasses implement the
 * setters; the getters just return the stored fields. The static inflate and bind methods create a
 * binding for a new or an existing view tree, using either the default DataBindingComponent or one
 * passed in.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData;
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel;

public abstract class ItemKftcTransactionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final GmeTextView tvAmount;

  @NonNull
  public final GmeTextView tvDate;

  @NonNull
  public final GmeTextView tvUserId;

  /**
   * Protected so the concrete binding can assign it in setItem. getItem returns whatever was last
   * assigned, including null.
   */
  @Bindable
  protected TransactionListResponseData mItem;

  @Bindable
  protected ActivityBankStatementViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass picks the view arguments
   * out of its mapped bindings array, so their order must match this parameter list.
   */
  protected ItemKftcTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer, ImageView rightArrow, GmeTextView tvAmount, GmeTextView tvDate,
      GmeTextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.rightArrow = rightArrow;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvUserId = tvUserId;
  }

  public abstract void setItem(@Nullable TransactionListResponseData item);

  @Nullable
  public TransactionListResponseData getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ActivityBankStatementViewModel viewModel);

  @Nullable
  public ActivityBankStatementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates item_kftc_transaction with the default component. The root parameter supplies layout
   * parameters and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ItemKftcTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKftcTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view, cast
    // to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_kftc_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKftcTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root view is inflated detached, so layout attributes that need
    // a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKftcTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKftcTransactionBinding>inflateInternal(inflater, R.layout.item_kftc_transaction, null, false, component);
  }

  @NonNull
  public static ItemKftcTransactionBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, looking up the binding class by the
    // item_kftc_transaction layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKftcTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKftcTransactionBinding)bind(component, view, R.layout.item_kftc_transaction);
  }
}
