/*
 * Gives the outbound page its two view references at construction and clears them on unbind.
 * findRequiredViewAsType throws if the id is absent from the inflated view or the view has a
 * different type.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InternationalOutboundTransactionHistoryTypeFragmentV2_ViewBinding implements Unbinder {
  private InternationalOutboundTransactionHistoryTypeFragmentV2 target;

  public InternationalOutboundTransactionHistoryTypeFragmentV2_ViewBinding(final InternationalOutboundTransactionHistoryTypeFragmentV2 target, View source) {
    this.target = target;

    target.transactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'transactionRecyclerView'", RecyclerView.class);
    target.noTransactionFoundTextView = Utils.findRequiredViewAsType(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    InternationalOutboundTransactionHistoryTypeFragmentV2 target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionRecyclerView = null;
    target.noTransactionFoundTextView = null;
  }
}
