/*
 * Binds NoticeListingFragment's noticeRv from its root view and clears it on unbind.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class NoticeListingFragment_ViewBinding implements Unbinder {
  private NoticeListingFragment target;

  public NoticeListingFragment_ViewBinding(NoticeListingFragment target, View source) {
    this.target = target;

    // Throws if noticeRv is missing from the layout or is not a RecyclerView.
    target.noticeRv = Utils.findRequiredViewAsType(source, R.id.noticeRv, "field 'noticeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeListingFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRv = null;
  }
}
