/*
 * Binds InviteActivity's two text fields and connects five clickable views to its onClick method.
 * The single-argument constructor uses the window's decor view as the root, and the other
 * constructor takes any root. The clickable views are kept only in this object, so unbind can
 * detach their listeners after it has nulled the activity's fields.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View ivBackView;

  private View ivCancelView;

  private View btnInviteView;

  private View pendingView;

  private View earningsView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // The decor view covers the whole window, so every id set by setContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Both text views are required; a missing id or the wrong view type throws here.
    target.txt_refer_number = Utils.findRequiredViewAsType(source, R.id.txt_refer_number, "field 'txt_refer_number'", TextView.class);
    target.txt_total_earned = Utils.findRequiredViewAsType(source, R.id.txt_total_earned, "field 'txt_total_earned'", TextView.class);
    // The five clickable views have no fields on the activity; each only gets a debouncing
    // listener that calls onClick, which then switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pending, "method 'onClick'");
    pendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_earnings, "method 'onClick'");
    earningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Throws on a second call because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_refer_number = null;
    target.txt_total_earned = null;

    // Listeners are removed so the views no longer reference the activity through onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    pendingView.setOnClickListener(null);
    pendingView = null;
    earningsView.setOnClickListener(null);
    earningsView = null;
  }
}
