/*
 * Shows the recharge history as two tabs, international first and domestic second, each in its own
 * fragment inside a ViewPager linked to a TabLayout. Page listeners record the visible page in
 * currentIndex. The swipe-to-refresh gesture uses it to refresh only the fragment on screen,
 * passing a callback that stops the spinner when that fragment reports it has finished.
 * setupViewPager must run before setUpTabLayout, because the tabs exist only once the TabLayout
 * has been linked to the pager.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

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
import com.galrorix.online.gmeremittance_native.base.adapter.BaseViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.topup.international.history.view.FragmentInternationalTopUpHistory;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter.TransactionHistoryV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityTopUpHistory extends BaseActivity
        implements TransactionHistoryV2PresenterInterface.TransactionHistoryV2ContractInterface {

    @BindView(R.id.rechargeTabLayout)
    TabLayout rechargeTabLayout;
    @BindView(R.id.rechargeHistoryViewPager)
    ViewPager rechargeViewPager;
    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_cancel)
    View ivCancel;
    /**
     * Starts at -1, before any page event. A refresh at that point falls into the else branch and
     * refreshes the domestic fragment.
     */
    private int currentIndex = -1;

    private FragmentInternationalTopUpHistory fragmentInternationalTopUpHistory;
    private FragmentLocalTopUp fragmentLocalTopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_history);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        toolbarTitle.setText(getString(R.string.recharge_history_text));
        setupViewPager();
        setUpTabLayout();
        ivCancel.setVisibility(View.INVISIBLE);
        swipeRefresh.setOnRefreshListener(() -> {

            if (currentIndex == 0) {

                if (fragmentInternationalTopUpHistory != null) {
                    // Refresh the international recharge history when that tab is current
                    fragmentInternationalTopUpHistory.refresh(() -> swipeRefresh.setRefreshing(false));
                }

            } else {

                if (fragmentLocalTopUp != null) {
                    // Refresh the domestic recharge history when that tab is current
                    fragmentLocalTopUp.refresh(() -> swipeRefresh.setRefreshing(false));
                }
            }


        });
    }

    private void setUpTabLayout() {

        // getTabAt returns null for a tab that does not exist. The catch keeps the screen running
        // with the default tabs instead of crashing.
        try {
            rechargeTabLayout.getTabAt(0).setCustomView(R.layout.tab_tran_history1_international);
            rechargeTabLayout.getTabAt(1).setCustomView(R.layout.tab_tran_history2_domestic);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        rechargeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Also set while scrolling, so currentIndex follows the page reported during a
                // drag, not only a settled selection.
                currentIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rechargeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabSelected) {
                // Moves the pager to the tapped tab's position.
                rechargeViewPager.setCurrentItem(tabSelected.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragmentInternationalTopUpHistory = new FragmentInternationalTopUpHistory(this);
        fragmentLocalTopUp = new FragmentLocalTopUp();

        fragments.add(fragmentInternationalTopUpHistory);
        fragments.add(fragmentLocalTopUp);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(fragments, getSupportFragmentManager());
        // A limit of 2 keeps both pages alive, so the fragment used by the refresh listener stays
        // attached while the other tab is shown.
        rechargeViewPager.setOffscreenPageLimit(2);
        rechargeViewPager.setAdapter(adapter);
        // Forwards page swipes to the tab indicator so it moves along with the pager.
        rechargeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(rechargeTabLayout));
        // Creates the tabs from the adapter's pages; setUpTabLayout then replaces their views.
        rechargeTabLayout.setupWithViewPager(rechargeViewPager);
    }

    @OnClick(R.id.ll_back)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.RECHARGE_HISTORY.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.RECHARGE_HISTORY.getItemName());
    }

}
