/*
 * Binds the fragmentContainer ViewPager of InboundAccountAddActivity by id and clears it on
 * unbind. The lookup is required, so a layout without that id, or with a non-ViewPager view under
 * it, throws at bind time. A second unbind throws because target is already cleared.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InboundAccountAddActivity_ViewBinding implements Unbinder {
  private InboundAccountAddActivity target;

  public InboundAccountAddActivity_ViewBinding(InboundAccountAddActivity target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InboundAccountAddActivity_ViewBinding(InboundAccountAddActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InboundAccountAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
