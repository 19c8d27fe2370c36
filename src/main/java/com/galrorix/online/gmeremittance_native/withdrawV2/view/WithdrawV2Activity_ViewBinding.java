/*
 * Assigns the activity's annotated view fields from views found by ID under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, while the other accepts any root. Each lookup goes through the required-view helpers and
 * passes a field description for their error reporting.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class WithdrawV2Activity_ViewBinding implements Unbinder {
  private WithdrawV2Activity target;

  public WithdrawV2Activity_ViewBinding(WithdrawV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawV2Activity_ViewBinding(WithdrawV2Activity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.withdrawAvailableTxt = Utils.findRequiredViewAsType(source, R.id.withdrawAvailableTxt, "field 'withdrawAvailableTxt'", GmeTextView.class);
    target.withdrawBankChargeTxt = Utils.findRequiredViewAsType(source, R.id.withdrawBankChargeTxt, "field 'withdrawBankChargeTxt'", GmeTextView.class);
    target.withdrawAmountEdTxt = Utils.findRequiredViewAsType(source, R.id.withdrawAmountEdTxt, "field 'withdrawAmountEdTxt'", EditText.class);
    target.refundButton = Utils.findRequiredViewAsType(source, R.id.refundButton, "field 'refundButton'", Button.class);
  }

  @Override
  public void unbind() {
    WithdrawV2Activity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.iv_back = null;
    target.iv_cancel = null;
    target.toolbarTitle = null;
    target.withdrawAvailableTxt = null;
    target.withdrawBankChargeTxt = null;
    target.withdrawAmountEdTxt = null;
    target.refundButton = null;
  }
}
