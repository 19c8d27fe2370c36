/*
 * Binds four views of a notification row to the fields of IntNotificationAdapter.MyHolder, looking
 * each one up by id, and clears them again in unbind. Every lookup is required, so the row layout
 * must contain all four ids. No click bindings are made here, because MyHolder registers its own
 * click listener.
 */
package com.galrorix.online.gmeremittance_native.int_notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class IntNotificationAdapter$MyHolder_ViewBinding implements Unbinder {
  private IntNotificationAdapter.MyHolder target;

  public IntNotificationAdapter$MyHolder_ViewBinding(IntNotificationAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.img_thumb_user = Utils.findRequiredViewAsType(source, R.id.img_thumb_user, "field 'img_thumb_user'", ImageView.class);
    target.txt_notification_date = Utils.findRequiredViewAsType(source, R.id.txt_notification_date, "field 'txt_notification_date'", TextView.class);
    target.txt_notification_description = Utils.findRequiredViewAsType(source, R.id.txt_notification_description, "field 'txt_notification_description'", TextView.class);
    // This ImageView holds the round letter badge that the adapter builds.
    target.text_profile_image = Utils.findRequiredViewAsType(source, R.id.text_profile_image, "field 'text_profile_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntNotificationAdapter.MyHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_thumb_user = null;
    target.txt_notification_date = null;
    target.txt_notification_description = null;
    target.text_profile_image = null;
  }
}
