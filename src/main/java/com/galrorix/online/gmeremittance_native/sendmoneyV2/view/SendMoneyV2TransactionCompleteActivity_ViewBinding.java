/*
 * Binds the transaction-complete activity's view fields to views in its content layout by id, and
 * releases them on unbind. The constructor fills every field in one pass, so the layout must
 * contain all listed ids. unbind nulls the same set so the activity no longer holds its views.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class SendMoneyV2TransactionCompleteActivity_ViewBinding implements Unbinder {
  private SendMoneyV2TransactionCompleteActivity target;

  public SendMoneyV2TransactionCompleteActivity_ViewBinding(
      SendMoneyV2TransactionCompleteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SendMoneyV2TransactionCompleteActivity_ViewBinding(
      SendMoneyV2TransactionCompleteActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View; each lookup's quoted text only feeds the exception
    // message when the id is missing.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    // The view with id iv_cancel must be a TextView here, or the cast fails with
    // IllegalStateException.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'cancel'", TextView.class);
    target.receiverNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'receiverNameTextView'", TextView.class);
    target.senderNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'senderNameTextView'", TextView.class);
    target.payoutAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_payout_amount, "field 'payoutAmountTextView'", TextView.class);
    target.gmeControlNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_gme_control_no, "field 'gmeControlNumberTextView'", TextView.class);
    target.transactionDateTextView = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDateTextView'", TextView.class);
    target.receiverTextView = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'receiverTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTextView'", TextView.class);
    target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'mobileNumberTextView'", TextView.class);
    target.agentTextView = Utils.findRequiredViewAsType(source, R.id.tv_agent_bank, "field 'agentTextView'", TextView.class);
    target.tv_total_sent_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_sent_amount, "field 'tv_total_sent_amount'", TextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'totalAmountTextView'", TextView.class);
    // The field and the id differ: tvServiceFee receives the view with id tv_order_date, so it is
    // the id in this call, not the field name, that decides which view is bound.
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvServiceFee'", TextView.class);
    target.exrate_fee = Utils.findRequiredViewAsType(source, R.id.exrate_fee, "field 'exrate_fee'", TextView.class);
    target.tv_acc_no = Utils.findRequiredViewAsType(source, R.id.tv_acc_no, "field 'tv_acc_no'", TextView.class);
    // Only a ViewGroup check applies here, so any container layout type satisfies it; its divider
    // is bound separately as a plain View.
    target.account_no_container = Utils.findRequiredViewAsType(source, R.id.account_no_container, "field 'account_no_container'", ViewGroup.class);
    target.account_no_container_divider = Utils.findRequiredView(source, R.id.account_no_container_divider, "field 'account_no_container_divider'");
    // The five buttons are required too; a layout without btn_change or survey_btn fails at
    // construction rather than leaving the field null.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.btnPdfDown = Utils.findRequiredViewAsType(source, R.id.btn_pdf_down, "field 'btnPdfDown'", Button.class);
    target.btnSurvey = Utils.findRequiredViewAsType(source, R.id.survey_btn, "field 'btnSurvey'", Button.class);
    target.ammendmentOperationViewContainer = Utils.findRequiredView(source, R.id.ammendmentOperationViewContainer, "field 'ammendmentOperationViewContainer'");
    // toolbarTitle and status must be GmeTextView instances; a plain TextView in the layout would
    // fail the cast.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.coupon_fee_divider = Utils.findRequiredView(source, R.id.coupon_fee_divider, "field 'coupon_fee_divider'");
    target.coupon_fee_layout = Utils.findRequiredView(source, R.id.coupon_fee_layout, "field 'coupon_fee_layout'");
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // The partner-info group spans a ViewGroup container, two TextViews, an ImageView and a
    // ProgressBar, each cast to its declared type.
    target.container_partner_info = Utils.findRequiredViewAsType(source, R.id.container_partner_info, "field 'container_partner_info'", ViewGroup.class);
    target.txt_partner_info = Utils.findRequiredViewAsType(source, R.id.txt_partner_info, "field 'txt_partner_info'", TextView.class);
    target.txt_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'txt_note'", TextView.class);
    target.img_partner_info = Utils.findRequiredViewAsType(source, R.id.img_partner_info, "field 'img_partner_info'", ImageView.class);
    target.progressbar_partner_info = Utils.findRequiredViewAsType(source, R.id.progressbar_partner_info, "field 'progressbar_partner_info'", ProgressBar.class);
    // status takes the view with id transfer_label.
    target.status = Utils.findRequiredViewAsType(source, R.id.transfer_label, "field 'status'", GmeTextView.class);
    // lucky_draw must be an androidx RecyclerView to pass the class check.
    target.luckyDrawListView = Utils.findRequiredViewAsType(source, R.id.lucky_draw, "field 'luckyDrawListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendMoneyV2TransactionCompleteActivity target = this.target;
    // Fails fast on a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same fields the constructor set, one for one; a field added to the constructor
    // needs a matching line here.
    target.back = null;
    target.cancel = null;
    target.receiverNameTextView = null;
    target.senderNameTextView = null;
    target.payoutAmountTextView = null;
    target.gmeControlNumberTextView = null;
    target.transactionDateTextView = null;
    target.receiverTextView = null;
    target.addressTextView = null;
    target.mobileNumberTextView = null;
    target.agentTextView = null;
    target.tv_total_sent_amount = null;
    target.totalAmountTextView = null;
    target.tvServiceFee = null;
    target.exrate_fee = null;
    target.tv_acc_no = null;
    target.account_no_container = null;
    target.account_no_container_divider = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnChange = null;
    target.btnPdfDown = null;
    target.btnSurvey = null;
    target.ammendmentOperationViewContainer = null;
    target.toolbarTitle = null;
    target.coupon_fee_divider = null;
    target.coupon_fee_layout = null;
    target.tv_coupon = null;
    target.container_partner_info = null;
    target.txt_partner_info = null;
    target.txt_note = null;
    target.img_partner_info = null;
    target.progressbar_partner_info = null;
    target.status = null;
    target.luckyDrawListView = null;
  }
}
