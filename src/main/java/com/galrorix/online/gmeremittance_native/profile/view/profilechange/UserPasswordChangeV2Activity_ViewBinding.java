/*
 * Fills the activity's view fields by looking up each id under one root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so it must run after setContentView has put the layout in place. A findRequired lookup
 * fails with an error naming the field when the id is missing or, for the typed form, when the
 * view has another type.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilechange;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;

public class UserPasswordChangeV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to spot a second call.
   */
  private UserPasswordChangeV2Activity target;

  public UserPasswordChangeV2Activity_ViewBinding(UserPasswordChangeV2Activity target) {
    // Example: UserPasswordChangeV2Activity's ButterKnife.bind(this) leads here, searching the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only view fields are assigned; the managers, listeners and presenter are set by the activity
   * itself in initialize.
   */
  public UserPasswordChangeV2Activity_ViewBinding(UserPasswordChangeV2Activity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These two, like rootView, are looked up as plain View, so any view type is accepted for
    // those ids.
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.securityKeyboardCurrentPasswordView = Utils.findRequiredViewAsType(source, R.id.securityKeyboardCurrentPassword, "field 'securityKeyboardCurrentPasswordView'", SecurityKeyboardView.class);
    target.securityKeyboardNewPassword = Utils.findRequiredViewAsType(source, R.id.securityKeyboardNewPassword, "field 'securityKeyboardNewPassword'", SecurityKeyboardView.class);
    target.securityKeyboardConfirmPassword = Utils.findRequiredViewAsType(source, R.id.securityKeyboardConfirmPassword, "field 'securityKeyboardConfirmPassword'", SecurityKeyboardView.class);
    target.currentPasswordErrorTxt = Utils.findRequiredViewAsType(source, R.id.currentPasswordErrorTxt, "field 'currentPasswordErrorTxt'", GmeErrorTextView.class);
    target.newPasswordErrorTxt = Utils.findRequiredViewAsType(source, R.id.newPasswordErrorTxt, "field 'newPasswordErrorTxt'", GmeErrorTextView.class);
    target.confirmPasswordErrorTxt = Utils.findRequiredViewAsType(source, R.id.confirmPasswordErrorTxt, "field 'confirmPasswordErrorTxt'", GmeErrorTextView.class);
    target.keypadContainer = Utils.findRequiredViewAsType(source, R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.newPasswordText = Utils.findRequiredViewAsType(source, R.id.newPasswordText, "field 'newPasswordText'", TextView.class);
    target.confirmPasswordText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordText, "field 'confirmPasswordText'", TextView.class);
    target.currentPasswordText = Utils.findRequiredViewAsType(source, R.id.currentPasswordText, "field 'currentPasswordText'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootViewChangePassword, "field 'rootView'");
  }

  /**
   * target is cleared before the fields are, so a second unbind throws IllegalStateException
   * instead of running again; afterwards every view field of the activity is null.
   */
  @Override
  public void unbind() {
    UserPasswordChangeV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.iv_cancel = null;
    target.iv_back = null;
    target.btn_submit = null;
    target.securityKeyboardCurrentPasswordView = null;
    target.securityKeyboardNewPassword = null;
    target.securityKeyboardConfirmPassword = null;
    target.currentPasswordErrorTxt = null;
    target.newPasswordErrorTxt = null;
    target.confirmPasswordErrorTxt = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.scrollView = null;
    target.newPasswordText = null;
    target.confirmPasswordText = null;
    target.currentPasswordText = null;
    target.rootView = null;
  }
}
