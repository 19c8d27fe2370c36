/*
 * Assigns each public text view of LocalTopHistoryRvVH from its row view by id and type, and sets
 * them all back to null in unbind, which may run only once.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class LocalTopHistoryRvVH_ViewBinding implements Unbinder {
  private LocalTopHistoryRvVH target;

  public LocalTopHistoryRvVH_ViewBinding(LocalTopHistoryRvVH target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in the error message.
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTxt'", TextView.class);
    target.controlNo = Utils.findRequiredViewAsType(source, R.id.tv_control_id, "field 'controlNo'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'mobile'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    target.chargeType = Utils.findRequiredViewAsType(source, R.id.tv_chargeType, "field 'chargeType'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTxt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalTopHistoryRvVH target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder before clearing its fields, so it keeps no reference to
    // the holder afterwards.
    this.target = null;

    target.dateTxt = null;
    target.controlNo = null;
    target.mobile = null;
    target.amount = null;
    target.chargeType = null;
    target.statusTxt = null;
    target.description = null;
  }
}
