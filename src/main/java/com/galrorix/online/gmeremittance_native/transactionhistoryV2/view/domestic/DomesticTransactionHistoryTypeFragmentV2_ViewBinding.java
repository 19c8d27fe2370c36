/*
 * Fills the fragment's @BindView fields from a root view and clears them again. The constructor
 * looks up each view by id and casts it where the field needs a specific type; ButterKnife's
 * required-view lookups throw if an id is missing from the layout. unbind sets every field and the
 * stored target to null, so a binding can be released only once.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DomesticTransactionHistoryTypeFragmentV2_ViewBinding implements Unbinder {
  private DomesticTransactionHistoryTypeFragmentV2 target;

  /**
   * The description string passed with each lookup names the field in the error raised when its
   * view is missing.
   */
  public DomesticTransactionHistoryTypeFragmentV2_ViewBinding(DomesticTransactionHistoryTypeFragmentV2 target,
      View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.ivCalendar = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar'");
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
    target.transactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'transactionRecyclerView'", RecyclerView.class);
    target.noTransactionFoundTextView = Utils.findRequiredViewAsType(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    DomesticTransactionHistoryTypeFragmentV2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.ivCalendar = null;
    target.dateContainer = null;
    target.toDateTv = null;
    target.fromDateTv = null;
    target.transactionRecyclerView = null;
    target.noTransactionFoundTextView = null;
  }
}
