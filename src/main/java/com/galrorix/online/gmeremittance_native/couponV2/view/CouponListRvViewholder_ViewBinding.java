/*
 * ButterKnife binding for the coupon row holder. The constructor fills the name, type and date
 * text views from the row layout and fails fast if any id is missing or of another type; unbind
 * clears them.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CouponListRvViewholder_ViewBinding implements Unbinder {
  private CouponListRvViewholder target;

  @UiThread
  public CouponListRvViewholder_ViewBinding(CouponListRvViewholder target, View source) {
    this.target = target;

    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", TextView.class);
    target.tv_coupon_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tv_coupon_date'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListRvViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw; the fields are then cleared so the holder
    // no longer refers to the views.
    this.target = null;

    target.tv_coupon_name = null;
    target.tv_coupon_type = null;
    target.tv_coupon_date = null;
  }
}
