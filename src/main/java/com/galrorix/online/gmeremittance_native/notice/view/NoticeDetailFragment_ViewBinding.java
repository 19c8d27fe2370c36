/*
 * Looks up NoticeDetailFragment's five annotated views in its inflated layout and clears them
 * again on unbind.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  /**
   * source is the fragment's root view. Each lookup throws if the id is missing there or the view
   * is of another type, and names the field from the quoted text.
   */
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    target.noticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'noticeDate'", TextView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'noticeTitle'", TextView.class);
    target.noticeBody = Utils.findRequiredViewAsType(source, R.id.tv_notification_body, "field 'noticeBody'", TextView.class);
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
    target.imageProgessBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'imageProgessBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // Unbinding twice throws. Otherwise the target is dropped first and every bound field is set
    // to null, so the fragment holds no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeDate = null;
    target.noticeTitle = null;
    target.noticeBody = null;
    target.noticeImage = null;
    target.imageProgessBar = null;
  }
}
