/*
 * Binds views in the activity's layout to fields of the activity, and clears them again on unbind.
 * The two-argument constructor looks up each id under the given root view and throws if a view is
 * missing or has the wrong type. The one-argument form uses the window's decor view as that root.
 * unbind works once: it nulls target first, so a second call throws.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class WalletStatementV2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WalletStatementV2Activity target;

  public WalletStatementV2Activity_ViewBinding(WalletStatementV2Activity target) {
    // Searching from the decor view reaches every id in the activity's window, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletStatementV2Activity_ViewBinding(WalletStatementV2Activity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent;
    // calendarView is bound to the filter icon layout, not to a calendar widget.
    target.calendarView = Utils.findRequiredView(source, R.id.filter_icon_layoutID, "field 'calendarView'");
    target.backBtn = Utils.findRequiredView(source, R.id.backIconID, "field 'backBtn'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'recyclerView'", RecyclerView.class);
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'spinner'", Spinner.class);
    target.noTransactionFoundTextView = Utils.findRequiredView(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'");
    target.closingAmountTxt = Utils.findRequiredViewAsType(source, R.id.closingBalanceAmount, "field 'closingAmountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletStatementV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the activity keeps no reference to these
    // views after unbind.
    target.calendarView = null;
    target.backBtn = null;
    target.recyclerView = null;
    target.toDateTv = null;
    target.fromDateTv = null;
    target.dateContainer = null;
    target.spinner = null;
    target.noTransactionFoundTextView = null;
    target.closingAmountTxt = null;
  }
}
