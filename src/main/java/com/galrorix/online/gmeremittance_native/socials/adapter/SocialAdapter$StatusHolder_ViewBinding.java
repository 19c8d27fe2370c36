/*
 * Binds the three views of a SocialAdapter.StatusHolder (avatar, new-post area and image picker)
 * from the inflated composer row, and nulls them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialAdapter$StatusHolder_ViewBinding implements Unbinder {
  private SocialAdapter.StatusHolder target;

  public SocialAdapter$StatusHolder_ViewBinding(SocialAdapter.StatusHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type makes construction
    // fail with an exception naming the field.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.newPostLayout = Utils.findRequiredViewAsType(source, R.id.newPostLayout, "field 'newPostLayout'", RelativeLayout.class);
    target.ivImagePicker = Utils.findRequiredViewAsType(source, R.id.iv_image_picker, "field 'ivImagePicker'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialAdapter.StatusHolder target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.newPostLayout = null;
    target.ivImagePicker = null;
  }
}
