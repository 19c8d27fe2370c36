/*
 * Butter Knife binding for the OTP sheet. The constructor looks up each required view in the
 * inflated layout, stores it in the sheet's fields and wires the close icon to onClose; unbind
 * reverses this. The keypad container and balloon ids come from the securitykeypad module's R, and
 * the rest from the app's R.
 */
package com.galrorix.online.gmeremittance_native.security.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class GMETxnOTPRequestBottomSheetDialog_ViewBinding implements Unbinder {
  private GMETxnOTPRequestBottomSheetDialog target;

  private View imgCloseView;

  public GMETxnOTPRequestBottomSheetDialog_ViewBinding(
      final GMETxnOTPRequestBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, and names the field
    // in the message.
    target.securityKeyboardView = Utils.findRequiredViewAsType(source, R.id.securityKeyboard, "field 'securityKeyboardView'", SecurityKeyboardView.class);
    target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.resendRequest = Utils.findRequiredViewAsType(source, R.id.resend_request, "field 'resendRequest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    // Debounced, so taps that arrive together are collapsed into one onClose call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    GMETxnOTPRequestBottomSheetDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityKeyboardView = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.title = null;
    target.resendRequest = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
