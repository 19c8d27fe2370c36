/*
 * Wires NoticeActivity's annotated views and its back-button click, and undoes that wiring once on
 * unbind.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View backButtonView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.noticeViewPager = Utils.findRequiredViewAsType(source, R.id.noticeViewPager, "field 'noticeViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backButtonPressed'");
    backButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is released, so
    // rapid taps call backButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind fails here; otherwise the fields are cleared and the listener removed, so
    // the bound views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeViewPager = null;
    target.toolbar_title = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
