/*
 * Connects RewardPointsShippingActivity's four annotated fields and its click handler to views in
 * the activity layout, and undoes those links in unbind. The constructor looks up the address
 * field, the two labels and the image, which fails if a view is missing or has the wrong type.
 * Four clickable views get debouncing listeners that all forward to target.onClick, which branches
 * on the view id. Each listened view is kept in a field so unbind can detach its listener. unbind
 * clears everything and may run only once.
 */
package com.galrorix.online.gmeremittance_native.reward_points.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardPointsShippingActivity_ViewBinding implements Unbinder {
    private RewardPointsShippingActivity target;

    private View backButtonView;

    private View cancelView;

    private View submitView;

    private View locationsView;

    public RewardPointsShippingActivity_ViewBinding(RewardPointsShippingActivity target) {
        // Uses the window's decor view as the root, so every lookup below searches the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public RewardPointsShippingActivity_ViewBinding(final RewardPointsShippingActivity target,
            View source) {
        this.target = target;

        View view;
        target.etShippingAddress = Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'etShippingAddress'", EditText.class);
        target.txtPointInformation = Utils.findRequiredViewAsType(source, R.id.txt_point_information, "field 'txtPointInformation'", TextView.class);
        target.txtRewardItem = Utils.findRequiredViewAsType(source, R.id.txt_reward_item, "field 'txtRewardItem'", TextView.class);
        target.imgRewardItem = Utils.findRequiredViewAsType(source, R.id.img_reward_item, "field 'imgRewardItem'", ImageView.class);
        // The lookup label passed here appears in the error raised when the view is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on submit does not call
        // onClick twice.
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
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view_locations is routed to the same onClick as the other three views, and what happens
        // there depends on that method's switch.
        view = Utils.findRequiredView(source, R.id.view_locations, "method 'onClick'");
        locationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RewardPointsShippingActivity target = this.target;
        // A second unbind throws here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etShippingAddress = null;
        target.txtPointInformation = null;
        target.txtRewardItem = null;
        target.imgRewardItem = null;

        // Removing each listener stops it from holding a reference to the activity after unbind.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        locationsView.setOnClickListener(null);
        locationsView = null;
    }
}
