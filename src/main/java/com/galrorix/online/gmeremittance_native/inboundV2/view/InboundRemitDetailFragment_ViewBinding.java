/*
 * Attaches the detail fragment's nine annotated view fields to the inflated layout and wires the
 * submit button to proceedRedeemingTxn. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time rather than on first use. unbind undoes this exactly once: it nulls
 * every field, removes the submit listener, and throws if it is called again.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InboundRemitDetailFragment_ViewBinding implements Unbinder {
  private InboundRemitDetailFragment target;

  private View btnSubmitView;

  @UiThread
  public InboundRemitDetailFragment_ViewBinding(InboundRemitDetailFragment target, View source) {
    this.target = target;

    View view;
    // The field tv_gme_control_no is bound to the view with id tv_control_no; the field name and
    // the id differ here.
    target.tv_gme_control_no = Utils.findRequiredViewAsType(source, R.id.tv_control_no, "field 'tv_gme_control_no'", TextView.class);
    target.tv_transaction_date = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tv_transaction_date'", TextView.class);
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_recipient_name = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tv_recipient_name'", TextView.class);
    target.tv_received_amount = Utils.findRequiredViewAsType(source, R.id.tv_received_amount, "field 'tv_received_amount'", TextView.class);
    target.tv_sending_amount = Utils.findRequiredViewAsType(source, R.id.tv_sending_amount, "field 'tv_sending_amount'", TextView.class);
    target.tv_exchange_rate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rate, "field 'tv_exchange_rate'", TextView.class);
    // The submit view is found once and serves both as the field, after a cast to TextView, and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'proceedRedeemingTxn'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    // Kept separately so unbind can still remove the listener after the fragment's btn_submit
    // field has been nulled.
    btnSubmitView = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on submit asks for the
    // bank list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedRedeemingTxn();
      }
    });
    target.senderFlagImageview = Utils.findRequiredViewAsType(source, R.id.senderFlagImageview, "field 'senderFlagImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundRemitDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    target.tv_gme_control_no = null;
    target.tv_transaction_date = null;
    target.tv_sender_name = null;
    target.tv_recipient_name = null;
    target.tv_received_amount = null;
    target.tv_sending_amount = null;
    target.tv_exchange_rate = null;
    target.btn_submit = null;
    target.senderFlagImageview = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
