/*
 * Looks up the five widgets of SupportActivityV2 by id under a source view, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form accepts any root.
 */
package com.galrorix.online.gmeremittance_native.supportV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SupportActivityV2_ViewBinding implements Unbinder {
  private SupportActivityV2 target;

  public SupportActivityV2_ViewBinding(SupportActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivityV2_ViewBinding(SupportActivityV2 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, and the typed form also throws if the view
    // has another class. btn_cancel is taken as a plain View.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
  }

  @Override
  public void unbind() {
    SupportActivityV2 target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_subject = null;
    target.et_message = null;
    target.btn_submit = null;
    target.btn_cancel = null;
  }
}
