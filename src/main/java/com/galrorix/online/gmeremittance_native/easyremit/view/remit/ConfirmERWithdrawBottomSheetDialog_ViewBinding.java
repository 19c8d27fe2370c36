/*
 * Binds ConfirmERWithdrawBottomSheetDialog's button and OTP text fields by id, routes continueBtn
 * clicks to onConfirmationDone and routes img_close clicks to onCloseButtonClicked. unbind clears
 * the fields and both click listeners and may run only once.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ConfirmERWithdrawBottomSheetDialog_ViewBinding implements Unbinder {
  private ConfirmERWithdrawBottomSheetDialog target;

  private View continueBtnView;

  private View closeBtnView;

  public ConfirmERWithdrawBottomSheetDialog_ViewBinding(
      final ConfirmERWithdrawBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onConfirmationDone'");
    // One lookup serves both the field and the click handler; castView throws if the view is not a
    // Button.
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationDone();
      }
    });
    target.txtOtpDetail = Utils.findRequiredViewAsType(source, R.id.txt_otp_detail, "field 'txtOtpDetail'", TextView.class);
    target.txtOtpNumber = Utils.findRequiredViewAsType(source, R.id.txt_otp_number, "field 'txtOtpNumber'", TextView.class);
    // The close icon has a click handler but no field, so its view is kept only so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
    closeBtnView = view;
    // Debouncing stops a rapid second tap from calling onCloseButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmERWithdrawBottomSheetDialog target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
    target.txtOtpDetail = null;
    target.txtOtpNumber = null;

    // The listeners capture target, so they are detached to stop the views from holding on to the
    // dialog.
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
