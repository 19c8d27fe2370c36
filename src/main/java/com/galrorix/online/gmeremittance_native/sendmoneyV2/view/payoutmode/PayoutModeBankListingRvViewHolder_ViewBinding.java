/*
 * Binds the bank row holder's single name label by id from source, failing with
 * IllegalStateException if it is missing or is not a TextView. unbind nulls the label, and a
 * second unbind throws because target has already been cleared.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeBankListingRvViewHolder_ViewBinding implements Unbinder {
  private PayoutModeBankListingRvViewHolder target;

  public PayoutModeBankListingRvViewHolder_ViewBinding(PayoutModeBankListingRvViewHolder target,
      View source) {
    this.target = target;

    target.generalName = Utils.findRequiredViewAsType(source, R.id.generalName, "field 'generalName'", TextView.class);
  }

  @Override
  public void unbind() {
    PayoutModeBankListingRvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalName = null;
  }
}
