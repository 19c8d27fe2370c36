/*
 * Connects AccountListingV2Activity to its layout, ButterKnife style. The constructor looks up
 * each required view by id and assigns it to the activity's fields. It also wires a debounced
 * click on the back view to onBackButtonPressed. unbind clears those fields and the listener and
 * may run only once; a second call throws IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.tabs.TabLayout;

public class AccountListingV2Activity_ViewBinding implements Unbinder {
  private AccountListingV2Activity target;

  private View ivBackView;

  public AccountListingV2Activity_ViewBinding(AccountListingV2Activity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountListingV2Activity_ViewBinding(final AccountListingV2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    // A required lookup throws with this description if the id is absent, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackButtonPressed'");
    target.iv_back = view;
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap gives one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonPressed();
      }
    });
    target.accountTabLayout = Utils.findRequiredViewAsType(source, R.id.accountTabLayout, "field 'accountTabLayout'", TabLayout.class);
    target.accountManageViewPager = Utils.findRequiredViewAsType(source, R.id.accountManageViewPager, "field 'accountManageViewPager'", ViewPager.class);
    target.accountTabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.accountTabLayoutContainer, "field 'accountTabLayoutContainer'", ViewGroup.class);
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
  }

  @Override
  public void unbind() {
    AccountListingV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.iv_back = null;
    target.accountTabLayout = null;
    target.accountManageViewPager = null;
    target.accountTabLayoutContainer = null;
    target.iv_cancel = null;

    // The kept reference lets the click listener be removed even though the activity's iv_back
    // field is already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
