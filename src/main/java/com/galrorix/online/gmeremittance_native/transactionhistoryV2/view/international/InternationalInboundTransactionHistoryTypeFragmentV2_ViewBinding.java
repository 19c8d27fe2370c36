/*
 * Binds the fragment's two view fields: the constructor looks each one up by id in the given root
 * view and assigns it to the target, and unbind sets both back to null. unbind may be called only
 * once after construction.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InternationalInboundTransactionHistoryTypeFragmentV2_ViewBinding  implements Unbinder {
    private InternationalInboundTransactionHistoryTypeFragmentV2 target;

    public InternationalInboundTransactionHistoryTypeFragmentV2_ViewBinding(InternationalInboundTransactionHistoryTypeFragmentV2 target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is missing or of the wrong
        // type.
        target.transactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'transactionRecyclerView'", RecyclerView.class);
        target.noTransactionFoundTextView = Utils.findRequiredViewAsType(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'", EditText.class);
    }

    @Override
    public void unbind() {
        InternationalInboundTransactionHistoryTypeFragmentV2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the fragment.
        this.target = null;

        target.transactionRecyclerView = null;
        target.noTransactionFoundTextView = null;
    }
}
