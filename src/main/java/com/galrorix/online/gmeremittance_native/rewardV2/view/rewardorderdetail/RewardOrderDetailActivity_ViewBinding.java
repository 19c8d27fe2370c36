/*
 * Binds RewardOrderDetailActivity's annotated fields by looking up each view by id under a root
 * view. It wires the back icon to goBack and the submit button to onDone through debouncing click
 * listeners. unbind nulls every field and removes both listeners. The one-argument constructor
 * uses the window's decor view, so it needs the content view already set. All twelve text views
 * are looked up as TextView, while iv_back and iv_cancel are plain View references.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardorderdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; being null is how a repeated unbind is detected.
     */
    private RewardOrderDetailActivity target;

    /**
     * References kept only so unbind can remove the listeners; the submit button has no field in
     * the activity.
     */
    private View backView;
    private View submitView;

    public RewardOrderDetailActivity_ViewBinding(RewardOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardOrderDetailActivity_ViewBinding(final RewardOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tv_mobile_no'", TextView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_point = Utils.findRequiredViewAsType(source, R.id.tv_product_point, "field 'tv_product_point'", TextView.class);
        target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        target.tv_order_receive_date_text = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_date_text, "field 'tv_order_receive_date_text'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.transfer_label = Utils.findRequiredViewAsType(source, R.id.transfer_label, "field 'transfer_label'", TextView.class);
        target.order_receive_lbl = Utils.findRequiredViewAsType(source, R.id.order_receive_lbl, "field 'order_receive_lbl'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // This view serves as both the iv_back field and the goBack click target, so it is stored
        // in two places.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'goBack'");
        target.iv_back = view;
        backView = view;
        // The debouncing listener lets close-together taps through as at most a single goBack
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
        // The submit button is bound only for its click, and each tap opens the home screen
        // through onDone.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onDone'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDone();
            }
        });
    }

    @Override
    public void unbind() {
        RewardOrderDetailActivity target = this.target;
        // Reading and clearing `target` first makes a second unbind throw instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_receiver = null;
        target.tv_address = null;
        target.tv_mobile_no = null;
        target.tv_product_name = null;
        target.tv_product_point = null;
        target.tv_order_date = null;
        target.tv_order_receive_date_text = null;
        target.tv_order_no = null;
        target.tv_order_type = null;
        target.transfer_label = null;
        target.order_receive_lbl = null;
        target.toolbar_title = null;
        target.iv_back = null;
        target.iv_cancel = null;

        // Removing both listeners drops the anonymous classes' references to the activity, so the
        // views no longer reach it.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
