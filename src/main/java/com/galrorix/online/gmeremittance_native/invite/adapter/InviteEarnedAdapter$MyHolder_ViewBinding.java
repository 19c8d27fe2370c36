/*
 * Looks up the four TextViews of an earned-invite row by id and assigns them to the holder's
 * fields. Unbind nulls those fields and can run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.invite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InviteEarnedAdapter$MyHolder_ViewBinding implements Unbinder {
  private InviteEarnedAdapter.MyHolder target;

  public InviteEarnedAdapter$MyHolder_ViewBinding(InviteEarnedAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView, and names the
    // field in its message.
    target.txt_user_id = Utils.findRequiredViewAsType(source, R.id.txt_user_id, "field 'txt_user_id'", TextView.class);
    target.txt_bonus_amount = Utils.findRequiredViewAsType(source, R.id.txt_bonus_amount, "field 'txt_bonus_amount'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteEarnedAdapter.MyHolder target = this.target;
    // Target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_user_id = null;
    target.txt_bonus_amount = null;
    target.txt_status = null;
    target.txt_user_name = null;
  }
}
