/*
 * Binds the login activity's view fields. The constructor looks up each view by id in a source
 * view and assigns it to the matching package-private field, and unbind sets those fields back to
 * null. Lookups use the same R classes as the activity's @BindView annotations: the keypad
 * module's ids for the keypad container and balloon, and the Facebook library's id for the scroll
 * view.
 */
package com.galrorix.online.gmeremittance_native.loginV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class LoginV2Activity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it to mark the bindings as released.
     */
    private LoginV2Activity target;

    public LoginV2Activity_ViewBinding(LoginV2Activity target) {
        // With no source given, views are searched in the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginV2Activity_ViewBinding(LoginV2Activity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the
        // field when the id is not found, and the typed variant also throws when the view is not
        // of the expected class.
        target.usernameId = Utils.findRequiredViewAsType(source, R.id.usernameId, "field 'usernameId'", EditText.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'loginBtn'", Button.class);
        target.forgetPwdTxt = Utils.findRequiredViewAsType(source, R.id.tv_forgotpass, "field 'forgetPwdTxt'", TextView.class);
        target.registerTxt = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerTxt'", TextView.class);
        target.userIdErrorTxt = Utils.findRequiredViewAsType(source, R.id.userIdErrorTxt, "field 'userIdErrorTxt'", GmeErrorTextView.class);
        target.passwordErrorTxt = Utils.findRequiredViewAsType(source, R.id.passwordErrorTxt, "field 'passwordErrorTxt'", GmeErrorTextView.class);
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.rootView = Utils.findRequiredView(source, R.id.rootViewLogin, "field 'rootView'");
        target.securityKeyboardView = Utils.findRequiredViewAsType(source, R.id.securityKeyboard, "field 'securityKeyboardView'", SecurityKeyboardView.class);
        target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
        target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
        target.fingerprintScannerView = Utils.findRequiredViewAsType(source, R.id.fingerprintScanner, "field 'fingerprintScannerView'", ShimmerFrameLayout.class);
        target.fingerprintScannerTxtView = Utils.findRequiredViewAsType(source, R.id.fingerprintScannerTxtView, "field 'fingerprintScannerTxtView'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        LoginV2Activity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of them
        // in the activity will see null.
        target.usernameId = null;
        target.loginBtn = null;
        target.forgetPwdTxt = null;
        target.registerTxt = null;
        target.userIdErrorTxt = null;
        target.passwordErrorTxt = null;
        target.iv_back = null;
        target.rootView = null;
        target.securityKeyboardView = null;
        target.keypadContainer = null;
        target.ballonView = null;
        target.fingerprintScannerView = null;
        target.fingerprintScannerTxtView = null;
        target.scrollView = null;
    }
}
