/*
 * Shows the rewards screen, with three pages (reward list, coupon list and order history) in a
 * ViewPager and a tab strip, driven by RewardListingV2Presenter through the view contract this
 * activity implements. onCreate binds the views, builds the presenter with its reward-listing,
 * reward-redeem and coupon gateways, and asks it for data only on a fresh start. The pager and its
 * fragments are built lazily, once, when lazyInstatiateView is called. A pull-to-refresh re-runs
 * the fetch. The redeem flow either shows a confirmation sheet or opens RewardRedeemV2Activity,
 * and a successful result pushes the current points to the reward list before fetching again.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.couponV2.gateway.CouponV2Gateway;
import com.galrorix.online.gmeremittance_native.couponV2.view.CouponListingFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting.RewardListingViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.rewardV2.gateway.rewardlisting.RewardListingV2Gateway;
import com.galrorix.online.gmeremittance_native.rewardV2.gateway.rewardredeem.RewardRedeemV2Gateway;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2Presenter;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.rewardV2.view.RewardParentActionListener;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.ConfirmRewardRedeemBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.RewardRedeemV2Activity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract and RewardParentActionListener, so the presenter can be
 * reached from outside the activity through getPresenter.
 */
public class RewardListingV2Activity extends BaseActivity implements RewardListingV2PresenterInterface.RewardListingV2ContractInterface,
        RewardParentActionListener {

    @BindView(R.id.rewardFormViewPager)
    ViewPager viewPager;
    @BindView(R.id.rewardTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;



    /**
     * Created in initialize; any use before onCreate has run would meet a null.
     */
    private RewardListingV2PresenterInterface presenter;
    private RewardListingViewPagerAdapter rewardlistingViewPagerAdapter;

    /**
     * These three stay null until setupViewPager runs, and lazyInstatiateView treats any null
     * among them as "pager not built yet".
     */
    private RewardListFragment rewardlistingFrag;
    private CouponListingFragment couponListingFrag;
    private OrderHistoryFragment orderHistoryFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_listing_v2);
        ButterKnife.bind(this);
        // Must come before performDefaultAction, which calls into the presenter that initialize
        // creates.
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // On recreation from a saved bundle no fetch is started here, and the fragment fields stay
        // null until lazyInstatiateView is called again.
        if(savedInstanceState == null){
            presenter.fetchRelatedData();
        }
    }

    @Override public void onStart() {
        super.onStart();
        // The refresh listener exists only between onStart and onStop, so a pull while stopped
        // starts no fetch.
        swiperefresh.setOnRefreshListener(() -> presenter.fetchRelatedData());
    }

    @Override public void onStop() {
        super.onStop();
        // Clearing the listener drops the lambda's hold on the presenter while the activity is not
        // visible.
        swiperefresh.setOnRefreshListener(null);
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's pending requests, so none reaches this destroyed screen.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    private void initialize(){
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.reward_group_title_text));
        presenter = new RewardListingV2Presenter(this, new RewardListingV2Gateway(),
                new RewardRedeemV2Gateway(), new CouponV2Gateway());
    }

    private void setUpTabLayout(){
        try {
            // Tab indexes follow the fragment order in setupViewPager. If fewer than three tabs
            // exist, getTabAt returns null, the exception is caught, and the remaining tabs keep
            // their default look.
            tabLayout.getTabAt(0).setCustomView(R.layout.tab_rewardlisting1);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab_rewardlisting2);
            tabLayout.getTabAt(2).setCustomView(R.layout.tab_rewardlisting3);
        } catch(NullPointerException e){

        }
    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        this.onBackPressed();
    }

    private void setupViewPager(){
        rewardlistingViewPagerAdapter = new RewardListingViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fgList = new ArrayList<>();
        rewardlistingFrag = new RewardListFragment();
        couponListingFrag = new CouponListingFragment();
        orderHistoryFrag = new OrderHistoryFragment();

        // The order of this list sets page and tab indexes: 0 rewards, 1 coupons, 2 order history.
        fgList.add(rewardlistingFrag);
        fgList.add(couponListingFrag);
        fgList.add(orderHistoryFrag);

        rewardlistingViewPagerAdapter.addFragments(fgList);
        viewPager.setAdapter(rewardlistingViewPagerAdapter);
        // setupWithViewPager creates one tab for each adapter page, so it has to run before
        // setUpTabLayout sets the custom tab views.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void lazyInstatiateView() {
        // Makes repeated calls no-ops once all three fragments exist.
        if(rewardlistingFrag == null || orderHistoryFrag == null || couponListingFrag == null){
            setupViewPager();
            setUpTabLayout();
        }
    }

    @Override public void stopSwipeToRefreshIcon() {
        // Called by the contract when a fetch ends, to hide the pull-to-refresh spinner.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void promptUserAddressSelectionForRewardPurchase(RewardProductItemModel productItemModel) {
        Intent intent = new Intent(this, RewardRedeemV2Activity.class);
        intent.putExtra("rewardItemBundleKey", productItemModel);
        // REWARD_CLAIM_REQUEST is the request code that onActivityResult matches for a completed
        // redeem.
        startActivityForResult(intent, RewardListFragment.REWARD_CLAIM_REQUEST);
    }

    @Override
    public void showProductPurchaseConfirm(ConfirmRewardRedeemBottomSheetDialog.Param param, ConfirmRewardRedeemBottomSheetDialog.RewardRedeemConfirmationListener redeemConfirmationListener) {
        ConfirmRewardRedeemBottomSheetDialog bottomSheetDialog = ConfirmRewardRedeemBottomSheetDialog
                .showConfirmationView(param, redeemConfirmationListener);
        // The sheet reports the user's choice through redeemConfirmationListener, not through this
        // activity.
        bottomSheetDialog.show(getSupportFragmentManager(), "RewardRedeemConfirm");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful redeem, the reward list shows the presenter's current points at once,
        // and then a fresh fetch reloads all data.
        if(requestCode == RewardListFragment.REWARD_CLAIM_REQUEST &&
            resultCode == Activity.RESULT_OK){
            updateRewardPoints(presenter.getCurrentRewardPoint());
            presenter.fetchRelatedData();
        } else if(requestCode == 1000 &&
                resultCode == Activity.RESULT_OK){
            // finish only schedules closing, so the points update below still runs.
            finish();
            updateRewardPoints(presenter.getCurrentRewardPoint());
        }
    }

    @Override
    public void updateRewardPoints(String currentPoints){
        // rewardlistingFrag is assigned only in setupViewPager, so the update is skipped until
        // lazyInstatiateView has built the pager.
        if(rewardlistingFrag != null){
            rewardlistingFrag.updateRewardPoint(currentPoints);
        }
    }

    @Override
    public RewardListingV2PresenterInterface getPresenter() {
        // Returns the presenter created in initialize; it is null before onCreate.
        return presenter;
    }
}
