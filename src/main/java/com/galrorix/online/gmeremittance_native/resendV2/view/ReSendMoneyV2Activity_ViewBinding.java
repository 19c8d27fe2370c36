/*
 * Binds the activity's toolbar title, back and cancel views by id, searching the window's decor
 * view when no source view is given, and clears them on unbind.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ReSendMoneyV2Activity_ViewBinding implements Unbinder {
  private ReSendMoneyV2Activity target;

  public ReSendMoneyV2Activity_ViewBinding(ReSendMoneyV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSendMoneyV2Activity_ViewBinding(ReSendMoneyV2Activity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if the id is missing from the layout.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
  }

  @Override
  public void unbind() {
    ReSendMoneyV2Activity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_cancel = null;
  }
}
