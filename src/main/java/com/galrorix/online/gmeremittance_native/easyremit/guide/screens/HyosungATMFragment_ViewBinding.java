/*
 * Binds HyosungATMFragment's guide RecyclerView from the given root view and clears it on unbind.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class HyosungATMFragment_ViewBinding implements Unbinder {
  private HyosungATMFragment target;

  public HyosungATMFragment_ViewBinding(HyosungATMFragment target, View source) {
    this.target = target;

    // Throws at bind time if guideRv is missing from the layout or is not a RecyclerView.
    target.guideRv = Utils.findRequiredViewAsType(source, R.id.guideRv, "field 'guideRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HyosungATMFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideRv = null;
  }
}
