/*
 * Binds the support screen: the enquiry, amendment and feedback views and the phone text are
 * assigned to the activity's fields. Each of these, plus the back icon, gets a debouncing listener
 * that calls SupportActivity.onClick. The five clickable views are also kept here so that unbind
 * can detach their listeners and clear the fields.
 */
package com.galrorix.online.gmeremittance_native.static_pages.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View generalEnquiryView;

  private View transactionAmendmentView;

  private View suggestionFeedbackView;

  private View phoneView;

  private View backView;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_general_enquiry, "field 'view_general_enquiry' and method 'onClick'");
    // Plain View fields need no cast; txt_phone below is cast to TextView and throws if the view
    // is of another type.
    target.view_general_enquiry = view;
    generalEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_transaction_amendment, "field 'view_transaction_amendment' and method 'onClick'");
    target.view_transaction_amendment = view;
    transactionAmendmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_suggestion_feedback, "field 'view_suggestion_feedback' and method 'onClick'");
    target.view_suggestion_feedback = view;
    suggestionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txt_phone' and method 'onClick'");
    target.txt_phone = Utils.castView(view, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Back is bound for clicks only, because SupportActivity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_general_enquiry = null;
    target.view_transaction_amendment = null;
    target.view_suggestion_feedback = null;
    target.txt_phone = null;

    // Removing the listeners stops the views from reaching the activity after unbind.
    generalEnquiryView.setOnClickListener(null);
    generalEnquiryView = null;
    transactionAmendmentView.setOnClickListener(null);
    transactionAmendmentView = null;
    suggestionFeedbackView.setOnClickListener(null);
    suggestionFeedbackView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
