/*
 * Sets the title field of a payout-mode row holder from its row view and nulls it again on unbind.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeSelectionItemViewHolder_ViewBinding implements Unbinder {
  private PayoutModeSelectionItemViewHolder target;

  public PayoutModeSelectionItemViewHolder_ViewBinding(PayoutModeSelectionItemViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException when paymentModeTitleTxt is missing from the row or is not
    // a TextView.
    target.paymentModeTitle = Utils.findRequiredViewAsType(source, R.id.paymentModeTitleTxt, "field 'paymentModeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayoutModeSelectionItemViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentModeTitle = null;
  }
}
