/*
 * Finds a row's two TextViews by ID, assigns them onto a PaymentSourceRvViewHolder, and can clear
 * them again later. findRequiredViewAsType fails at construction if either view is missing or has
 * the wrong type.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PaymentSourceRvViewHolder_ViewBinding implements Unbinder {
    private PaymentSourceRvViewHolder target;

    @UiThread
    public PaymentSourceRvViewHolder_ViewBinding(PaymentSourceRvViewHolder target, View source) {
        this.target = target;

        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentSourceRvViewHolder target = this.target;
        // unbind may run only once. The target reference is nulled first, so a second call finds
        // null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sub_title = null;
        target.tv_title = null;
    }
}
