/*
 * Binds the partner list fragment's RecyclerView field to the partnerListRv id in its inflated
 * view, failing at bind time if the view is missing or is not a RecyclerView. unbind nulls the
 * field and throws if the bindings were already cleared.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PartnerListFragment_ViewBinding implements Unbinder {
  private PartnerListFragment target;

  @UiThread
  public PartnerListFragment_ViewBinding(PartnerListFragment target, View source) {
    this.target = target;

    target.partnerListRv = Utils.findRequiredViewAsType(source, R.id.partnerListRv, "field 'partnerListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerListRv = null;
  }
}
