/*
 * Finds the row's four views by ID inside the given item view and assigns them to the holder's
 * fields, then nulls them on unbind. Each lookup is required and typed, so a missing ID or wrong
 * view class throws at construction.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DomesticRemitRecipientHistoryRvAdapterViewHolder_ViewBinding implements Unbinder {
  private DomesticRemitRecipientHistoryRvAdapterViewHolder target;

  public DomesticRemitRecipientHistoryRvAdapterViewHolder_ViewBinding(
      DomesticRemitRecipientHistoryRvAdapterViewHolder target, View source) {
    this.target = target;

    target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.nameTxtView, "field 'nameTxtView'", TextView.class);
    target.bankTxtView = Utils.findRequiredViewAsType(source, R.id.bankTxtView, "field 'bankTxtView'", TextView.class);
    target.accNoTxtView = Utils.findRequiredViewAsType(source, R.id.accNoTxtView, "field 'accNoTxtView'", TextView.class);
    target.bankIcoImageView = Utils.findRequiredViewAsType(source, R.id.bankIcoImageView, "field 'bankIcoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DomesticRemitRecipientHistoryRvAdapterViewHolder target = this.target;
    // A second unbind throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.nameTxtView = null;
    target.bankTxtView = null;
    target.accNoTxtView = null;
    target.bankIcoImageView = null;
  }
}
