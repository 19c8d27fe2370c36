/*
 * Assigns each of the activity's bound view fields by looking up its layout id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set. Each lookup is required, so a missing view,
 * or one of the wrong type, fails at bind time rather than later. unbind nulls target before
 * clearing the fields and throws if it is called a second time.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class TransactionListingV2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TransactionListingV2Activity target;

    public TransactionListingV2Activity_ViewBinding(TransactionListingV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionListingV2Activity_ViewBinding(TransactionListingV2Activity target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the id is not found or
        // has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Fields declared as plain View are found without a type check, as only their View
        // behaviour is used.
        target.ivCalendar = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar'");
        target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
        target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
        target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDateTv'", TextView.class);
        target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDateTv'", TextView.class);
        target.searchbarDivider = Utils.findRequiredView(source, R.id.searchbarDivider, "field 'searchbarDivider'");
        target.transactionHistoryRv = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'transactionHistoryRv'", RecyclerView.class);
        target.noTransactionFoundTextView = Utils.findRequiredView(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'");
    }

    @Override
    public void unbind() {
        TransactionListingV2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field removes the activity's references to the views.
        target.toolbarTitle = null;
        target.searchEditText = null;
        target.ivBack = null;
        target.ivCalendar = null;
        target.ivCancel = null;
        target.dateContainer = null;
        target.toDateTv = null;
        target.fromDateTv = null;
        target.searchbarDivider = null;
        target.transactionHistoryRv = null;
        target.noTransactionFoundTextView = null;
    }
}
