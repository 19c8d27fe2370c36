/*
 * Connects AccountAddRVViewHolder to its row view. The constructor finds the required icon by id
 * and stores it in the holder's field. unbind clears both that field and the stored holder
 * reference.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AccountAddRVViewHolder_ViewBinding implements Unbinder {
    private AccountAddRVViewHolder target;

    public AccountAddRVViewHolder_ViewBinding(AccountAddRVViewHolder target, View source) {
        this.target = target;

        target.addAccIcon = Utils.findRequiredView(source, R.id.accAddImageView, "field 'addAccIcon'");
    }

    @Override
    public void unbind() {
        AccountAddRVViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addAccIcon = null;
    }
}
