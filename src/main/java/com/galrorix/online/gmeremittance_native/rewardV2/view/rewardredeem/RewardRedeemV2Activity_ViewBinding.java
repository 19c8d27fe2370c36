/*
 * Connects the redeem activity to its views. The constructor finds ten views by id, stores them in
 * the activity's fields, and wires only the back button to onBack; the activity sets the other
 * click listeners itself in onStart. unbind nulls those fields and detaches the back listener, and
 * a second call throws.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class RewardRedeemV2Activity_ViewBinding implements Unbinder {
  private RewardRedeemV2Activity target;

  private View backButtonView;

  public RewardRedeemV2Activity_ViewBinding(RewardRedeemV2Activity target) {
    // The one-argument form searches the window's decor view, so every id must exist in the
    // activity's content. A missing id or a view of the wrong type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RewardRedeemV2Activity_ViewBinding(final RewardRedeemV2Activity target,
      View source) {
    this.target = target;

    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    target.rewardFooter = Utils.findRequiredViewAsType(source, R.id.rewardFooter, "field 'rewardFooter'", TextView.class);
    target.rewardImageView = Utils.findRequiredViewAsType(source, R.id.rewardImageView, "field 'rewardImageView'", ImageView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.locationImageView, "field 'locationImageView'", ImageView.class);
    target.ed_mobilename = Utils.findRequiredViewAsType(source, R.id.ed_mobilename, "field 'ed_mobilename'", TextView.class);
    target.ed_branch = Utils.findRequiredViewAsType(source, R.id.ed_branch, "field 'ed_branch'", TextView.class);
    target.branchSelectView = Utils.findRequiredView(source, R.id.branchSelectView, "field 'branchSelectView'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps on back, so they do not each call onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    RewardRedeemV2Activity target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.ed_name = null;
    target.rewardFooter = null;
    target.rewardImageView = null;
    target.locationImageView = null;
    target.ed_mobilename = null;
    target.ed_branch = null;
    target.branchSelectView = null;
    target.iv_cancel = null;
    target.toolbarTitle = null;
    target.btn_submit = null;

    // The listener captures the activity, so it is cleared together with the held view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
