/*
 * ButterKnife binding for the coupon listing fragment. The constructor looks up the list, the
 * empty view and the count text in the inflated view and stores them in the fragment, throwing if
 * any is absent; unbind clears them and may run only once.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CouponListingFragment_ViewBinding implements Unbinder {
  private CouponListingFragment target;

  @UiThread
  public CouponListingFragment_ViewBinding(CouponListingFragment target, View source) {
    this.target = target;

    target.couponListRv = Utils.findRequiredViewAsType(source, R.id.couponListRv, "field 'couponListRv'", RecyclerView.class);
    target.noDataFoundTextView = Utils.findRequiredView(source, R.id.noDataFoundTextView, "field 'noDataFoundTextView'");
    target.couponCountTextView = Utils.findRequiredViewAsType(source, R.id.couponCountTextView, "field 'couponCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.couponListRv = null;
    target.noDataFoundTextView = null;
    target.couponCountTextView = null;
  }
}
