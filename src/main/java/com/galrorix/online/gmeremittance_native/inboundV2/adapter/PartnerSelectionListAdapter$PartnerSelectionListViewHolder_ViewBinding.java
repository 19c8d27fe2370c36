/*
 * Fills the title text view and partner icon of a partner list row holder from the row's view, and
 * sets them back to null in unbind. The holder's constructor calls ButterKnife.bind, so both
 * fields are set before onBindViewHolder uses them.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PartnerSelectionListAdapter$PartnerSelectionListViewHolder_ViewBinding implements Unbinder {
  private PartnerSelectionListAdapter.PartnerSelectionListViewHolder target;

  public PartnerSelectionListAdapter$PartnerSelectionListViewHolder_ViewBinding(
      PartnerSelectionListAdapter.PartnerSelectionListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from partner_select_item or has the wrong
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.partnerIconImgView = Utils.findRequiredViewAsType(source, R.id.partnerIconImgView, "field 'partnerIconImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartnerSelectionListAdapter.PartnerSelectionListViewHolder target = this.target;
    // The first unbind clears target, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.partnerIconImgView = null;
  }
}
