/*
 * Binds the three PaymentModeViewHolder views from the given item view by id and type, and clears
 * them on unbind. A missing id or a mistyped view throws during lookup, so the holder never keeps
 * a null view after binding succeeds.
 */
package com.galrorix.online.gmeremittance_native.exrate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PaymentModeViewHolder_ViewBinding implements Unbinder {
  private PaymentModeViewHolder target;

  /**
   * Source is the row view that the holder's constructor passes to ButterKnife.bind.
   */
  public PaymentModeViewHolder_ViewBinding(PaymentModeViewHolder target, View source) {
    this.target = target;

    target.paymentModeTitle = Utils.findRequiredViewAsType(source, R.id.paymentModeTitleTxt, "field 'paymentModeTitle'", TextView.class);
    target.paymentModeDescTxt = Utils.findRequiredViewAsType(source, R.id.paymentModeDescTxt, "field 'paymentModeDescTxt'", TextView.class);
    target.paymentModeLogo = Utils.findRequiredViewAsType(source, R.id.paymentModeLogo, "field 'paymentModeLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentModeViewHolder target = this.target;
    // As in the activity binding, a second unbind throws, and the holder reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentModeTitle = null;
    target.paymentModeDescTxt = null;
    target.paymentModeLogo = null;
  }
}
