/*
 * Links the OTP sheet's keypad, container, balloon, title and resend label fields to views found
 * by id, and sends close-icon taps to the sheet's onClose. The constructor binds everything when
 * the sheet binds its inflated layout, and unbind nulls the same fields and detaches the close
 * listener, so it can run only once.
 */
package com.galrorix.online.gmeremittance_native.security.auth.profilescreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class GMEUserProfileChangeOTPRequestBottomSheetDialog_ViewBinding implements Unbinder {
  private GMEUserProfileChangeOTPRequestBottomSheetDialog target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View imgCloseView;

  @UiThread
  public GMEUserProfileChangeOTPRequestBottomSheetDialog_ViewBinding(
      final GMEUserProfileChangeOTPRequestBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.securityKeyboardView = Utils.findRequiredViewAsType(source, R.id.securityKeyboard, "field 'securityKeyboardView'", SecurityKeyboardView.class);
    target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only the field is bound here; taps on the resend label are wired by the sheet itself in
    // showResendRequestView.
    target.resendRequest = Utils.findRequiredViewAsType(source, R.id.resend_request, "field 'resendRequest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so dismiss is not
    // requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    GMEUserProfileChangeOTPRequestBottomSheetDialog target = this.target;
    // Clearing target first makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityKeyboardView = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.title = null;
    target.resendRequest = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
