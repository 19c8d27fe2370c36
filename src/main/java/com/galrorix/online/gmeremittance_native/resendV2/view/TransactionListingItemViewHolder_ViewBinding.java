/*
 * Binds the row holder's seven views by id from the given item view, checking each against its
 * declared type, and sets all of them to null on unbind.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class TransactionListingItemViewHolder_ViewBinding implements Unbinder {
  private TransactionListingItemViewHolder target;

  public TransactionListingItemViewHolder_ViewBinding(TransactionListingItemViewHolder target,
      View source) {
    this.target = target;

    // The five fields declared as GmeTextView need that class at their id; a different view type
    // there fails with an error naming the field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", GmeTextView.class);
    target.tv_gme_control_no = Utils.findRequiredViewAsType(source, R.id.tv_gme_control_no, "field 'tv_gme_control_no'", GmeTextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", GmeTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", GmeTextView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", GmeTextView.class);
    // Status and bank name are looked up as plain TextView, so any TextView subclass in the layout
    // is accepted.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionListingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw instead of nulling the
    // fields a second time.
    this.target = null;

    target.tvDate = null;
    target.tv_gme_control_no = null;
    target.tv_user_id = null;
    target.tvAmount = null;
    target.tv_payment_mode = null;
    target.tvStatus = null;
    target.tvBankName = null;
  }
}
