/*
 * Connects OrderHistoryFragment's view fields to the views in its layout and releases them again.
 * The constructor looks up each view by id under the given root and stores it on the target
 * fragment. unbind drops the target reference and then nulls every bound field.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OrderHistoryFragment target;

    @UiThread
    public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, so the layout must contain all seven views.
        target.orderListRv = Utils.findRequiredViewAsType(source, R.id.orderListRv, "field 'orderListRv'", RecyclerView.class);
        target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
        target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
        // dateContainer and calendarView are stored as plain View, so only their presence is
        // checked.
        target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
        target.calendarView = Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        target.noDataFoundView = Utils.findRequiredViewAsType(source, R.id.noDataFoundView, "field 'noDataFoundView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryFragment target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderListRv = null;
        target.fromDateTv = null;
        target.toDateTv = null;
        target.dateContainer = null;
        target.calendarView = null;
        target.searchEditText = null;
        target.noDataFoundView = null;
    }
}
