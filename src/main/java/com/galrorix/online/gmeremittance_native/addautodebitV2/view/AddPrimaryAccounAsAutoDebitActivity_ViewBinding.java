/*
 * Binds the activity's pager and title fields to views found under a given root and wires the back
 * button to onBackButtonPressed. unbind undoes all of it and can run only once.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AddPrimaryAccounAsAutoDebitActivity_ViewBinding implements Unbinder {
  private AddPrimaryAccounAsAutoDebitActivity target;

  private View backButtonView;

  public AddPrimaryAccounAsAutoDebitActivity_ViewBinding(AddPrimaryAccounAsAutoDebitActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddPrimaryAccounAsAutoDebitActivity_ViewBinding(final AddPrimaryAccounAsAutoDebitActivity target,
      View source) {
    this.target = target;

    View view;
    target.addAutoDebitAccountViewPager = Utils.findRequiredViewAsType(source, R.id.addAutoDebitAccountViewPager, "field 'addAutoDebitAccountViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButtonView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so back is not
    // handled twice per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AddPrimaryAccounAsAutoDebitActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAutoDebitAccountViewPager = null;
    target.toolbar_title = null;

    // The listener is removed so the view no longer holds the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
