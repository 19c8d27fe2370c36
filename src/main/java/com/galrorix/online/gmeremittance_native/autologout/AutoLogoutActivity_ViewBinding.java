/*
 * Finds each bound view by id under a root view and writes it into AutoLogoutActivity's
 * package-private fields, and unbind later sets those fields back to null so the activity no
 * longer points to the views.
 */
package com.galrorix.online.gmeremittance_native.autologout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class AutoLogoutActivity_ViewBinding implements Unbinder {
  private AutoLogoutActivity target;

  public AutoLogoutActivity_ViewBinding(AutoLogoutActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AutoLogoutActivity_ViewBinding(AutoLogoutActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found, using the quoted field name in the error.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.rootView = Utils.findRequiredView(source, R.id.rootViewLogin, "field 'rootView'");
    target.securityKeyboardView = Utils.findRequiredViewAsType(source, R.id.securityKeyboard, "field 'securityKeyboardView'", SecurityKeyboardView.class);
    // The keypad container and balloon ids come from the securitykeypad module's R class, not the
    // app's.
    target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.fingerprintScannerView = Utils.findRequiredViewAsType(source, R.id.fingerprintScanner, "field 'fingerprintScannerView'", ShimmerFrameLayout.class);
    target.fingerprintScannerTxtView = Utils.findRequiredViewAsType(source, R.id.fingerprintScannerTxtView, "field 'fingerprintScannerTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoLogoutActivity target = this.target;
    // A second unbind fails because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rootView = null;
    target.securityKeyboardView = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.fingerprintScannerView = null;
    target.fingerprintScannerTxtView = null;
  }
}
