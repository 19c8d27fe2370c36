/*
 * Attaches PayoutModeSendMoneyFragment's eleven view fields to views looked up by id in the
 * inflated layout, and detaches them again. The constructor fills every field with a required
 * lookup, so a missing id or a view of the wrong type throws, and the message names the quoted
 * field. unbind nulls the same eleven fields and the stored target.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeSendMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same fragment's fields can be cleared later.
   */
  private PayoutModeSendMoneyFragment target;

  public PayoutModeSendMoneyFragment_ViewBinding(PayoutModeSendMoneyFragment target, View source) {
    this.target = target;

    target.paymentModeRv = Utils.findRequiredViewAsType(source, R.id.paymentModeRV, "field 'paymentModeRv'", RecyclerView.class);
    target.ed_bank = Utils.findRequiredViewAsType(source, R.id.ed_bank, "field 'ed_bank'", EditText.class);
    target.ed_branch = Utils.findRequiredViewAsType(source, R.id.ed_branch, "field 'ed_branch'", EditText.class);
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'ed_account'", EditText.class);
    target.branchListContainer = Utils.findRequiredViewAsType(source, R.id.branchListContainer, "field 'branchListContainer'", ViewGroup.class);
    target.bankListContainer = Utils.findRequiredViewAsType(source, R.id.bankListContainer, "field 'bankListContainer'", ViewGroup.class);
    // These two fields are plain View, so the lookup has no type check; the other nine are cast to
    // their declared types.
    target.accountViewContainer = Utils.findRequiredView(source, R.id.depositReferenceInputWrapper, "field 'accountViewContainer'");
    target.bankDetailContainer = Utils.findRequiredView(source, R.id.bankDetailContainer, "field 'bankDetailContainer'");
    target.paymentButtonContinue = Utils.findRequiredViewAsType(source, R.id.payoutModeContinueButton, "field 'paymentButtonContinue'", Button.class);
    target.paymentModeTitle = Utils.findRequiredViewAsType(source, R.id.paymentModeTitle, "field 'paymentModeTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PayoutModeSendMoneyFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the fragment afterwards.
    this.target = null;

    target.paymentModeRv = null;
    target.ed_bank = null;
    target.ed_branch = null;
    target.ed_account = null;
    target.branchListContainer = null;
    target.bankListContainer = null;
    target.accountViewContainer = null;
    target.bankDetailContainer = null;
    target.paymentButtonContinue = null;
    target.paymentModeTitle = null;
    target.rootView = null;
  }
}
