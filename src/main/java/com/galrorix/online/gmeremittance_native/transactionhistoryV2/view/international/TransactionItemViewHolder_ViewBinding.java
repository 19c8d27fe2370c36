/*
 * Fills the row holder's view fields from the row view, and clears them again. The constructor
 * finds each id under source and checks the view against the field's type, so a layout that lacks
 * an id or uses a different widget fails as soon as the holder is built. unbind sets target and
 * each field to null, and a repeat call throws.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class TransactionItemViewHolder_ViewBinding implements Unbinder {
  private TransactionItemViewHolder target;

  public TransactionItemViewHolder_ViewBinding(TransactionItemViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", GmeTextView.class);
    target.tv_gme_control_no = Utils.findRequiredViewAsType(source, R.id.tv_gme_control_no, "field 'tv_gme_control_no'", GmeTextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", GmeTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", GmeTextView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", GmeTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_payment_agent takes the view with id tv_bank_name, so renaming that id in the layout
    // breaks this lookup.
    target.tv_payment_agent = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_payment_agent'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionItemViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_gme_control_no = null;
    target.tv_user_id = null;
    target.tvAmount = null;
    target.tv_payment_mode = null;
    target.tvStatus = null;
    target.tv_payment_agent = null;
  }
}
