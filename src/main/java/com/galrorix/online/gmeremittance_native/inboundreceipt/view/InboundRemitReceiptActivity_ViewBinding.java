/*
 * Binds the inbound receipt screen's views to fields of InboundRemitReceiptActivity and wires its
 * four click handlers; unbind undoes both. The constructor looks up each id inside a source view
 * and assigns it to the matching activity field, casting it when a type is given. Every lookup is
 * required, so the layout must contain every listed id or construction throws. Three views call
 * goBack and one calls requestBankLink. Each clickable view is also kept in a field of its own so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;

public class InboundRemitReceiptActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private InboundRemitReceiptActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; btn_cancel and btn_link
   * have no activity field, so these fields are the only references to them.
   */
  private View viewIvBack;

  private View viewBtnSubmit;

  private View viewBtnCancel;

  private View viewBtnLink;

  public InboundRemitReceiptActivity_ViewBinding(InboundRemitReceiptActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public InboundRemitReceiptActivity_ViewBinding(final InboundRemitReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The description string names the field and the method, and it is used in the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'goBack'");
    target.iv_back = view;
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches goBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.tv_gme_control_no = Utils.findRequiredViewAsType(source, R.id.tv_control_no, "field 'tv_gme_control_no'", TextView.class);
    target.tv_transaction_date = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tv_transaction_date'", TextView.class);
    target.tv_receiver_name2 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name2, "field 'tv_receiver_name2'", TextView.class);
    target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tv_mobile_no'", TextView.class);
    target.tv_total_sent_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_sent_amount, "field 'tv_total_sent_amount'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    target.tv_acc_no = Utils.findRequiredViewAsType(source, R.id.tv_acc_no, "field 'tv_acc_no'", TextView.class);
    target.action_hint_txt = Utils.findRequiredViewAsType(source, R.id.action_hint_txt, "field 'action_hint_txt'", TextView.class);
    // btn_submit is first taken as a plain View so that the same object gets the listener; the
    // cast to TextView for the field throws if the layout's view has another type.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'goBack'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    target.transfer_label = Utils.findRequiredViewAsType(source, R.id.transfer_label, "field 'transfer_label'", TextView.class);
    target.bank_detail_txt = Utils.findRequiredViewAsType(source, R.id.bank_detail_txt, "field 'bank_detail_txt'", TextView.class);
    target.linkAccountButtonContainer = Utils.findRequiredView(source, R.id.linkAccountButtonContainer, "field 'linkAccountButtonContainer'");
    // progressPathView2 binds to view13 and progressPathView1 binds to view12, so the field
    // numbers do not follow the id order.
    target.progressPathView2 = Utils.findRequiredViewAsType(source, R.id.view13, "field 'progressPathView2'", ProgressPathView.class);
    target.progressPathView1 = Utils.findRequiredViewAsType(source, R.id.view12, "field 'progressPathView1'", ProgressPathView.class);
    target.clockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'clockView'", ImageView.class);
    target.senderFlagImageview = Utils.findRequiredViewAsType(source, R.id.senderFlagImageview, "field 'senderFlagImageview'", ImageView.class);
    target.pdfDownBtn = Utils.findRequiredViewAsType(source, R.id.btn_pdf_down, "field 'pdfDownBtn'", GmeButton.class);
    // btn_cancel has a click binding only and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'goBack'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link, "method 'requestBankLink'");
    viewBtnLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // requestBankLink takes no argument, so the clicked view is not passed on.
        target.requestBankLink();
      }
    });
  }

  @Override
  public void unbind() {
    InboundRemitReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the guard above.
    this.target = null;

    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.tv_gme_control_no = null;
    target.tv_transaction_date = null;
    target.tv_receiver_name2 = null;
    target.tv_mobile_no = null;
    target.tv_total_sent_amount = null;
    target.tv_bank_name = null;
    target.tv_service_fee = null;
    target.tv_acc_no = null;
    target.action_hint_txt = null;
    target.btn_submit = null;
    target.transfer_label = null;
    target.bank_detail_txt = null;
    target.linkAccountButtonContainer = null;
    target.progressPathView2 = null;
    target.progressPathView1 = null;
    target.clockView = null;
    target.senderFlagImageview = null;
    target.pdfDownBtn = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnLink.setOnClickListener(null);
    viewBtnLink = null;
  }
}
