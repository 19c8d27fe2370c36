/*
 * Connects AutoDebitAccountListingFragment to its inflated layout and releases that connection.
 * The constructor looks up five required views by id and checks the RecyclerView and both
 * GmeTextView fields against their types. A missing or wrongly typed view therefore fails while
 * binding rather than later in init. unbind can run only once; it clears the stored target before
 * nulling the fragment's view fields.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class AutoDebitAccountListingFragment_ViewBinding implements Unbinder {
    private AutoDebitAccountListingFragment target;

    public AutoDebitAccountListingFragment_ViewBinding(AutoDebitAccountListingFragment target,
                                                       View source) {
        this.target = target;

        target.accountListRv = Utils.findRequiredViewAsType(source, R.id.accountListRv, "field 'accountListRv'", RecyclerView.class);
        target.tokenRefreshViewContainer = Utils.findRequiredView(source, R.id.tokenRefreshViewContainer, "field 'tokenRefreshViewContainer'");
        // tokenRefreshView takes its view from the primaryAccountViewContainer id.
        target.tokenRefreshView = Utils.findRequiredView(source, R.id.primaryAccountViewContainer, "field 'tokenRefreshView'");
        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", GmeTextView.class);
        target.reNewToken = Utils.findRequiredViewAsType(source, R.id.renew_token, "field 'reNewToken'", GmeTextView.class);
    }

    @Override
    public void unbind() {
        AutoDebitAccountListingFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountListRv = null;
        target.tokenRefreshViewContainer = null;
        target.tokenRefreshView = null;
        target.expiryDate = null;
        target.reNewToken = null;
    }
}
