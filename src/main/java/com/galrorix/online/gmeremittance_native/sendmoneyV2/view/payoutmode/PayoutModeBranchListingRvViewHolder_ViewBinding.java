/*
 * Connects the generalName label of a PayoutModeBranchListingRvViewHolder to its row view: the
 * constructor looks up the required TextView by id and stores it in the holder, and unbind clears
 * it.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeBranchListingRvViewHolder_ViewBinding implements Unbinder {
  private PayoutModeBranchListingRvViewHolder target;

  @UiThread
  public PayoutModeBranchListingRvViewHolder_ViewBinding(PayoutModeBranchListingRvViewHolder target,
      View source) {
    this.target = target;

    target.generalName = Utils.findRequiredViewAsType(source, R.id.generalName, "field 'generalName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutModeBranchListingRvViewHolder target = this.target;
    // unbind can run once per binding, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalName = null;
  }
}
