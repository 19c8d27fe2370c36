/*
 * Links the password prompt sheet's keyboard, keypad container, balloon and title fields to views
 * found by id in an inflated layout, and routes taps on the close icon to the sheet's onClose. The
 * constructor does all lookups at once, and unbind reverses them, so each instance binds one
 * target and clears it once.
 */
package com.galrorix.online.gmeremittance_native.security.auth;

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

public class GMEUserPasswordPromptBottomSheetDialog_ViewBinding implements Unbinder {
  private GMEUserPasswordPromptBottomSheetDialog target;

  /**
   * Kept so unbind can remove the click listener it attached; the target has no field for this
   * view.
   */
  private View imgCloseView;

  @UiThread
  public GMEUserPasswordPromptBottomSheetDialog_ViewBinding(
      final GMEUserPasswordPromptBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is absent from the layout or the view has
    // another type, so a layout change that drops one of these ids fails here instead of later.
    target.securityKeyboardView = Utils.findRequiredViewAsType(source, R.id.securityKeyboard, "field 'securityKeyboardView'", SecurityKeyboardView.class);
    // keypadContainer and keypadBallon are looked up through the securitykeypad module's R class,
    // not the app's own R.
    target.keypadContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer, "field 'keypadContainer'", FrameLayout.class);
    target.ballonView = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon, "field 'ballonView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap does not run onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    GMEUserPasswordPromptBottomSheetDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityKeyboardView = null;
    target.keypadContainer = null;
    target.ballonView = null;
    target.title = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
