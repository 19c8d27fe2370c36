/*
 * Binds the withdraw review fragment's views and button clicks from a root view, then undoes this
 * in unbind. The constructor looks up each view by id and stores it in the fragment's fields; a
 * missing id makes the required lookup fail. It attaches debounced click listeners that call the
 * fragment's OK, cancel and OTP resend handlers. The button views are kept here so unbind can
 * remove those listeners. Unbind may run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitWithdrawReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private EasyRemitWithdrawReviewFragment target;

  /**
   * Held only so unbind can detach the listener that was set in the constructor.
   */
  private View okBtnView;
  private View cancelBtnView;
  private View resendOtpView;

  public EasyRemitWithdrawReviewFragment_ViewBinding(
      final EasyRemitWithdrawReviewFragment target, View source) {
    this.target = target;

    // Reused for each button: it is looked up, stored in its field, then given its listener.
    View view;
    target.otpNumberTxtView =
        Utils.findRequiredViewAsType(source, R.id.txt_otp_number, "field 'otpNumberTxtView'", TextView.class);
    target.viewContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.accountNumberTxtView =
        Utils.findRequiredViewAsType(
            source, R.id.txt_account_number, "field 'accountNumberTxtView'", TextView.class);
    target.withdrawAmountTxtView =
        Utils.findRequiredViewAsType(
            source, R.id.txt_withdraw_amount, "field 'withdrawAmountTxtView'", TextView.class);
    target.otpTimerText =
        Utils.findRequiredViewAsType(source,
            R.id.otp_timer_text, "field 'otpTimerText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onOkButtonClicked'");
    okBtnView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancelButtonClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otpResendBtn, "method 'onOTPResend'");
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOTPResend();
      }
    });
  }

  @Override
  public void unbind() {
    EasyRemitWithdrawReviewFragment target = this.target;
    // A second unbind call finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpNumberTxtView = null;
    target.viewContainer = null;
    target.accountNumberTxtView = null;
    target.withdrawAmountTxtView = null;
    target.otpTimerText = null;

    // The anonymous listeners capture the fragment, so removing them keeps the buttons from
    // holding it after unbind.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
  }
}
