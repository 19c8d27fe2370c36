/*
 * Binds the views of RewardListingV2Activity by looking each one up by id under a root view and
 * storing it in the activity's matching field. It also wires the back icon to the activity's
 * onBack. unbind reverses both steps. The one-argument constructor uses the window's decor view as
 * the root, so it works only after setContentView.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.tabs.TabLayout;

public class RewardListingV2Activity_ViewBinding implements Unbinder {
    private RewardListingV2Activity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    public RewardListingV2Activity_ViewBinding(RewardListingV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardListingV2Activity_ViewBinding(final RewardListingV2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup takes a description string that names the field or method the view is bound
        // to.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.rewardFormViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rewardTabLayout, "field 'tabLayout'", TabLayout.class);
        target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source,
            R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        // The debouncing listener lets close-together taps through as at most a single onBack
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        RewardListingV2Activity target = this.target;
        // Clearing `target` first makes a second unbind throw instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.iv_cancel = null;
        target.toolbarTitle = null;
        target.swiperefresh = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
