/*
 * Binds the five views of InboundListingRVAdapter using ButterKnife. The constructor finds the
 * bank name and account number text views and three image views in the source view, and sets them
 * on the holder. Each lookup fails if its view is missing or has the wrong type. unbind nulls
 * every field and throws if it is called again after the binding is cleared.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InboundAccountListingRvAdapter$InboundListingRVAdapter_ViewBinding implements Unbinder {
  private InboundAccountListingRvAdapter.InboundListingRVAdapter target;

  @UiThread
  public InboundAccountListingRvAdapter$InboundListingRVAdapter_ViewBinding(InboundAccountListingRvAdapter.InboundListingRVAdapter target,
      View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankNameTxtView, "field 'bankName'", TextView.class);
    target.accNo = Utils.findRequiredViewAsType(source, R.id.accNo, "field 'accNo'", TextView.class);
    // The bank icon field is filled from the view with id iv_passport_id.
    target.iv_front_image = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'iv_front_image'", ImageView.class);
    target.iv_link_inbound = Utils.findRequiredViewAsType(source, R.id.iv_link_inbound, "field 'iv_link_inbound'", ImageView.class);
    target.iv_delete_inbound = Utils.findRequiredViewAsType(source, R.id.iv_delete_inbound, "field 'iv_delete_inbound'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboundAccountListingRvAdapter.InboundListingRVAdapter target = this.target;
    // Clearing target on the first call is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.accNo = null;
    target.iv_front_image = null;
    target.iv_link_inbound = null;
    target.iv_delete_inbound = null;
  }
}
