/*
 * Connects each @BindView field of KYCView1Fragment to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up every view by id and expected type, and
 * unbind sets the same fields to null so the fragment no longer holds references into the view
 * tree.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class KYCView1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private KYCView1Fragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has a different
   * type, and uses the quoted field description in its message; a layout without any of these
   * views therefore fails at bind time rather than when the field is first used.
   */
  public KYCView1Fragment_ViewBinding(KYCView1Fragment target, View source) {
    this.target = target;

    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
    target.ed_firstname = Utils.findRequiredViewAsType(source, R.id.ed_firstname, "field 'ed_firstname'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_gender = Utils.findRequiredViewAsType(source, R.id.ed_gender, "field 'ed_gender'", EditText.class);
    target.ed_dob = Utils.findRequiredViewAsType(source, R.id.ed_dob, "field 'ed_dob'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.ed_province = Utils.findRequiredViewAsType(source, R.id.ed_province, "field 'ed_province'", EditText.class);
    target.ed_occupation = Utils.findRequiredViewAsType(source, R.id.ed_occupation, "field 'ed_occupation'", EditText.class);
    target.firstnameWrapper = Utils.findRequiredViewAsType(source, R.id.firstnameWrapper, "field 'firstnameWrapper'", TextInputLayout.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.emailWrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.genderListWrapper = Utils.findRequiredViewAsType(source, R.id.genderListWrapper, "field 'genderListWrapper'", TextInputLayout.class);
    target.dobWrapper = Utils.findRequiredViewAsType(source, R.id.dobWrapper, "field 'dobWrapper'", TextInputLayout.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.addressWrapper, "field 'addressWrapper'", TextInputLayout.class);
    target.provinceListWrapper = Utils.findRequiredViewAsType(source, R.id.provinceListWrapper, "field 'provinceListWrapper'", TextInputLayout.class);
    target.occupationListWrapper = Utils.findRequiredViewAsType(source, R.id.occupationListWrapper, "field 'occupationListWrapper'", TextInputLayout.class);
    target.referralWrapper = Utils.findRequiredViewAsType(source, R.id.referralWrapper, "field 'referralWrapper'", TextInputLayout.class);
    target.ed_referral = Utils.findRequiredViewAsType(source, R.id.ed_referral, "field 'ed_referral'", EditText.class);
  }

  /**
   * Can be called only once for each binding; a second call throws IllegalStateException. It
   * clears exactly the fields that the constructor assigned.
   */
  @Override
  public void unbind() {
    KYCView1Fragment target = this.target;
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.ed_firstname = null;
    target.ed_email = null;
    target.ed_gender = null;
    target.ed_dob = null;
    target.ed_address = null;
    target.ed_province = null;
    target.ed_occupation = null;
    target.firstnameWrapper = null;
    target.emailWrapper = null;
    target.genderListWrapper = null;
    target.dobWrapper = null;
    target.addressWrapper = null;
    target.provinceListWrapper = null;
    target.occupationListWrapper = null;
    target.referralWrapper = null;
    target.ed_referral = null;
  }
}
