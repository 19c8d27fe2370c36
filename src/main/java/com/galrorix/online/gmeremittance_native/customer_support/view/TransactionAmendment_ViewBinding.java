/*
 * Binds a TransactionAmendment activity to its layout. The three text inputs and the submit button
 * go into the activity's fields, and clicks on submit, the back icon and cancel all reach the
 * activity's onClick(View). The three clickable views are also held here because the activity does
 * not store the back and cancel views. unbind() uses them to detach the listeners, then clears the
 * four activity fields and marks the binding released.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class TransactionAmendment_ViewBinding implements Unbinder {
  private TransactionAmendment target;

  private View viewBtnSubmit;

  private View viewIvBack;

  private View viewBtnCancel;

  public TransactionAmendment_ViewBinding(TransactionAmendment target) {
    // Looks views up from the decor view, so call it only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionAmendment_ViewBinding(final TransactionAmendment target, View source) {
    this.target = target;

    View view;
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_gme_control_no = Utils.findRequiredViewAsType(source, R.id.et_gme_control_no, "field 'et_gme_control_no'", EditText.class);
    target.et_amendment_request = Utils.findRequiredViewAsType(source, R.id.et_amendment_request, "field 'et_amendment_request'", EditText.class);
    // One lookup serves both the btn_submit field and its click listener, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // Debounced: a click arriving before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required even though only a listener is attached; a layout without iv_back fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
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
    TransactionAmendment target = this.target;
    // Fails if unbind() was already called, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_subject = null;
    target.et_gme_control_no = null;
    target.et_amendment_request = null;
    target.btn_submit = null;

    // Detaching the listeners removes their references to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
