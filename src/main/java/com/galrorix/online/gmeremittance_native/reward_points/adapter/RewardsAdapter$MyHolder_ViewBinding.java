/*
 * Binds the four views of one reward row, by id, to the fields of an adapter holder, and clears
 * those fields again on unbind.
 */
package com.galrorix.online.gmeremittance_native.reward_points.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardsAdapter$MyHolder_ViewBinding implements Unbinder {
  private RewardsAdapter.MyHolder target;

  public RewardsAdapter$MyHolder_ViewBinding(RewardsAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name goes into that error message.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.txtItemPoint = Utils.findRequiredViewAsType(source, R.id.txt_item_point, "field 'txtItemPoint'", TextView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
  }

  @Override
  public void unbind() {
    RewardsAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItemName = null;
    target.txtItemPoint = null;
    target.btnRedeem = null;
  }
}
