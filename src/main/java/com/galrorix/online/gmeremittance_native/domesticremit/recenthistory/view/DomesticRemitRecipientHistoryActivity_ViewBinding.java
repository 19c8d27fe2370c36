/*
 * Binds each view field of the history activity to its view in the layout by ID, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view;
 * the other searches a given root. Every lookup is required, so a missing ID or a view of the
 * wrong type throws at construction, with the field name in the message.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class DomesticRemitRecipientHistoryActivity_ViewBinding implements Unbinder {
  private DomesticRemitRecipientHistoryActivity target;

  public DomesticRemitRecipientHistoryActivity_ViewBinding(
      DomesticRemitRecipientHistoryActivity target) {
    // The decor view covers the whole window, so the content set in onCreate must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public DomesticRemitRecipientHistoryActivity_ViewBinding(
      DomesticRemitRecipientHistoryActivity target, View source) {
    this.target = target;

    // Typed lookups cast to the field's declared class; the fields declared as plain View use the
    // untyped lookup below.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivCalendar = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar'");
    target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
    target.searchbarDivider = Utils.findRequiredView(source, R.id.searchbarDivider, "field 'searchbarDivider'");
    target.transactionHistoryRv = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'transactionHistoryRv'", RecyclerView.class);
    target.noTransactionFoundTextView = Utils.findRequiredView(source, R.id.noTransactionFoundTextView, "field 'noTransactionFoundTextView'");
  }

  @Override
  public void unbind() {
    DomesticRemitRecipientHistoryActivity target = this.target;
    // Unbind works once; a second call throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each field is nulled so the activity stops
    // holding views.
    this.target = null;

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
