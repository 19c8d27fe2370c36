/*
 * Connects the three view fields of PrivateSocialAdapter.StatusHolder (avatar, new-post area and
 * image picker) to views in the composer row's layout, and clears them on unbind. A lookup fails
 * if an id is missing or has another type, and a second unbind throws because target is already
 * null.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivateSocialAdapter$StatusHolder_ViewBinding implements Unbinder {
  private PrivateSocialAdapter.StatusHolder target;

  public PrivateSocialAdapter$StatusHolder_ViewBinding(PrivateSocialAdapter.StatusHolder target,
      View source) {
    this.target = target;

    // This uses the same id as the post row's avatar, but the lookup is made only inside this
    // row's own inflated view.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.newPostLayout = Utils.findRequiredViewAsType(source, R.id.newPostLayout, "field 'newPostLayout'", RelativeLayout.class);
    target.ivImagePicker = Utils.findRequiredViewAsType(source, R.id.iv_image_picker, "field 'ivImagePicker'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivateSocialAdapter.StatusHolder target = this.target;
    // A null target means unbind already ran, so the second call fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.newPostLayout = null;
    target.ivImagePicker = null;
  }
}
