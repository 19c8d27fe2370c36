/*
 * Binds ConvenienceStoreSelection's provider list RecyclerView from the given root view and clears
 * it on unbind.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ConvenienceStoreSelection_ViewBinding implements Unbinder {
  private ConvenienceStoreSelection target;

  public ConvenienceStoreSelection_ViewBinding(ConvenienceStoreSelection target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no serviceProviderRv or it is not a RecyclerView.
    target.serviceProviderRv = Utils.findRequiredViewAsType(source, R.id.serviceProviderRv, "field 'serviceProviderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvenienceStoreSelection target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProviderRv = null;
  }
}
