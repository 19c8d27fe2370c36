/*
 * Connects a payout-mode row view holder to the title text and logo image inside its row view, and
 * clears both references on unbind. The constructor looks each view up by id and throws if it is
 * missing or has the wrong type.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SendMoneyPayoutModeRVViewHolder_ViewBinding implements Unbinder {
  private SendMoneyPayoutModeRVViewHolder target;

  public SendMoneyPayoutModeRVViewHolder_ViewBinding(SendMoneyPayoutModeRVViewHolder target,
      View source) {
    this.target = target;

    target.paymentModeTitle = Utils.findRequiredViewAsType(source, R.id.paymentModeTitleTxt, "field 'paymentModeTitle'", TextView.class);
    target.paymentModeLogo = Utils.findRequiredViewAsType(source, R.id.paymentModeLogo, "field 'paymentModeLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendMoneyPayoutModeRVViewHolder target = this.target;
    // Unbind works only once; a second call finds target already null and fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentModeTitle = null;
    target.paymentModeLogo = null;
  }
}
