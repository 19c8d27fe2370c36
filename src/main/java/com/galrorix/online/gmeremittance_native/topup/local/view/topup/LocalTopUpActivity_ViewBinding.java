/*
 * Binds LocalTopUpActivity's views by id into its fields and sends clicks on the back,
 * check-balance and contact-picker views to activity methods through debounced listeners. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. The three clickable views are kept in fields so that unbind can take their listeners
 * off. unbind nulls every bound field and can run only once, because a second call throws.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public class LocalTopUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  private LocalTopUpActivity target;

  /**
   * Holds the back view that received a listener, so unbind can still reach it after target.ivBack
   * has been nulled.
   */
  private View backButtonView;

  private View checkBalanceView;

  private View contactPickerView;

  public LocalTopUpActivity_ViewBinding(LocalTopUpActivity target) {
    // The decor view holds the whole window, so the activity's content view must already be set.
    // Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LocalTopUpActivity_ViewBinding(final LocalTopUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another type.
    target.localTopupTabLayout = Utils.findRequiredViewAsType(source, R.id.localTopupTabLayout, "field 'localTopupTabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    target.userMsisdnEdTxt = Utils.findRequiredViewAsType(source, R.id.userMsisdnEdTxt, "field 'userMsisdnEdTxt'", GmeMaskedEditText.class);
    target.receiverMobileNumberFormInputField = Utils.findRequiredViewAsType(source, R.id.receiverMobileNumberFormInputField, "field 'receiverMobileNumberFormInputField'", TextInputLayout.class);
    target.localTopupViewPager = Utils.findRequiredViewAsType(source, R.id.localTopupViewPager, "field 'localTopupViewPager'", ViewPager.class);
    // The view is looked up once and then cast separately, because the same instance feeds both
    // the ivBack field and the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onBackButtonPressed'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
    // onBackButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
    target.currentBalanceTextView = Utils.findRequiredViewAsType(source, R.id.currentBalanceTextView, "field 'currentBalanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkBalanceTxt, "field 'checkBalanceBtn' and method 'checkBalance'");
    // Stored as a plain View with no cast, so any view type with this id satisfies the field.
    target.checkBalanceBtn = view;
    checkBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBalance();
      }
    });
    target.paymentSourceListRv = Utils.findRequiredViewAsType(source, R.id.paymentSourceListRv, "field 'paymentSourceListRv'", RecyclerView.class);
    // ivCancel gets no listener here, so unbind only has to null it.
    target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    // contactPickerBtn gets only a click handler and no field. It is kept in contactPickerView so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.contactPickerBtn, "method 'onContactPickerClicked'");
    contactPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactPickerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocalTopUpActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail fast
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localTopupTabLayout = null;
    target.toolbarTitle = null;
    target.userMsisdnEdTxt = null;
    target.receiverMobileNumberFormInputField = null;
    target.localTopupViewPager = null;
    target.ivBack = null;
    target.currentBalanceTextView = null;
    target.checkBalanceBtn = null;
    target.paymentSourceListRv = null;
    target.ivCancel = null;

    // Listeners are removed through the saved views, since the target's own fields were nulled
    // just above and ivCancel has no listener to remove.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    checkBalanceView.setOnClickListener(null);
    checkBalanceView = null;
    contactPickerView.setOnClickListener(null);
    contactPickerView = null;
  }
}
