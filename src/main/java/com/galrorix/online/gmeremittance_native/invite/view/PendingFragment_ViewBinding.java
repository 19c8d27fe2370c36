/*
 * Binds PendingFragment's list, content view and load-more button from the fragment's inflated
 * view, and sends load-more clicks to the fragment's onClick. There is no window-based
 * constructor, so the fragment must pass its own view as source. unbind sets the three fields to
 * null and detaches the listener, once only.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  private View view7f0900f6;

  public PendingFragment_ViewBinding(final PendingFragment target, View source) {
    this.target = target;

    View view;
    target.pending_invite_rv = Utils.findRequiredViewAsType(source, R.id.pending_invite_rv, "field 'pending_invite_rv'", RecyclerView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    // The view is cast to TextView, so the layout's btnLoadMore must be a TextView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'onClick'");
    target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", TextView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // Throws on a second call; PendingFragment calls unbind once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pending_invite_rv = null;
    target.viewContent = null;
    target.btnLoadMore = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
