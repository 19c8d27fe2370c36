/*
 * Binds the activity's toolbar title, back icon and cancel view, and sends back-icon taps to
 * onBackPressed. The one-argument constructor searches from the window's decor view, so the
 * content view must be set before binding. unbind nulls the three fields, detaches the back
 * listener and refuses a second call.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class InboundV2Activity_ViewBinding implements Unbinder {
  private InboundV2Activity target;

  private View ivBackView;

  @UiThread
  public InboundV2Activity_ViewBinding(InboundV2Activity target) {
    // The decor view holds all of the window's content, so any id in the layout set by
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboundV2Activity_ViewBinding(InboundV2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener calls the activity's onBackPressed, the same path the system back
    // button takes, so a double tap pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // ivCancel is bound as a field only; no click handler is attached to it here.
    target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivBack = null;
    target.ivCancel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
