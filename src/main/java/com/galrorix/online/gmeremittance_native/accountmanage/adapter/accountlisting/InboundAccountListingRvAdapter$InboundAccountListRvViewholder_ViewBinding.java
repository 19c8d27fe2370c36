/*
 * Binds the two text views of InboundAccountListRvViewholder using ButterKnife. The constructor
 * looks up the bankNameTxtView and accNo views in the source view and assigns them to the holder's
 * fields. The lookup fails if a view is missing or has the wrong type. unbind nulls both fields
 * and can run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InboundAccountListingRvAdapter$InboundAccountListRvViewholder_ViewBinding implements Unbinder {
  private InboundAccountListingRvAdapter.InboundAccountListRvViewholder target;

  @UiThread
  public InboundAccountListingRvAdapter$InboundAccountListRvViewholder_ViewBinding(InboundAccountListingRvAdapter.InboundAccountListRvViewholder target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankNameTxtView, "field 'bankName'", TextView.class);
    target.accNo = Utils.findRequiredViewAsType(source, R.id.accNo, "field 'accNo'", TextView.class);
  }

  @Override
  public void unbind() {
    InboundAccountListingRvAdapter.InboundAccountListRvViewholder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.accNo = null;
  }
}
