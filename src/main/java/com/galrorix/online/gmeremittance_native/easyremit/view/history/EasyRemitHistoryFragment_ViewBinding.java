/*
 * Connects EasyRemitHistoryFragment's bound fields to their views by id within the given root and
 * routes clicks on the date picker view to promptCalendarPicker. The constructor fills the fields
 * and installs the listener; unbind reverses both and may run only once.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.history;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitHistoryFragment_ViewBinding implements Unbinder {
  private EasyRemitHistoryFragment target;

  private View calendarClickView;

  public EasyRemitHistoryFragment_ViewBinding(final EasyRemitHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // the message names the field.
    target.historyListRv = Utils.findRequiredViewAsType(source, R.id.historyListRv, "field 'historyListRv'", RecyclerView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.txt_from_date, "field 'fromDateTv'", TextView.class);
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.txt_to_date, "field 'toDateTv'", TextView.class);
    target.dateContainer = Utils.findRequiredView(source, R.id.date_container, "field 'dateContainer'");
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'calendarView' and method 'promptCalendarPicker'");
    target.calendarView = view;
    calendarClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap opens one range dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promptCalendarPicker();
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_history_search, "field 'searchEditText'", EditText.class);
    target.noDataFoundView = Utils.findRequiredViewAsType(source, R.id.noDataFoundTv, "field 'noDataFoundView'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EasyRemitHistoryFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyListRv = null;
    target.fromDateTv = null;
    target.toDateTv = null;
    target.dateContainer = null;
    target.calendarView = null;
    target.searchEditText = null;
    target.noDataFoundView = null;
    target.swiperefresh = null;

    // The click listener captures target, so it is detached to stop the view from holding on to
    // the fragment.
    calendarClickView.setOnClickListener(null);
    calendarClickView = null;
  }
}
