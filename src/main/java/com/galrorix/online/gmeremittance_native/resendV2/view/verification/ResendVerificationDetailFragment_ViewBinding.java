/*
 * Binds the fifteen views of the resend verification layout into a
 * ResendVerificationDetailFragment and clears them again. The constructor resolves each id under
 * the source view and writes the result directly into the fragment's fields. unbind releases the
 * fragment and sets each of those fields back to null, after which the fragment must not use them.
 * It can be unbound only once per instance.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view.verification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ResendVerificationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private ResendVerificationDetailFragment target;

  public ResendVerificationDetailFragment_ViewBinding(
      ResendVerificationDetailFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the ButterKnife lookup throw an
    // IllegalStateException that names the quoted field, so binding stops at the first failure.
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
    // The agent row is typed as ViewGroup and the bank account row as a plain View, matching the
    // field types the fragment declares.
    target.pAgentContainerView = Utils.findRequiredViewAsType(source, R.id.pAgentContainerView, "field 'pAgentContainerView'", ViewGroup.class);
    target.bankAcNoContainer = Utils.findRequiredView(source, R.id.bankAcNoContainer, "field 'bankAcNoContainer'");
    target.txt_bankAcNo = Utils.findRequiredViewAsType(source, R.id.txt_bankAcNo, "field 'txt_bankAcNo'", TextView.class);
    target.txt_user_aggreement = Utils.findRequiredViewAsType(source, R.id.txt_user_aggreement, "field 'txt_user_aggreement'", TextView.class);
    // The send button is looked up by R.id.exRateCalculateButton, the same id the fragment's
    // onClick switches on.
    target.sendTransactionButton = Utils.findRequiredViewAsType(source, R.id.exRateCalculateButton, "field 'sendTransactionButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local so this.target can be reset before the fragment's fields
    // are nulled.
    ResendVerificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.sendTransactionButton = null;
  }
}
