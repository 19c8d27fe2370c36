/*
 * Connects FragmentLocalTopUp's view fields to an inflated layout by id and sends clicks on the
 * calendar view to promptCalendarPicker. The constructor fills the fields using required lookups,
 * which throw if a view is absent or of the wrong type. unbind clears every field and the click
 * listener, and a second call throws.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class FragmentLocalTopUp_ViewBinding implements Unbinder {
  private FragmentLocalTopUp target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own calendarView field has
   * been set to null.
   */
  private View calendarClickView;

  public FragmentLocalTopUp_ViewBinding(final FragmentLocalTopUp target, View source) {
    this.target = target;

    View view;
    target.topupListRv = Utils.findRequiredViewAsType(source, R.id.topupListRv, "field 'topupListRv'", RecyclerView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    view = Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView' and method 'promptCalendarPicker'");
    target.calendarView = view;
    calendarClickView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly after one another,
    // so a fast double tap opens a single date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptCalendarPicker();
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.noDataFoundView = Utils.findRequiredViewAsType(source, R.id.nodata_found_view, "field 'noDataFoundView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLocalTopUp target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupListRv = null;
    target.fromDateTv = null;
    target.toDateTv = null;
    target.dateContainer = null;
    target.calendarView = null;
    target.searchEditText = null;
    target.noDataFoundView = null;

    calendarClickView.setOnClickListener(null);
    calendarClickView = null;
  }
}
