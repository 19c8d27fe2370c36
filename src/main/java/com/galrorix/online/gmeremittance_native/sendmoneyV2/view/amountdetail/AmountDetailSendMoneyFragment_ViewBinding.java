/*
 * Binds the views of the amount-detail fragment's layout onto the fragment's fields and wires one
 * click handler, then undoes all of it in unbind. The constructor looks up each required view by
 * id under source and casts it to the field's type, so a missing or wrongly typed view fails at
 * bind time rather than on first use. The coupon container also gets a debounced click listener
 * that calls showCouponList. That view is kept here so unbind can detach the listener after the
 * fragment's own reference has been nulled. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AmountDetailSendMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks this binding as cleared.
   */
  private AmountDetailSendMoneyFragment target;

  /**
   * The coupon container is kept separately so that unbind can still reach it to remove its click
   * listener after target.couponViewContainer is set to null.
   */
  private View couponContainerView;

  public AmountDetailSendMoneyFragment_ViewBinding(AmountDetailSendMoneyFragment target,
      View source) {
    this.target = target;

    // The quoted description only appears in the exception thrown when the id is absent under
    // source or the view is not a Button.
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'continueBtn'", Button.class);
    target.aliPayBanner = Utils.findRequiredViewAsType(source, R.id.alipay_banner, "field 'aliPayBanner'", ImageView.class);
    target.sendMoneyEditText = Utils.findRequiredViewAsType(source, R.id.sendAmountEdTxt, "field 'sendMoneyEditText'", EditText.class);
    target.recieveMoneyEditText = Utils.findRequiredViewAsType(source, R.id.receiveAmountEdTxt, "field 'recieveMoneyEditText'", EditText.class);
    target.transferFeeTxtView = Utils.findRequiredViewAsType(source, R.id.transferFeeTxtView, "field 'transferFeeTxtView'", TextView.class);
    target.exchangeRateTxtView = Utils.findRequiredViewAsType(source, R.id.exchangeRateTxtView, "field 'exchangeRateTxtView'", TextView.class);
    target.recepientCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.recepientCurrencyTextView, "field 'recepientCurrencyTextView'", TextView.class);
    target.gmeCouponTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponTxt, "field 'gmeCouponTxt'", TextView.class);
    target.gmeCouponTitleTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponTitleTxt, "field 'gmeCouponTitleTxt'", TextView.class);
    // The view is fetched once as a plain View because it serves two purposes: it fills the field
    // and it receives the click listener.
    View view = Utils.findRequiredView(source, R.id.couponViewContainer, "field 'couponViewContainer' and method 'showCouponList'");
    // castView checks that this same view is a ViewGroup before storing it in the fragment.
    target.couponViewContainer = Utils.castView(view, R.id.couponViewContainer, "field 'couponViewContainer'", ViewGroup.class);
    couponContainerView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap calls
    // showCouponList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCouponList();
      }
    });
    target.countrySelectionSpinner = Utils.findRequiredViewAsType(source, R.id.countrySelectionSpinner, "field 'countrySelectionSpinner'", ViewGroup.class);
    target.recepientFlagImageView = Utils.findRequiredViewAsType(source, R.id.recepientFlagImageView, "field 'recepientFlagImageView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.appliedAmountViewGroup = Utils.findRequiredViewAsType(source, R.id.appliedAmountViewGroup, "field 'appliedAmountViewGroup'", Group.class);
    target.gmeCouponAppliedAmountValueTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponAppliedAmountValueTxt, "field 'gmeCouponAppliedAmountValueTxt'", TextView.class);
    target.gmeCouponAppliedAmountTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponAppliedAmountTxt, "field 'gmeCouponAppliedAmountTxt'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing happens, so a second unbind
    // hits the check and throws instead of silently clearing again.
    AmountDetailSendMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view hierarchy be released while the
    // fragment instance lives on.
    target.continueBtn = null;
    target.aliPayBanner = null;
    target.sendMoneyEditText = null;
    target.recieveMoneyEditText = null;
    target.transferFeeTxtView = null;
    target.exchangeRateTxtView = null;
    target.recepientCurrencyTextView = null;
    target.gmeCouponTxt = null;
    target.gmeCouponTitleTxt = null;
    target.couponViewContainer = null;
    target.countrySelectionSpinner = null;
    target.recepientFlagImageView = null;
    target.rootView = null;
    target.appliedAmountViewGroup = null;
    target.gmeCouponAppliedAmountValueTxt = null;
    target.gmeCouponAppliedAmountTxt = null;
    target.nestedScrollView = null;

    // The anonymous listener captures target, so it is removed here; otherwise the view would keep
    // the fragment reachable.
    couponContainerView.setOnClickListener(null);
    couponContainerView = null;
  }
}
