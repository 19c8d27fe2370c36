/*
 * Binds the pending-invite row's avatar ImageView and name TextView to the holder by id, throwing
 * if either is missing or of another type. Unbind clears both, and only once.
 */
package com.galrorix.online.gmeremittance_native.invite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InvitePendingAdapter$MyHolder_ViewBinding implements Unbinder {
  private InvitePendingAdapter.MyHolder target;

  public InvitePendingAdapter$MyHolder_ViewBinding(InvitePendingAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The field txtProfileImage takes the view with id txt_profile_image_view, cast to ImageView.
    target.txtProfileImage = Utils.findRequiredViewAsType(source, R.id.txt_profile_image_view, "field 'txtProfileImage'", ImageView.class);
    target.txt_invitee_name = Utils.findRequiredViewAsType(source, R.id.txt_invitee_name, "field 'txt_invitee_name'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitePendingAdapter.MyHolder target = this.target;
    // A repeated unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProfileImage = null;
    target.txt_invitee_name = null;
  }
}
