/*
 * Fills the holder's text view from its row view and clears it again on unbind. The lookup throws
 * if the row layout lacks the id or the view there is not a TextView.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DenoListVH_ViewBinding implements Unbinder {
  private DenoListVH target;

  public DenoListVH_ViewBinding(DenoListVH target, View source) {
    this.target = target;

    target.denoTxtView = Utils.findRequiredViewAsType(source, R.id.denoTxtView, "field 'denoTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    DenoListVH target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.denoTxtView = null;
  }
}
