/*
 * Binds the views of the top-up history activity to its fields by resource id and wires the back
 * row to onBackButtonPressed, then undoes all of it in unbind. The one-argument constructor looks
 * the views up in the activity window's decor view. Every lookup is required, so a layout that
 * lacks any of these ids fails here rather than later.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.tabs.TabLayout;

public class ActivityTopUpHistory_ViewBinding implements Unbinder {
    private ActivityTopUpHistory target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewBackButton;

    public ActivityTopUpHistory_ViewBinding(ActivityTopUpHistory target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTopUpHistory_ViewBinding(final ActivityTopUpHistory target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
        target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
        target.rechargeTabLayout = Utils.findRequiredViewAsType(source, R.id.rechargeTabLayout, "field 'rechargeTabLayout'", TabLayout.class);
        target.rechargeViewPager = Utils.findRequiredViewAsType(source, R.id.rechargeHistoryViewPager, "field 'rechargeViewPager'", ViewPager.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackButtonPressed'");
        viewBackButton = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap triggers back navigation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityTopUpHistory target = this.target;
        // A second unbind fails fast, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.ivCancel = null;
        target.rechargeTabLayout = null;
        target.rechargeViewPager = null;
        target.swipeRefresh = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
