/*
 * Connects the fragment's @BindView fields to views in the inflated layout, and later disconnects
 * them. The constructor looks up each id under source and assigns it to the matching field. unbind
 * sets all of those fields to null and refuses to run a second time.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMETextInputLayout;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.google.android.material.textfield.TextInputLayout;

public class KYCView2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings are already cleared.
   */
  private KYCView2Fragment target;

  public KYCView2Fragment_ViewBinding(KYCView2Fragment target, View source) {
    this.target = target;

    // With findRequiredViewAsType, a missing view or one of the wrong class fails the bind, and
    // the description string names the field in the error.
    target.ed_primaryBank = Utils.findRequiredViewAsType(source, R.id.ed_primaryBank, "field 'ed_primaryBank'", EditText.class);
    target.ed_primaryAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_primaryAccountNumber, "field 'ed_primaryAccountNumber'", EditText.class);
    target.ed_verificationType = Utils.findRequiredViewAsType(source, R.id.ed_verificationType, "field 'ed_verificationType'", EditText.class);
    target.ed_verificationId = Utils.findRequiredViewAsType(source, R.id.ed_verificationId, "field 'ed_verificationId'", GmeMaskedEditText.class);
    target.ed_expiryDate = Utils.findRequiredViewAsType(source, R.id.ed_expiryDate, "field 'ed_expiryDate'", EditText.class);
    target.ed_issueDate = Utils.findRequiredViewAsType(source, R.id.ed_issueDate, "field 'ed_issueDate'", EditText.class);
    target.ed_sourceOfFund = Utils.findRequiredViewAsType(source, R.id.ed_sourceOfFund, "field 'ed_sourceOfFund'", EditText.class);
    target.primaryBankListWrapper = Utils.findRequiredViewAsType(source, R.id.primaryBankListWrapper, "field 'primaryBankListWrapper'", TextInputLayout.class);
    target.primaryAccountWrapper = Utils.findRequiredViewAsType(source, R.id.primaryAccountWrapper, "field 'primaryAccountWrapper'", TextInputLayout.class);
    target.verificationTypeWrapper = Utils.findRequiredViewAsType(source, R.id.verificationTypeWrapper, "field 'verificationTypeWrapper'", TextInputLayout.class);
    target.verificationIdWrapper = Utils.findRequiredViewAsType(source, R.id.verificationIdWrapper, "field 'verificationIdWrapper'", GMETextInputLayout.class);
    target.expiryDateWrapper = Utils.findRequiredViewAsType(source, R.id.expiryDateWrapper, "field 'expiryDateWrapper'", TextInputLayout.class);
    target.issueDateWrapper = Utils.findRequiredViewAsType(source, R.id.issueDateWrapper, "field 'issueDateWrapper'", TextInputLayout.class);
    target.sourceOfFundWrapper = Utils.findRequiredViewAsType(source, R.id.sourceOfFundWrapper, "field 'sourceOfFundWrapper'", TextInputLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
    // The containers are plain View fields, so they are looked up without a type check.
    target.expiryDateContainer = Utils.findRequiredView(source, R.id.expiryDateContainer, "field 'expiryDateContainer'");
    target.issueDateContainer = Utils.findRequiredView(source, R.id.issueDateContainer, "field 'issueDateContainer'");
  }

  @Override
  public void unbind() {
    KYCView2Fragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above holds for any later call.
    this.target = null;

    // After these assignments, every bound field on the fragment is null until the next bind.
    target.ed_primaryBank = null;
    target.ed_primaryAccountNumber = null;
    target.ed_verificationType = null;
    target.ed_verificationId = null;
    target.ed_expiryDate = null;
    target.ed_issueDate = null;
    target.ed_sourceOfFund = null;
    target.primaryBankListWrapper = null;
    target.primaryAccountWrapper = null;
    target.verificationTypeWrapper = null;
    target.verificationIdWrapper = null;
    target.expiryDateWrapper = null;
    target.issueDateWrapper = null;
    target.sourceOfFundWrapper = null;
    target.submit = null;
    target.expiryDateContainer = null;
    target.issueDateContainer = null;
  }
}
