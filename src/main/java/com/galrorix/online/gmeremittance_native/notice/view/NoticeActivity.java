/*
 * Hosts the notice screens: a two-page ViewPager with the notice list at page 0 and one notice's
 * detail at page 1, both fed by one NoticeViewModel held by this activity. onCreate binds views,
 * builds that view model with this activity as its view contract, and asks it to fetch the notice
 * list. The pager is built only when lazyInitViews is called back. showDetailScreen moves to the
 * detail page, and back steps one page left or, from the list, returns to the home screen.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.notice.NoticeViewModelFactory;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticePresenterInterface;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticeViewModel;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity implements NoticePresenterInterface.NoticeViewContractInterface, ViewPager.OnPageChangeListener {

    @BindView(R.id.noticeViewPager)
    ViewPager noticeViewPager;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Stays null until setupViewPager runs from lazyInitViews.
     */
    private GenericViewPagerAdapter noticeViewPagerAdapter ;

    private NoticeListingFragment noticeListingFragment ;
    private NoticeDetailFragment noticeDetailFragment ;

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.NOTICE.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.NOTICE.getItemName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {

         toolbar_title.setText(getString(R.string.notice_text));
        // The factory receives this activity, and the instance is kept in the activity's ViewModel
        // store, so the fragments' later ViewModelProviders.of(getActivity()) calls without a
        // factory get this same instance.
        NoticeViewModel noticeViewModel = ViewModelProviders.of(this , new NoticeViewModelFactory(this ))
                .get(NoticeViewModel.class) ;
        noticeViewModel.fetchNoticeListLiveData();
    }


    private void setupViewPager() {

        noticeViewPagerAdapter = new GenericViewPagerAdapter(getSupportFragmentManager()) ;

        List<Fragment> fragmentList = new ArrayList<>();

        noticeListingFragment = new NoticeListingFragment() ;
        noticeDetailFragment = new NoticeDetailFragment() ;

        fragmentList.add(noticeListingFragment);
        fragmentList.add(noticeDetailFragment);
        noticeViewPagerAdapter.addFragments(fragmentList);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown, so
        // the detail fragment's observer stays attached while the list is on screen.
        noticeViewPager.setOffscreenPageLimit(2);
        noticeViewPager.addOnPageChangeListener(this);
        noticeViewPager.setAdapter(noticeViewPagerAdapter);
    }

    @OnClick({R.id.toolbar_back})
    public void backButtonPressed() {
        // Goes through onBackPressed so the toolbar arrow and the system back key page the same
        // way.
        onBackPressed();
    }


    @Override
    public void lazyInitViews() {
        setupViewPager();
    }

    @Override
    public void showDetailScreen() {
        noticeViewPager.setCurrentItem(1);
    }


    @Override
    public void onBackPressed() {

        // On the list page the user leaves for HomeActivityV2: CLEAR_TOP with SINGLE_TOP reuses a
        // home instance already in the task and removes the activities above it, and finish()
        // closes this screen. On the detail page (1) the pager moves back to 0 instead.
        if(noticeViewPager.getCurrentItem()==0){
            Intent intent = new Intent(NoticeActivity.this, HomeActivityV2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }
        noticeViewPager.setCurrentItem(noticeViewPager.getCurrentItem()-1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
