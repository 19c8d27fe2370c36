/*
 * Finds the refer-count and total-earned TextViews by id in the row view and stores them in the
 * holder's fields; unbind clears them again.
 */
package com.galrorix.online.gmeremittance_native.invite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InviteAdapter$MyHolder_ViewBinding implements Unbinder {
  private InviteAdapter.MyHolder target;

  public InviteAdapter$MyHolder_ViewBinding(InviteAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, and the quoted text names the field in
    // that message.
    target.txt_refer_number = Utils.findRequiredViewAsType(source, R.id.txt_refer_number, "field 'txt_refer_number'", TextView.class);
    target.txt_total_earned = Utils.findRequiredViewAsType(source, R.id.txt_total_earned, "field 'txt_total_earned'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.MyHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_refer_number = null;
    target.txt_total_earned = null;
  }
}
