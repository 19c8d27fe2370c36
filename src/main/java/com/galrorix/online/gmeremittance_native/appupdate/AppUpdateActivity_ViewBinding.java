/*
 * Connects AppUpdateActivity's three view fields to views by id, and clears them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.appupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
    this.target = target;

    // notNowView is looked up as a plain View, while the other two lookups are also checked
    // against their declared class.
    target.notNowView = Utils.findRequiredView(source, R.id.not_now_view, "field 'notNowView'");
    target.updateMessageBody = Utils.findRequiredViewAsType(source, R.id.gmeTextViewDetail, "field 'updateMessageBody'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    AppUpdateActivity target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNowView = null;
    target.updateMessageBody = null;
    target.btnUpdate = null;
  }
}
