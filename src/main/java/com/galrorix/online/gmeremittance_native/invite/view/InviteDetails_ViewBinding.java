/*
 * Binds an InviteDetails screen's views from a source view hierarchy to the target's fields, and
 * sends clicks on four views to the target's single onClick, which tells them apart by view id.
 * The constructor looks up each required view and stores the two layouts and two text views on the
 * target. It also keeps every clickable view in its own field so unbind can detach its listener.
 * unbind releases the target and all listeners and may run only once.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InviteDetails_ViewBinding implements Unbinder {
  private InviteDetails target;

  private View view7f0905b5;

  private View view7f09037d;

  private View view7f090495;

  private View view7f090497;

  public InviteDetails_ViewBinding(InviteDetails target) {
    // With only a target, the whole window's decor view is the search root, so the target's
    // content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetails_ViewBinding(final InviteDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.pendingLayout, "field 'pendingLayout' and method 'onClick'");
    target.pendingLayout = Utils.castView(view, R.id.pendingLayout, "field 'pendingLayout'", LinearLayout.class);
    view7f0905b5 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnedLayout, "field 'earnedLayout' and method 'onClick'");
    target.earnedLayout = Utils.castView(view, R.id.earnedLayout, "field 'earnedLayout'", LinearLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.tv_earned = Utils.findRequiredViewAsType(source, R.id.tv_earned, "field 'tv_earned'", TextView.class);
    // The back and cancel views are kept only for their listeners; the target has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDetails target = this.target;
    // A second unbind throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingLayout = null;
    target.earnedLayout = null;
    target.tv_pending = null;
    target.tv_earned = null;

    // Removing each listener drops the target reference captured by the anonymous listener, so the
    // views no longer keep the screen alive.
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
  }
}
