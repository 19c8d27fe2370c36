/*
 * Binds EarnedFragment's list, Load More button and content container from a root view, and routes
 * button taps to the fragment's onClick. It keeps the button so that unbind can remove the
 * listener and null the fragment's fields.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EarnedFragment_ViewBinding implements Unbinder {
  private EarnedFragment target;

  private View btnLoadMoreView;

  public EarnedFragment_ViewBinding(final EarnedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or has the wrong type.
    target.earned_invite_rv = Utils.findRequiredViewAsType(source, R.id.earned_invite_rv, "field 'earned_invite_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'onClick'");
    target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", TextView.class);
    btnLoadMoreView = view;
    // The debouncing listener drops repeat taps that arrive together, so one burst of taps sends a
    // single load-more request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
  }

  @Override
  public void unbind() {
    EarnedFragment target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earned_invite_rv = null;
    target.btnLoadMore = null;
    target.viewContent = null;

    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
  }
}
