/*
 * Connects UserMobileChangeActivity's views and clicks by resource id and undoes that in unbind.
 * The constructor fills toolbar_title, edTxtMobile and btnSave, sends btnSave taps to updateMobile
 * and back taps to onBack; unbind clears those fields and listeners.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilechange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class UserMobileChangeActivity_ViewBinding implements Unbinder {
  private UserMobileChangeActivity target;

  private View viewBtnSave;

  private View viewBack;

  public UserMobileChangeActivity_ViewBinding(UserMobileChangeActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserMobileChangeActivity_ViewBinding(final UserMobileChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing an id fails here, not at first use.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.edTxtMobile = Utils.findRequiredViewAsType(source, R.id.edTxtMobile, "field 'edTxtMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'updateMobile'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap opens one password prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserMobileChangeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.edTxtMobile = null;
    target.btnSave = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
