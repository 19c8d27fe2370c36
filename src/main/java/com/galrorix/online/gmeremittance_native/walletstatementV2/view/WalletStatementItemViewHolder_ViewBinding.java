/*
 * Connects a WalletStatementItemViewHolder to its row views by id and later releases those
 * references; ButterKnife.bind on the holder finds this type by its name. Binding and unbinding
 * are meant to happen once each, in that order.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class WalletStatementItemViewHolder_ViewBinding implements Unbinder {
    private WalletStatementItemViewHolder target;

    public WalletStatementItemViewHolder_ViewBinding(WalletStatementItemViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type to exist. The quoted field name labels
        // the error that Utils raises if it does not.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", GmeTextView.class);
        target.tv_particular = Utils.findRequiredViewAsType(source, R.id.tv_particular, "field 'tv_particular'", GmeTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", GmeTextView.class);
        target.tv_wallet_status = Utils.findRequiredViewAsType(source, R.id.tv_wallet_status, "field 'tv_wallet_status'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletStatementItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.tvDate = null;
        target.tv_particular = null;
        target.tvAmount = null;
        target.tv_wallet_status = null;
    }
}
