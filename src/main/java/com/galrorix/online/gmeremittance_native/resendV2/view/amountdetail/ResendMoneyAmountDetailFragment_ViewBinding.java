/*
 * Connects a ResendMoneyAmountDetailFragment to the views of an already inflated layout and later
 * detaches them. The constructor looks up each required view by resource id under the given source
 * view and writes it straight into a fragment field, so the fragment can use those fields as soon
 * as construction returns. unbind drops the fragment reference and sets every one of those fields
 * back to null. The object keeps only the fragment reference, and unbind may succeed once per
 * instance.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view.amountdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ResendMoneyAmountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is reset to null in unbind, which is how a second unbind
   * call is detected.
   */
  private ResendMoneyAmountDetailFragment target;

  public ResendMoneyAmountDetailFragment_ViewBinding(ResendMoneyAmountDetailFragment target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws an IllegalStateException naming the quoted field text when
    // the id is absent under source or the view is not of the requested class, so binding stops at
    // the first failure and later fields stay unset. The continue button is found through the
    // agreeButton id, so the layout id and field name differ.
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'continueBtn'", Button.class);
    target.sendMoneyEditText = Utils.findRequiredViewAsType(source, R.id.sendAmountEdTxt, "field 'sendMoneyEditText'", EditText.class);
    target.recieveMoneyEditText = Utils.findRequiredViewAsType(source, R.id.receiveAmountEdTxt, "field 'recieveMoneyEditText'", EditText.class);
    target.transferFeeTxtView = Utils.findRequiredViewAsType(source, R.id.transferFeeTxtView, "field 'transferFeeTxtView'", TextView.class);
    target.exchangeRateTxtView = Utils.findRequiredViewAsType(source, R.id.exchangeRateTxtView, "field 'exchangeRateTxtView'", TextView.class);
    target.recepientCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.recepientCurrencyTextView, "field 'recepientCurrencyTextView'", TextView.class);
    // The country selector is bound as a plain ViewGroup, so the fragment can use only container
    // methods on it, not a spinner API.
    target.countrySelectionSpinner = Utils.findRequiredViewAsType(source, R.id.countrySelectionSpinner, "field 'countrySelectionSpinner'", ViewGroup.class);
    target.recepientFlagImageView = Utils.findRequiredViewAsType(source, R.id.recepientFlagImageView, "field 'recepientFlagImageView'", ImageView.class);
    target.gmeCouponTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponTxt, "field 'gmeCouponTxt'", TextView.class);
    target.gmeCouponTitleTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponTitleTxt, "field 'gmeCouponTitleTxt'", TextView.class);
    // Bound without a type check, so this field holds a plain View.
    target.couponViewContainer = Utils.findRequiredView(source, R.id.couponViewContainer, "field 'couponViewContainer'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.appliedAmountViewGroup = Utils.findRequiredViewAsType(source, R.id.appliedAmountViewGroup, "field 'appliedAmountViewGroup'", Group.class);
    target.gmeCouponAppliedAmountValueTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponAppliedAmountValueTxt, "field 'gmeCouponAppliedAmountValueTxt'", TextView.class);
    target.gmeCouponAppliedAmountTxt = Utils.findRequiredViewAsType(source, R.id.gmeCouponAppliedAmountTxt, "field 'gmeCouponAppliedAmountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so its fields can still be cleared after this.target
    // has been reset.
    ResendMoneyAmountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on the view hierarchy; the fragment must not
    // touch these fields after this point.
    target.continueBtn = null;
    target.sendMoneyEditText = null;
    target.recieveMoneyEditText = null;
    target.transferFeeTxtView = null;
    target.exchangeRateTxtView = null;
    target.recepientCurrencyTextView = null;
    target.countrySelectionSpinner = null;
    target.recepientFlagImageView = null;
    target.gmeCouponTxt = null;
    target.gmeCouponTitleTxt = null;
    target.couponViewContainer = null;
    target.rootView = null;
    target.appliedAmountViewGroup = null;
    target.gmeCouponAppliedAmountValueTxt = null;
    target.gmeCouponAppliedAmountTxt = null;
  }
}
