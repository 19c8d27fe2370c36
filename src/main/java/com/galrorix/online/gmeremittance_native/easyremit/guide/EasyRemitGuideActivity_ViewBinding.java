/*
 * Wires EasyRemitGuideActivity's layout views into its fields and routes clicks on the back layout
 * to onBackIconTapped. unbind clears those references and the listener.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitGuideActivity_ViewBinding implements Unbinder {
  private EasyRemitGuideActivity target;

  private View view7f090495;

  public EasyRemitGuideActivity_ViewBinding(EasyRemitGuideActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  public EasyRemitGuideActivity_ViewBinding(final EasyRemitGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without these ids fails here at bind time.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'onBackIconTapped'");
    view7f090495 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // double tap on back pops at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackIconTapped();
      }
    });
  }

  @Override
  public void unbind() {
    EasyRemitGuideActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.titleTxt = null;

    // Removing the listener stops the view from holding the activity through the anonymous click
    // handler.
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
  }
}
