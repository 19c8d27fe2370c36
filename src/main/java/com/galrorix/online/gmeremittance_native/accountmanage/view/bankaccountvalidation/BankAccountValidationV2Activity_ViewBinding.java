/*
 * Binds each view field of BankAccountValidationV2Activity to its view in the layout by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's whole
 * window from its decor view; the two-argument one searches under any root it is given. Every
 * lookup is required, so a layout that lacks one of the ids, or has a view of another type there,
 * fails with an exception at bind time instead of leaving a field null.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.textfield.TextInputLayout;

public class BankAccountValidationV2Activity_ViewBinding implements Unbinder {
  private BankAccountValidationV2Activity target;

  public BankAccountValidationV2Activity_ViewBinding(BankAccountValidationV2Activity target) {
    // The decor view holds the content only after setContentView has run, so binding before that
    // finds none of the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BankAccountValidationV2Activity_ViewBinding(BankAccountValidationV2Activity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is not found or the view
    // cannot be cast to the field's type.
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.ed_bankSelect, "field 'bankSelect'", EditText.class);
    target.ed_language = Utils.findRequiredViewAsType(source, R.id.ed_language, "field 'ed_language'", EditText.class);
    target.ed_primaryAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_primaryAccountNumber, "field 'ed_primaryAccountNumber'", EditText.class);
    target.verifyButton = Utils.findRequiredView(source, R.id.verifyButton, "field 'verifyButton'");
    target.bankSelectWrapper = Utils.findRequiredViewAsType(source, R.id.bankSelectWrapper, "field 'bankSelectWrapper'", TextInputLayout.class);
    target.primaryAccountWrapper = Utils.findRequiredViewAsType(source, R.id.primaryAccountWrapper, "field 'primaryAccountWrapper'", TextInputLayout.class);
    target.languageListWrapper = Utils.findRequiredViewAsType(source, R.id.languageListWrapper, "field 'languageListWrapper'", TextInputLayout.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
  }

  @Override
  public void unbind() {
    BankAccountValidationV2Activity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references to the bound views.
    target.bankSelect = null;
    target.ed_language = null;
    target.ed_primaryAccountNumber = null;
    target.verifyButton = null;
    target.bankSelectWrapper = null;
    target.primaryAccountWrapper = null;
    target.languageListWrapper = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.toolbarTitle = null;
  }
}
