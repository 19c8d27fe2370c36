/*
 * Assigns the notice row holder's three text views by looking up each id in the row view, and sets
 * them back to null on unbind. Each lookup requires a view of the expected type, and the quoted
 * field name identifies which field failed.
 */
package com.galrorix.online.gmeremittance_native.notice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class NoticeListingRVViewholder_ViewBinding implements Unbinder {
  private NoticeListingRVViewholder target;

  public NoticeListingRVViewholder_ViewBinding(NoticeListingRVViewholder target, View source) {
    this.target = target;

    target.notice_title =
        Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'notice_title'", TextView.class);
    target.notice_status =
        Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'notice_status'", TextView.class);
    target.notice_date = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'notice_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListingRVViewholder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    this.target = null;

    target.notice_title = null;
    target.notice_status = null;
    target.notice_date = null;
  }
}
