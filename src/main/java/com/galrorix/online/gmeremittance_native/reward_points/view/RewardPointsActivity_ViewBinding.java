/*
 * Connects RewardPointsActivity's annotated fields and click handler to views in its layout, and
 * undoes those links in unbind. The constructor looks up the recycler and the points label, which
 * fails if a view is missing or has the wrong type. Both clickable views get a debouncing listener
 * that forwards to target.onClick, which then branches on the view id. unbind clears the fields
 * and listeners and may run only once.
 */
package com.galrorix.online.gmeremittance_native.reward_points.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardPointsActivity_ViewBinding implements Unbinder {
    private RewardPointsActivity target;

    /**
     * Kept so unbind can remove the listener from this view later.
     */
    private View backButtonView;

    private View cancelView;

    public RewardPointsActivity_ViewBinding(RewardPointsActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public RewardPointsActivity_ViewBinding(final RewardPointsActivity target, View source) {
        this.target = target;

        View view;
        target.rewardsRV = Utils.findRequiredViewAsType(source, R.id.rewards_rv, "field 'rewardsRV'", RecyclerView.class);
        target.txtRewardPoints = Utils.findRequiredViewAsType(source, R.id.txt_reward_points, "field 'txtRewardPoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RewardPointsActivity target = this.target;
        // A second unbind throws here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardsRV = null;
        target.txtRewardPoints = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
