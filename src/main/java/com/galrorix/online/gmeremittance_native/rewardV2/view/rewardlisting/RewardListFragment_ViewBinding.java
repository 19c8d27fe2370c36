/*
 * Connects RewardListFragment's four view fields to their views in the layout and releases them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * target. unbind drops the target and nulls those fields.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardListFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RewardListFragment target;

    @UiThread
    public RewardListFragment_ViewBinding(RewardListFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong class, so the layout
        // must provide all four views.
        target.rewardsRV = Utils.findRequiredViewAsType(source, R.id.rewards_rv, "field 'rewardsRV'", RecyclerView.class);
        target.txt_reward_points = Utils.findRequiredViewAsType(source, R.id.txt_reward_points, "field 'txt_reward_points'", TextView.class);
        target.viewSelector = Utils.findRequiredViewAsType(source, R.id.view_selector, "field 'viewSelector'", RadioGroup.class);
        target.buyPointBtn = Utils.findRequiredViewAsType(source, R.id.ll_buy_reward_points, "field 'buyPointBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardListFragment target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardsRV = null;
        target.txt_reward_points = null;
        target.viewSelector = null;
        target.buyPointBtn = null;
    }
}
