/*
 * Binds the five text views of an order row to the holder's fields by looking each one up by id in
 * the row view, and clears those fields again on unbind. The constructor must run before unbind,
 * and a second unbind throws because the stored target is already null by then.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class OrderListingRvAdapter$OrderListingItemViewHolder_ViewBinding implements Unbinder {
  private OrderListingRvAdapter.OrderListingItemViewHolder target;

  @UiThread
  public OrderListingRvAdapter$OrderListingItemViewHolder_ViewBinding(
      OrderListingRvAdapter.OrderListingItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row or
    // the view is not a TextView, so the order_list_item layout must contain all five ids.
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTxt'", TextView.class);
    target.orderNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'orderNameTxt'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'branchName'", TextView.class);
    target.orderPointTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_point, "field 'orderPointTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListingRvAdapter.OrderListingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails at the check above
    // instead of nulling the fields a second time.
    this.target = null;

    target.dateTxt = null;
    target.orderNameTxt = null;
    target.branchName = null;
    target.orderPointTxt = null;
    target.statusTxt = null;
  }
}
