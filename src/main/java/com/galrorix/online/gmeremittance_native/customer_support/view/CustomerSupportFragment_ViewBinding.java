/*
 * Connects CustomerSupportFragment's annotated fields and its onClick handler to views in the
 * inflated layout, following the ButterKnife pattern. The constructor looks up each required view,
 * stores it in the fragment's field (cast where the field is narrower than View) and, for the five
 * clickable ones, installs a debouncing listener that forwards to target.onClick. Every view with
 * a listener is also kept in a field of its own so unbind can remove its listener after the
 * fragment's fields are nulled. unbind may run only once.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CustomerSupportFragment_ViewBinding implements Unbinder {
  private CustomerSupportFragment target;

  /**
   * Held apart from the target's fields so unbind can still reach each view to clear its listener.
   */
  private View viewFaceBookView;

  private View viewCallView;

  private View chatViewView;

  private View btnCancelView;

  private View liveCallView;

  public CustomerSupportFragment_ViewBinding(final CustomerSupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.viewFaceBook, "field 'viewFaceBook' and method 'onClick'");
    target.viewFaceBook = view;
    viewFaceBookView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCall, "field 'viewCall' and method 'onClick'");
    target.viewCall = view;
    viewCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatView, "field 'chatView' and method 'onClick'");
    target.chatView = view;
    chatViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    // castView checks that the view found really is a TextView before it is assigned to the
    // narrower field.
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two views have no click handler, so a typed lookup is enough and no listener field is
    // kept.
    target.callTxtView = Utils.findRequiredViewAsType(source, R.id.callTxtView, "field 'callTxtView'", TextView.class);
    target.notificationCounterTxtView = Utils.findRequiredViewAsType(source, R.id.notificationCounterTxtView, "field 'notificationCounterTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveCall, "field 'liveCall' and method 'onClick'");
    target.liveCall = Utils.castView(view, R.id.liveCall, "field 'liveCall'", LinearLayout.class);
    liveCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerSupportFragment target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails fast.
    this.target = null;

    target.viewFaceBook = null;
    target.viewCall = null;
    target.chatView = null;
    target.btnCancel = null;
    target.callTxtView = null;
    target.notificationCounterTxtView = null;
    target.liveCall = null;

    // The listeners are removed through the fields kept here because the target's own references
    // are already null.
    viewFaceBookView.setOnClickListener(null);
    viewFaceBookView = null;
    viewCallView.setOnClickListener(null);
    viewCallView = null;
    chatViewView.setOnClickListener(null);
    chatViewView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    liveCallView.setOnClickListener(null);
    liveCallView = null;
  }
}
