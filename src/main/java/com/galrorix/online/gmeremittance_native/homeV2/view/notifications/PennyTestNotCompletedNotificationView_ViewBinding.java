/*
 * Fills the three view fields of PennyTestNotCompletedNotificationView by finding their ids under
 * a source view, and sets them back to null in unbind. The one-argument constructor uses the
 * target as its own source. This matches the view's ButterKnife.bind(this, this) call, which runs
 * after the layout has been inflated into the view.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PennyTestNotCompletedNotificationView_ViewBinding implements Unbinder {
  private PennyTestNotCompletedNotificationView target;

  public PennyTestNotCompletedNotificationView_ViewBinding(
      PennyTestNotCompletedNotificationView target) {
    this(target, target);
  }

  public PennyTestNotCompletedNotificationView_ViewBinding(
      PennyTestNotCompletedNotificationView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.kftc_renew_title = Utils.findRequiredViewAsType(source, R.id.kftc_renew_title, "field 'kftc_renew_title'", TextView.class);
    target.kftc_renew_text = Utils.findRequiredViewAsType(source, R.id.kftc_renew_text, "field 'kftc_renew_text'", TextView.class);
    target.kftc_renew_image = Utils.findRequiredViewAsType(source, R.id.kftc_renew_image, "field 'kftc_renew_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PennyTestNotCompletedNotificationView target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kftc_renew_title = null;
    target.kftc_renew_text = null;
    target.kftc_renew_image = null;
  }
}
