/*
 * Binds SendMoneyV2Activity's four annotated view fields to views found by id, and clears them
 * again on unbind.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SendMoneyV2Activity_ViewBinding implements Unbinder {
  private SendMoneyV2Activity target;

  public SendMoneyV2Activity_ViewBinding(SendMoneyV2Activity target) {
    // Searches the window's decor view, so it must run after setContentView; onCreate binds in
    // that order.
    this(target, target.getWindow().getDecorView());
  }

  public SendMoneyV2Activity_ViewBinding(SendMoneyV2Activity target, View source) {
    this.target = target;

    // The required lookups throw IllegalStateException if an id is absent or, for the typed ones,
    // if the view is not a TextView.
    target.page1TxtView = Utils.findRequiredViewAsType(source, R.id.page1TxtView, "field 'page1TxtView'", TextView.class);
    target.page2TxtView = Utils.findRequiredViewAsType(source, R.id.page2TxtView, "field 'page2TxtView'", TextView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
  }

  @Override
  public void unbind() {
    SendMoneyV2Activity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page1TxtView = null;
    target.page2TxtView = null;
    target.iv_back = null;
    target.iv_cancel = null;
  }
}
