/*
 * Fills HomeFragmentV2's view fields from a source view and clears them again on unbind. It only
 * looks views up and casts them. It sets no listeners and keeps no view references of its own, so
 * unbind just nulls the fragment's fields. The constructor must run before the fragment uses these
 * fields, and unbind may be called only once.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LockableScrollView;
import com.galrorix.online.gmeremittance_native.customwidgets.WaveProgressBarView;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private HomeFragmentV2 target;

  /**
   * Unlike the activity binder, there is no one-argument constructor, so the caller must supply
   * the root view. Each id has to exist under it with a matching class, or the lookup throws an
   * IllegalStateException naming the field.
   */
  public HomeFragmentV2_ViewBinding(HomeFragmentV2 target, View source) {
    this.target = target;

    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuRecyclerView, "field 'menuRecyclerView'", RecyclerView.class);
    target.tv_rewardpoint = Utils.findRequiredViewAsType(source, R.id.tv_rewardpoint, "field 'tv_rewardpoint'", TextView.class);
    target.tv_namelabel = Utils.findRequiredViewAsType(source, R.id.tv_namelabel, "field 'tv_namelabel'", TextView.class);
    target.tv_wallet_no = Utils.findRequiredViewAsType(source, R.id.tv_wallet_no, "field 'tv_wallet_no'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_yearly_remaining = Utils.findRequiredViewAsType(source, R.id.tv_yearly_remaining, "field 'tv_yearly_remaining'", TextView.class);
    target.notificationViewContainer = Utils.findRequiredViewAsType(source, R.id.notificationViewContainer, "field 'notificationViewContainer'", CardView.class);
    target.homeContainerView = Utils.findRequiredViewAsType(source, R.id.homeContainerView, "field 'homeContainerView'", ConstraintLayout.class);
    target.headerViewContainer = Utils.findRequiredViewAsType(source, R.id.headerViewContainer, "field 'headerViewContainer'", ConstraintLayout.class);
    // The custom widget types, such as LockableScrollView and WaveProgressBarView, must be
    // declared in the layout as these classes or their subclasses for the cast to succeed.
    target.scrollViewHomeFragment = Utils.findRequiredViewAsType(source, R.id.scrollViewHomeFragment, "field 'scrollViewHomeFragment'", LockableScrollView.class);
    // lb_rewardpoint is fetched without a type, so any View class in the layout is accepted.
    target.lb_rewardpoint = Utils.findRequiredView(source, R.id.lb_rewardpoint, "field 'lb_rewardpoint'");
    // Here the field names differ from the ids (tv_wallet_copy becomes walletCopy), so renaming
    // either side means updating this line.
    target.walletCopy = Utils.findRequiredViewAsType(source, R.id.tv_wallet_copy, "field 'walletCopy'", GmeTextView.class);
    target.walletDeposit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_deposit, "field 'walletDeposit'", GmeTextView.class);
    target.depositGuideBtn = Utils.findRequiredViewAsType(source, R.id.deposit_guide_btn, "field 'depositGuideBtn'", ImageView.class);
    target.waveProgressBarView = Utils.findRequiredViewAsType(source, R.id.waveProgressBarView, "field 'waveProgressBarView'", WaveProgressBarView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentV2 target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.menuRecyclerView = null;
    target.tv_rewardpoint = null;
    target.tv_namelabel = null;
    target.tv_wallet_no = null;
    target.tv_bank_name = null;
    target.tv_yearly_remaining = null;
    target.notificationViewContainer = null;
    target.homeContainerView = null;
    target.headerViewContainer = null;
    target.scrollViewHomeFragment = null;
    target.lb_rewardpoint = null;
    target.walletCopy = null;
    target.walletDeposit = null;
    target.depositGuideBtn = null;
    target.waveProgressBarView = null;
    target.swiperefresh = null;
  }
}
