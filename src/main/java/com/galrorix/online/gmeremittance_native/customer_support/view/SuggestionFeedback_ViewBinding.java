/*
 * Binds a SuggestionFeedback activity to its layout. It fills the activity's subject and message
 * fields and sends clicks on the submit button, back icon and cancel button to its onClick(View).
 * The activity does not store those three views; they are wired only for clicks. They are kept
 * here so unbind() can detach their listeners, after which it clears the two text fields.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SuggestionFeedback_ViewBinding implements Unbinder {
  private SuggestionFeedback target;

  private View viewBtnSubmit;

  private View viewIvBack;

  private View viewBtnCancel;

  public SuggestionFeedback_ViewBinding(SuggestionFeedback target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionFeedback_ViewBinding(final SuggestionFeedback target, View source) {
    this.target = target;

    View view;
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // Still a required lookup: a layout without btn_submit fails here even though no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    SuggestionFeedback target = this.target;
    // Calling unbind() a second time throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_subject = null;
    target.et_message = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
