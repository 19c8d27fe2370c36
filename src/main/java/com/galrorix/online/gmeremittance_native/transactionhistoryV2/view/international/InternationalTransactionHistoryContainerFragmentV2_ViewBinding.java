/*
 * Wires the container fragment's fields to views found under a given root view, and later clears
 * them. The constructor looks up each id in the root and assigns the match to the fragment's
 * field; it fails at once if a required view is absent or has a different widget type. unbind
 * nulls the same fields so the fragment stops holding the views. The constructor must run before
 * unbind, and unbind may succeed only once.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.tabs.TabLayout;

public class InternationalTransactionHistoryContainerFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InternationalTransactionHistoryContainerFragmentV2 target;

  public InternationalTransactionHistoryContainerFragmentV2_ViewBinding(InternationalTransactionHistoryContainerFragmentV2 target,
      View source) {
    this.target = target;

    target.internationalTypeViewPager = Utils.findRequiredViewAsType(source, R.id.internationaltxnTypeViewPager, "field 'internationalTypeViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.internationalTransactionTabLayout, "field 'tabLayout'", TabLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    // ivCalendar and dateContainer are found without a type check, so they stay plain View
    // references.
    target.ivCalendar = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar'");
    target.dateContainer = Utils.findRequiredView(source, R.id.dateContainer, "field 'dateContainer'");
    target.toDateTv = Utils.findRequiredViewAsType(source, R.id.toDateTv, "field 'toDateTv'", TextView.class);
    target.fromDateTv = Utils.findRequiredViewAsType(source, R.id.fromDateTv, "field 'fromDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InternationalTransactionHistoryContainerFragmentV2 target = this.target;
    // A repeat call throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internationalTypeViewPager = null;
    target.tabLayout = null;
    target.searchEditText = null;
    target.ivCalendar = null;
    target.dateContainer = null;
    target.toDateTv = null;
    target.fromDateTv = null;
  }
}
