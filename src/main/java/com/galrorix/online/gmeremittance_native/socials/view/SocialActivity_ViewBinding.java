/*
 * Fills SocialActivity's recyclerView field from a root view and clears it again in unbind, which
 * may run only once.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  public SocialActivity_ViewBinding(SocialActivity target) {
    // The decor view root means the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SocialActivity_ViewBinding(SocialActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocialActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
