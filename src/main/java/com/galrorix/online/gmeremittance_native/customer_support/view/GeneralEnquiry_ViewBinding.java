/*
 * Connects a GeneralEnquiry activity to its layout. The constructor finds the back icon, the
 * subject and message fields, and the submit and cancel controls by ID, stores them in the
 * activity's fields, and routes clicks on the three controls to the activity's single
 * onClick(View). The three clickable views are also kept here so that unbind() can detach their
 * listeners and null every field it set. After that the binding cannot be used again.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GeneralEnquiry_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks the binding as already released.
   */
  private GeneralEnquiry target;

  /**
   * Kept only so unbind() can remove the click listener installed on it.
   */
  private View viewIvBack;

  private View viewBtnSubmit;

  private View viewBtnCancel;

  public GeneralEnquiry_ViewBinding(GeneralEnquiry target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralEnquiry_ViewBinding(final GeneralEnquiry target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralEnquiry target = this.target;
    // A second unbind() is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_subject = null;
    target.et_message = null;
    target.btn_submit = null;
    target.btn_cancel = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
