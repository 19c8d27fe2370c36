/*
 * Connects the five @BindView fields of InboundAccountListingFragment to views in the inflated
 * layout through ButterKnife, and sets them back to null on unbind so the fragment holds no
 * references to a destroyed view. The constructor does all the lookups at once, and unbind can
 * succeed only once.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.inboundlisting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InboundAccountListingFragment_ViewBinding implements Unbinder {
    private InboundAccountListingFragment target;

    public InboundAccountListingFragment_ViewBinding(InboundAccountListingFragment target, View source) {
        this.target = target;

        target.accountListRv = Utils.findRequiredViewAsType(source, R.id.accountListRv, "field 'accountListRv'", RecyclerView.class);
        target.primaryAccountViewContainer = Utils.findRequiredViewAsType(source, R.id.primaryAccountViewContainer, "field 'primaryAccountViewContainer'", ViewGroup.class);
        target.primaryBankName = Utils.findRequiredViewAsType(source, R.id.primaryBankName, "field 'primaryBankName'", TextView.class);
        // The icon field is filled from id iv_passport_id, the same id as the @BindView annotation
        // on primaryBankIcon.
        target.primaryBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'primaryBankIcon'", ImageView.class);
        target.primaryBankAccountNo = Utils.findRequiredViewAsType(source, R.id.primaryBankAccountNo, "field 'primaryBankAccountNo'", TextView.class);
    }

    @Override
    public void unbind() {
        InboundAccountListingFragment target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so a field added to one list must
        // also be added to the other.
        target.accountListRv = null;
        target.primaryAccountViewContainer = null;
        target.primaryBankName = null;
        target.primaryBankIcon = null;
        target.primaryBankAccountNo = null;
    }
}
