/*
 * Finds each annotated view of RegisterV2Activity under a given root view, stores it in the
 * activity's field, and sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as the root. Each lookup fails with an error naming the field if
 * the view is missing or of the wrong type, so a layout that drops one of these ids stops the
 * screen from starting.
 */
package com.galrorix.online.gmeremittance_native.registerV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class RegisterV2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the bindings as cleared.
   */
  private RegisterV2Activity target;

  public RegisterV2Activity_ViewBinding(RegisterV2Activity target) {
    // The decor view holds the whole window, so ids from the layout set by setContentView are
    // found there; binding before that call finds none of them.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterV2Activity_ViewBinding(RegisterV2Activity target, View source) {
    this.target = target;

    target.ed_userId = Utils.findRequiredViewAsType(source, R.id.ed_userId, "field 'ed_userId'", GmeEditText.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", EditText.class);
    target.securityKeyboardPasswordView = Utils.findRequiredViewAsType(source, R.id.securityKeyboardPassword, "field 'securityKeyboardPasswordView'", SecurityKeyboardView.class);
    target.ed_native_country = Utils.findRequiredViewAsType(source, R.id.ed_native_country, "field 'ed_native_country'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.userIdErrorTxt = Utils.findRequiredViewAsType(source, R.id.userIdErrorTxt, "field 'userIdErrorTxt'", GmeErrorTextView.class);
    target.mobileErrorTxt = Utils.findRequiredViewAsType(source, R.id.mobileErrorTxt, "field 'mobileErrorTxt'", GmeErrorTextView.class);
    target.passwordErrorTxt = Utils.findRequiredViewAsType(source, R.id.passwordErrorTxt, "field 'passwordErrorTxt'", GmeErrorTextView.class);
    target.nativeCountryErrorTxt = Utils.findRequiredViewAsType(source, R.id.nativeCountryErrorTxt, "field 'nativeCountryErrorTxt'", GmeErrorTextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.ed_native_country_container = Utils.findRequiredViewAsType(source, R.id.ed_native_country_container, "field 'ed_native_country_container'", FrameLayout.class);
    // These two ids come from the security keypad module's R and the next from the facebook
    // library's R, matching the activity's annotations; all three must still resolve inside this
    // layout.
    target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.passwordText, "field 'passwordTextView'", TextView.class);
    // Uses the untyped lookup because the field is a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.rootViewRegister, "field 'rootView'");
  }

  @Override
  public void unbind() {
    RegisterV2Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared; afterwards the activity's view fields
    // are null, so any later callback that touches them would fail.
    this.target = null;

    target.ed_userId = null;
    target.ed_mobile = null;
    target.securityKeyboardPasswordView = null;
    target.ed_native_country = null;
    target.btn_submit = null;
    target.userIdErrorTxt = null;
    target.mobileErrorTxt = null;
    target.passwordErrorTxt = null;
    target.nativeCountryErrorTxt = null;
    target.tv_login = null;
    target.ed_native_country_container = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.scrollView = null;
    target.passwordTextView = null;
    target.rootView = null;
  }
}
