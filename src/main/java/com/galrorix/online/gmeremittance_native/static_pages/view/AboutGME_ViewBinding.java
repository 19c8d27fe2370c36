/*
 * Finds the about screen's views under a root and assigns the back, update and version fields.
 * Clicks from back, update, Facebook and LinkedIn are routed to AboutGME.onClick through
 * debouncing listeners. Each clickable view is kept in its own field so that unbind can remove its
 * listener later.
 */
package com.galrorix.online.gmeremittance_native.static_pages.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AboutGME_ViewBinding implements Unbinder {
  private AboutGME target;

  private View backView;

  private View checkUpdateView;

  private View facebookView;

  private View linkedinView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before construction.
   */
  public AboutGME_ViewBinding(AboutGME target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutGME_ViewBinding(final AboutGME target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, with a message naming both the field and the method that need
    // the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_update, "field 'btn_check_update' and method 'onClick'");
    target.btn_check_update = Utils.castView(view, R.id.btn_check_update, "field 'btn_check_update'", TextView.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_app_version = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'txt_app_version'", TextView.class);
    // The Facebook and LinkedIn views get a listener only, because the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_fb, "method 'onClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_linkedin, "method 'onClick'");
    linkedinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutGME target = this.target;
    // A second unbind throws, because target was already nulled by the first call, before any
    // fields or listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.btn_check_update = null;
    target.txt_app_version = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    linkedinView.setOnClickListener(null);
    linkedinView = null;
  }
}
