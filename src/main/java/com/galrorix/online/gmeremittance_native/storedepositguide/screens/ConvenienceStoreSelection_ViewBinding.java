/*
 * Binds ConvenienceStoreSelection's RecyclerView field from the fragment's inflated view and nulls
 * it on unbind, and a second unbind throws. The lookup throws if the layout lacks
 * serviceProviderRv or if that view is not a RecyclerView, so the fragment fails at bind time
 * rather than later.
 */
package com.galrorix.online.gmeremittance_native.storedepositguide.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ConvenienceStoreSelection_ViewBinding implements Unbinder {
  private ConvenienceStoreSelection target;

  public ConvenienceStoreSelection_ViewBinding(ConvenienceStoreSelection target, View source) {
    this.target = target;

    target.serviceProviderRv = Utils.findRequiredViewAsType(source, R.id.serviceProviderRv, "field 'serviceProviderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvenienceStoreSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProviderRv = null;
  }
}
