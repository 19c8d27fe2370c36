/*
 * Connects the four TextView fields of an ERWithdrawHistoryRvAdapter row holder (date, status,
 * amount and withdraw label) to their views in the inflated row, each looked up by its id. The
 * constructor binds them; unbind releases these references and the stored target. Because target
 * is then null, a second unbind throws IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ERWithdrawHistoryRvAdapter$OrderListingItemViewHolder_ViewBinding implements Unbinder {
  private ERWithdrawHistoryRvAdapter.OrderListingItemViewHolder target;

  public ERWithdrawHistoryRvAdapter$OrderListingItemViewHolder_ViewBinding(
      ERWithdrawHistoryRvAdapter.OrderListingItemViewHolder target, View source) {
    this.target = target;

    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTxt'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTxt'", TextView.class);
    target.withdrawTxt = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_text, "field 'withdrawTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ERWithdrawHistoryRvAdapter.OrderListingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTxt = null;
    target.statusTxt = null;
    target.amountTxt = null;
    target.withdrawTxt = null;
  }
}
