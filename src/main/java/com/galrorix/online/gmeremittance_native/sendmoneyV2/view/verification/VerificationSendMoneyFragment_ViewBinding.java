/*
 * Binds the sixteen view fields of VerificationSendMoneyFragment to views found by id in the
 * inflated layout, and clears them on unbind. Each lookup throws if its view is missing, and the
 * typed lookups also check the view's class. A layout change that drops or retypes one of these
 * ids therefore fails at bind time rather than later.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class VerificationSendMoneyFragment_ViewBinding implements Unbinder {
  private VerificationSendMoneyFragment target;

  public VerificationSendMoneyFragment_ViewBinding(VerificationSendMoneyFragment target,
      View source) {
    this.target = target;

    target.txt_firstName = Utils.findRequiredViewAsType(source, R.id.txt_firstName, "field 'txt_firstName'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    target.txt_pcountry = Utils.findRequiredViewAsType(source, R.id.txt_pcountry, "field 'txt_pcountry'", TextView.class);
    target.txt_pmode = Utils.findRequiredViewAsType(source, R.id.txt_pmode, "field 'txt_pmode'", TextView.class);
    target.txt_pamount = Utils.findRequiredViewAsType(source, R.id.txt_pamount, "field 'txt_pamount'", TextView.class);
    target.txt_exrate = Utils.findRequiredViewAsType(source, R.id.txt_exrate, "field 'txt_exrate'", TextView.class);
    target.txt_servicechargeAmount = Utils.findRequiredViewAsType(source, R.id.txt_servicechargeAmount, "field 'txt_servicechargeAmount'", TextView.class);
    target.txt_pagent = Utils.findRequiredViewAsType(source, R.id.txt_pagent, "field 'txt_pagent'", TextView.class);
    // The view is checked only as a ViewGroup, so any container type can hold the agent row.
    target.pAgentContainerView = Utils.findRequiredViewAsType(source, R.id.pAgentContainerView, "field 'pAgentContainerView'", ViewGroup.class);
    // The view is looked up without a type check because the field is a plain View.
    target.bankAcNoContainer = Utils.findRequiredView(source, R.id.bankAcNoContainer, "field 'bankAcNoContainer'");
    target.txt_bankAcNo = Utils.findRequiredViewAsType(source, R.id.txt_bankAcNo, "field 'txt_bankAcNo'", TextView.class);
    target.txt_user_aggreement = Utils.findRequiredViewAsType(source, R.id.txt_user_aggreement, "field 'txt_user_aggreement'", TextView.class);
    target.txt_fraud_warning = Utils.findRequiredViewAsType(source, R.id.txt_fraud_warning, "field 'txt_fraud_warning'", TextView.class);
    // The field sendTransactionButton takes the view with id exRateCalculateButton; the id and
    // field names differ.
    target.sendTransactionButton = Utils.findRequiredViewAsType(source, R.id.exRateCalculateButton, "field 'sendTransactionButton'", Button.class);
  }

  @Override
  public void unbind() {
    VerificationSendMoneyFragment target = this.target;
    // A second unbind throws. The target is dropped before the fields are cleared, so this binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to its views, so it no longer holds
    // them after unbind.
    target.txt_firstName = null;
    target.txt_address = null;
    target.txt_country = null;
    target.txt_mobile = null;
    target.txt_pcountry = null;
    target.txt_pmode = null;
    target.txt_pamount = null;
    target.txt_exrate = null;
    target.txt_servicechargeAmount = null;
    target.txt_pagent = null;
    target.pAgentContainerView = null;
    target.bankAcNoContainer = null;
    target.txt_bankAcNo = null;
    target.txt_user_aggreement = null;
    target.txt_fraud_warning = null;
    target.sendTransactionButton = null;
  }
}
