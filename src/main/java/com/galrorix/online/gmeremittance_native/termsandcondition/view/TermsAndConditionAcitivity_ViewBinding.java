/*
 * Wires TermsAndConditionAcitivity's views and click handlers to a layout and undoes this on
 * unbind. The constructor finds the pager and toolbar title by id and writes them into the
 * activity's package-visible fields. It then gives the back and support icons click listeners that
 * call the activity's handlers. unbind clears the fields and the listeners, and throws if it is
 * called a second time.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class TermsAndConditionAcitivity_ViewBinding implements Unbinder {
  private TermsAndConditionAcitivity target;

  private View backButtonView;

  private View supportButtonView;

  public TermsAndConditionAcitivity_ViewBinding(TermsAndConditionAcitivity target) {
    // Searches from the window's decor view, which covers the whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public TermsAndConditionAcitivity_ViewBinding(final TermsAndConditionAcitivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup throws, and the message
    // names the field.
    target.termsAndConditionViewPager = Utils.findRequiredViewAsType(source, R.id.addAutoDebitAccountViewPager, "field 'termsAndConditionViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackButtonPressed'");
    backButtonView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not run the back
    // logic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_support, "method 'onCsSupportPressed'");
    supportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCsSupportPressed();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionAcitivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of dereferencing views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndConditionViewPager = null;
    target.toolbar_title = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;
  }
}
