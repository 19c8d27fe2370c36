/*
 * Fills the five view fields of AccountListingRVViewHolder from a row view, and clears them again
 * on unbind. Each lookup goes by id and also checks the widget type. A layout that lacks one of
 * these ids, or holds the wrong kind of view there, therefore fails while binding rather than
 * later when a setter or getter is used.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AccountListingRVViewHolder_ViewBinding implements Unbinder {
    private AccountListingRVViewHolder target;

    public AccountListingRVViewHolder_ViewBinding(AccountListingRVViewHolder target, View source) {
        this.target = target;

        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankNameTxtView, "field 'bankName'", TextView.class);
        target.accNo = Utils.findRequiredViewAsType(source, R.id.accNo, "field 'accNo'", TextView.class);
        target.iv_front_image = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'iv_front_image'", ImageView.class);
        target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove_acc, "field 'iv_remove'", ImageView.class);
        target.iv_add_inbound = Utils.findRequiredViewAsType(source, R.id.iv_link_acc, "field 'iv_add_inbound'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountListingRVViewHolder target = this.target;
        // Clearing target before the fields makes any repeated unbind throw here instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.bankName = null;
        target.accNo = null;
        target.iv_front_image = null;
        target.iv_remove = null;
        target.iv_add_inbound = null;
    }
}
