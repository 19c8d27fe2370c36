/*
 * Binds the title, message and image fields of DocumentReuploadNotificationView to the views with
 * the matching ids, and clears them on unbind. The constructor searches source for each id and
 * stores the typed view in the target. unbind nulls the three fields and the stored target, so a
 * second call fails.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DocumentReuploadNotificationView_ViewBinding implements Unbinder {
  private DocumentReuploadNotificationView target;

  public DocumentReuploadNotificationView_ViewBinding(DocumentReuploadNotificationView target) {
    // The target view itself is the tree that is searched.
    this(target, target);
  }

  public DocumentReuploadNotificationView_ViewBinding(DocumentReuploadNotificationView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from this description,
    // when the id is absent or the view is not of the requested type.
    target.kftc_renew_title = Utils.findRequiredViewAsType(source, R.id.kftc_renew_title, "field 'kftc_renew_title'", TextView.class);
    target.kftc_renew_text = Utils.findRequiredViewAsType(source, R.id.kftc_renew_text, "field 'kftc_renew_text'", TextView.class);
    target.kftc_renew_image = Utils.findRequiredViewAsType(source, R.id.kftc_renew_image, "field 'kftc_renew_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentReuploadNotificationView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kftc_renew_title = null;
    target.kftc_renew_text = null;
    target.kftc_renew_image = null;
  }
}
