/*
 * Binds the listing activity's fields to its layout and wires the calendar trigger to
 * promptCalendarPicker, implementing ButterKnife's Unbinder. Every field is looked up by id in the
 * given source view. findRequiredView and findRequiredViewAsType throw when an id is missing or a
 * view has the wrong type, naming the field or method in the message. The calendar view is kept so
 * that unbind can remove its click listener; unbind also clears all field references, and a second
 * unbind throws.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientlistingV3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class RecipientListingV3Activity_ViewBinding implements Unbinder {
  private RecipientListingV3Activity target;

  /**
   * Kept only so unbind can detach its click listener; the activity has no field for this view.
   */
  private View promptCalendarPickerView;

  /**
   * Searches the whole window's decor view, so it must run after the activity's setContentView, as
   * onCreate does before ButterKnife.bind.
   */
  public RecipientListingV3Activity_ViewBinding(RecipientListingV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below calls it.
   */
  public RecipientListingV3Activity_ViewBinding(final RecipientListingV3Activity target,
      View source) {
    this.target = target;

    View view;
    target.recipientListRv = Utils.findRequiredViewAsType(source, R.id.recipientListRv, "field 'recipientListRv'", RecyclerView.class);
    // Fields declared as plain View use findRequiredView, which does no type check against a
    // class.
    target.recipientHintTextViewContainer = Utils.findRequiredView(source, R.id.recipientHintTextViewContainer, "field 'recipientHintTextViewContainer'");
    target.addRecipientView = Utils.findRequiredView(source, R.id.addRecipientView, "field 'addRecipientView'");
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.coordinatorRootView = Utils.findRequiredViewAsType(source, R.id.coordinatorRootView, "field 'coordinatorRootView'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.recipientListContainer = Utils.findRequiredViewAsType(source, R.id.recipientListContainer, "field 'recipientListContainer'", FrameLayout.class);
    target.noDataFoundTextView = Utils.findRequiredView(source, R.id.noDataFoundTextView, "field 'noDataFoundTextView'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
    // The message names the method, because this view is looked up only to attach the
    // promptCalendarPicker click.
    view = Utils.findRequiredView(source, R.id.promptCalendarPickerView, "method 'promptCalendarPicker'");
    promptCalendarPickerView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap opens the
    // date-range dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.promptCalendarPicker();
      }
    });
  }

  @Override
  public void unbind() {
    RecipientListingV3Activity target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientListRv = null;
    target.recipientHintTextViewContainer = null;
    target.addRecipientView = null;
    target.collapsingToolbar = null;
    target.coordinatorRootView = null;
    target.appBarLayout = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.recipientListContainer = null;
    target.noDataFoundTextView = null;
    target.toolbarTitle = null;
    target.searchEditText = null;
    target.dateContainer = null;
    target.toDateTv = null;
    target.fromDateTv = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    promptCalendarPickerView.setOnClickListener(null);
    promptCalendarPickerView = null;
  }
}
