/*
 * Connects a DomesticRemitReceiptActivity to the views of its receipt screen. The constructor
 * looks up each required view under a root view and stores it in the activity's fields. It also
 * attaches debounced click listeners that forward to the activity's goBack and downloadPDF. unbind
 * reverses this by nulling the activity's fields and removing the three listeners, and it can run
 * only once per binding. Because each lookup is "required", the activity's layout must already be
 * in place before either constructor runs, or the lookup throws.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class DomesticRemitReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it becomes null after unbind, which is
   * how a second unbind is detected.
   */
  private DomesticRemitReceiptActivity target;

  /**
   * Kept so unbind can detach the listener even though the activity also holds this view as
   * iv_back.
   */
  private View ivBackView;

  /**
   * The download button is not stored on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View btnDownLoadView;

  private View btnSubmitView;

  public DomesticRemitReceiptActivity_ViewBinding(DomesticRemitReceiptActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DomesticRemitReceiptActivity_ViewBinding(
      final DomesticRemitReceiptActivity target, View source) {
    this.target = target;

    // The description string only feeds the exception message thrown when the id is missing or the
    // view has a different type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    // This single lookup serves both the iv_back field and the goBack handler, so the same view
    // object is assigned to the activity and to ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'goBack'");
    target.iv_back = view;
    ivBackView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap does not run goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // iv_cancel is only bound to the field; no click handler is attached here.
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_payout_amount = Utils.findRequiredViewAsType(source, R.id.tv_payout_amount, "field 'tv_payout_amount'", TextView.class);
    target.tv_gme_control_no = Utils.findRequiredViewAsType(source, R.id.tv_gme_control_no, "field 'tv_gme_control_no'", TextView.class);
    target.tv_transaction_date = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tv_transaction_date'", TextView.class);
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_receiver_name2 = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name2, "field 'tv_receiver_name2'", TextView.class);
    target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tv_mobile_no'", TextView.class);
    target.tv_total_sent_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_sent_amount, "field 'tv_total_sent_amount'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    target.tv_acc_no = Utils.findRequiredViewAsType(source, R.id.tv_acc_no, "field 'tv_acc_no'", TextView.class);
    // The layout id transfer_label fills the field transferStatus, so renaming either side needs
    // this line changed too.
    target.transferStatus = Utils.findRequiredViewAsType(source, R.id.transfer_label, "field 'transferStatus'", GmeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_down_load, "method 'downloadPDF'");
    btnDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadPDF();
      }
    });
    // btn_submit and iv_back both end in goBack, each passing the view that was tapped.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'goBack'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DomesticRemitReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above instead of nulling
    // fields twice.
    this.target = null;

    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.tv_receiver_name = null;
    target.tv_payout_amount = null;
    target.tv_gme_control_no = null;
    target.tv_transaction_date = null;
    target.tv_sender_name = null;
    target.tv_receiver_name2 = null;
    target.tv_mobile_no = null;
    target.tv_total_sent_amount = null;
    target.tv_bank_name = null;
    target.tv_service_fee = null;
    target.tv_acc_no = null;
    target.transferStatus = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDownLoadView.setOnClickListener(null);
    btnDownLoadView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
