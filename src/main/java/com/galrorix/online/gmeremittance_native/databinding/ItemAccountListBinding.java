/*
 * Exposes the account list row layout as a typed binding with a text view and a linear layout as
 * final fields, plus two bindable variables: an account response and the bank statement view
 * model. Callers get an instance from the inflate overloads, each of which passes
 * R.layout.item_account_list to ViewDataBinding, or from bind on a view already inflated from that
 * layout. They then assign the variables with setItem and setViewModel. The subclass implements
 * both setters and decides how each variable reaches the views.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse;
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel;

public abstract class ItemAccountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountRoot;

  @NonNull
  public final GmeTextView tvSubTitle;

  /**
   * The subclass reads this on each binding pass; the getter returns it as last set, which may be
   * null.
   */
  @Bindable
  protected AccountListResponse mItem;

  /**
   * The getter returns whatever setViewModel stored, null until it is set.
   */
  @Bindable
  protected ActivityBankStatementViewModel mViewModel;

  /**
   * The subclass resolves both views before calling, so this constructor only keeps them;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountRoot, GmeTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoot = accountRoot;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setItem(@Nullable AccountListResponse item);

  @Nullable
  public AccountListResponse getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ActivityBankStatementViewModel viewModel);

  @Nullable
  public ActivityBankStatementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, so a custom component
    // set there applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListBinding>inflateInternal(inflater, R.layout.item_account_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root.
    return ViewDataBinding.<ItemAccountListBinding>inflateInternal(inflater, R.layout.item_account_list, null, false, component);
  }

  public static ItemAccountListBinding bind(@NonNull View view) {
    // Expects a view inflated from item_account_list; the default component is passed on as in
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountListBinding)bind(component, view, R.layout.item_account_list);
  }
}
