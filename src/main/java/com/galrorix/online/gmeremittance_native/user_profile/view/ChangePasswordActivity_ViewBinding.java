/*
 * Wires ChangePasswordActivity's views and click handlers by id. The constructor looks up four
 * text fields and three clickable views under the given root and assigns the fields straight onto
 * the activity. It attaches listeners that forward to setBack, setCancel and
 * onClickUpdatePassword. unbind reverses all of this and may run only once.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View cancelView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws, with the quoted description in its message, if
    // the id is missing or the view is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPasswordEditText'", TextView.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordEditText'", TextView.class);
    target.repeatNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeat_new_password, "field 'repeatNewPasswordEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setBack'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap forwards only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickUpdatePassword'");
    submitView = view;
    // The clicked view is passed through because onClickUpdatePassword takes a View parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdatePassword(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Because target is nulled just below, a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.currentPasswordEditText = null;
    target.newPasswordEditText = null;
    target.repeatNewPasswordEditText = null;

    // Listeners are removed so the views no longer hold references to the finished activity.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
