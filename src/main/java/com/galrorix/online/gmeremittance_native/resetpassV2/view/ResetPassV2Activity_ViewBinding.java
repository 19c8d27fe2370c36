/*
 * ButterKnife binding code for the reset screen. It assigns the activity's annotated view fields
 * by looking up their ids in a source view, and unbind sets those fields back to null. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;

public class ResetPassV2Activity_ViewBinding implements Unbinder {
  private ResetPassV2Activity target;

  public ResetPassV2Activity_ViewBinding(ResetPassV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassV2Activity_ViewBinding(ResetPassV2Activity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the source view; the quoted field name
    // identifies which binding failed.
    target.emailId = Utils.findRequiredViewAsType(source, R.id.email_mobile, "field 'emailId'", EditText.class);
    target.ed_dob = Utils.findRequiredViewAsType(source, R.id.ed_dob, "field 'ed_dob'", EditText.class);
    target.emailErrorTxt = Utils.findRequiredViewAsType(source, R.id.emailErrorTxt, "field 'emailErrorTxt'", GmeErrorTextView.class);
    target.dateErrorTxt = Utils.findRequiredViewAsType(source, R.id.dateErrorTxt, "field 'dateErrorTxt'", GmeErrorTextView.class);
    target.btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.ed_dob_container = Utils.findRequiredViewAsType(source, R.id.ed_dob_container, "field 'ed_dob_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResetPassV2Activity target = this.target;
    // Bindings can be cleared only once: the target is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailId = null;
    target.ed_dob = null;
    target.emailErrorTxt = null;
    target.dateErrorTxt = null;
    target.btn_submit = null;
    target.iv_back = null;
    target.ed_dob_container = null;
  }
}
