/*
 * Wires the avatar and name views of a like row into the LikeAdapter.MyHolder fields by id, and
 * nulls them on unbind. A second unbind throws because the target has already been cleared.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class LikeAdapter$MyHolder_ViewBinding implements Unbinder {
  private LikeAdapter.MyHolder target;

  @UiThread
  public LikeAdapter$MyHolder_ViewBinding(LikeAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested type.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", GmeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUsername = null;
  }
}
