/*
 * Connects IntNotificationView's annotated fields and click handler to its layout, and undoes that
 * on unbind. The constructor looks up each view by id and assigns the four fields. It also
 * attaches debouncing listeners to the load-more and back buttons, both forwarding to
 * target.onClick. The button views are kept so unbind can detach those listeners after clearing
 * the fields.
 */
package com.galrorix.online.gmeremittance_native.int_notification.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class IntNotificationView_ViewBinding implements Unbinder {
  private IntNotificationView target;

  private View loadMoreView;

  private View backView;

  public IntNotificationView_ViewBinding(IntNotificationView target) {
    // Without a given source view, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public IntNotificationView_ViewBinding(final IntNotificationView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails, naming the quoted field or method, when the id is missing from
    // the layout.
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewNoNotification = Utils.findRequiredView(source, R.id.viewNoNotification, "field 'viewNoNotification'");
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'loadMore' and method 'onClick'");
    target.loadMore = Utils.castView(view, R.id.btn_load_more, "field 'loadMore'", TextView.class);
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntNotificationView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRV = null;
    target.viewContent = null;
    target.viewNoNotification = null;
    target.loadMore = null;

    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
