/*
 * Sets DenoListVH's denoTxtView to the TextView found under R.id.denoTxtView in the inflated row,
 * and nulls that field again on unbind.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DenoListRvAdapter$DenoListVH_ViewBinding implements Unbinder {
  private DenoListRvAdapter.DenoListVH target;

  public DenoListRvAdapter$DenoListVH_ViewBinding(DenoListRvAdapter.DenoListVH target,
      View source) {
    this.target = target;

    target.denoTxtView = Utils.findRequiredViewAsType(source, R.id.denoTxtView, "field 'denoTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    DenoListRvAdapter.DenoListVH target = this.target;
    // unbind works only once, because it clears target, so any later call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.denoTxtView = null;
  }
}
