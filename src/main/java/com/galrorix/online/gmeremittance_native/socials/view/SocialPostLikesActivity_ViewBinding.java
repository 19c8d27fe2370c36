/*
 * Binds SocialPostLikesActivity's toolbar title, cancel text and likes list, and routes back-arrow
 * clicks to onViewClicked. The back view is found only for its listener and held here, because the
 * activity has no field for it. This lets unbind detach it after nulling the three fields.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class SocialPostLikesActivity_ViewBinding implements Unbinder {
  private SocialPostLikesActivity target;

  /**
   * The back arrow, kept only so unbind can remove its listener.
   */
  private View ivBackView;

  public SocialPostLikesActivity_ViewBinding(SocialPostLikesActivity target) {
    // The decor view root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SocialPostLikesActivity_ViewBinding(final SocialPostLikesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", GmeTextView.class);
    target.likesRecyclerView = Utils.findRequiredViewAsType(source, R.id.likesRecyclerView, "field 'likesRecyclerView'", RecyclerView.class);
    // Only the method is named because no field receives this view; the lookup still throws if
    // iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so rapid repeat taps call finish through onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SocialPostLikesActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivCancel = null;
    target.likesRecyclerView = null;

    // Detaching the listener releases its hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
