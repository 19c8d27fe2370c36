/*
 * Hosts the smart withdraw screen, which has a toolbar and a two-page ViewPager with tabs: the
 * first page is the remit flow container and the second is its history. onCreate binds the views
 * with ButterKnife and then calls init. init sets the title and gets the presenter through
 * ViewModelProvider, using the ATM id from the launching intent. It then builds the pager and tabs
 * and last checks whether a pin code has been set. Selecting the history page asks that page's
 * viewModel to search, and onDestroy tells the presenter that the view is gone.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.easyremit.EasyRemitViewModelFactory;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterInterface;
import com.galrorix.online.gmeremittance_native.easyremit.view.history.EasyRemitHistoryFragment;
import com.galrorix.online.gmeremittance_native.easyremit.view.remit.EasyRemitContainerFragment;
import com.galrorix.online.gmeremittance_native.settings.view.ActivityChangePinCode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class EasyRemitActivity extends BaseActivity implements EasyRemitPresenterInterface.EasyRemitContractInterface {

    private EasyRemitContainerFragment easyRemitConainerFragment;
    private EasyRemitHistoryFragment easyRemitHistoryFragment;

    @BindView(R.id.easyRemitViewPager)
    ViewPager viewPager;
    @BindView(R.id.easyRemitTabLayout)
    TabLayout tabLayout;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    private EasyRemitPresenterInterface viewModel;
    GenericViewPagerAdapter easyRemitViewPagerAdapter;

    /**
     * Extra key used by startActivity, which writes the ATM id, and by init, which reads it back
     * for the ViewModel factory.
     */
    private static final String ATM_ID = "BUNDLE_ATM_ID";

    /**
     * Entry point for other screens: it puts atmId into the intent under ATM_ID, and a null atmId
     * is stored as is and read back as null.
     */
    public static void startActivity(Activity activity, String atmId) {
        Intent startIntent  = new Intent(activity, EasyRemitActivity.class);
        startIntent.putExtra(ATM_ID, atmId);

        activity.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_remit);
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout, and before init, which uses toolbarTitle, viewPager and tabLayout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbarTitle.setText(getString(R.string.smart_withdraw_title_text));

        // ViewModelProvider keeps one EasyRemitPresenterImpl per activity scope, so the factory
        // with the current ATM id builds it only when none exists yet; after a configuration
        // change the existing instance is returned. getStringExtra yields null if the activity was
        // started without the extra.
        this.viewModel = new ViewModelProvider(this,
                new EasyRemitViewModelFactory(this, getIntent().getStringExtra(ATM_ID)))
                .get(EasyRemitPresenterImpl.class);

        setupViewPager();
        setUpTabLayout();
        checkPinCode();
    }

    private void startChangePinCode() {
        startActivity(new Intent(this, ActivityChangePinCode.class));
    }

    /**********************************
     // ViewModel
     /*********************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter know this view instance is gone; it runs on every destroy, including
        // those caused by configuration changes.
        viewModel.onViewDestroyed();
    }

    /**********************************
     // UI Util methods
     *********************************/
    private void checkPinCode() {
        // The stored flag defaults to false, so a user with no saved value is treated as having no
        // pin code and sees the prompt.
        if (!GmeApplication.getStorage().getBoolean("USER_CHECK_PIN_CODE", false)) {
            showPopUpMessage(getString(R.string.smartwithdraw_setup_pincode_text), CustomAlertDialog.AlertType.ALERT, new CustomAlertDialog.CustomDialogActionListener() {
                @Override
                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                    // The dialog's action closes this screen before it opens the pin code
                    // settings, so going back from there does not return here.
                    finish();
                    startChangePinCode();
                }
            });
        }

    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        onBackPressed();
    }

    private void setupViewPager() {
        easyRemitViewPagerAdapter = new GenericViewPagerAdapter(getSupportFragmentManager());
        // Page order sets tab order: index 0 is the remit container and index 1 is the history.
        // Both onPageSelected and setUpTabLayout depend on this order.
        ArrayList<Fragment> easyRemitFragments = new ArrayList<>();

        easyRemitConainerFragment = new EasyRemitContainerFragment();
        easyRemitFragments.add(easyRemitConainerFragment);
        easyRemitHistoryFragment = new EasyRemitHistoryFragment();
        easyRemitFragments.add(easyRemitHistoryFragment);

        easyRemitViewPagerAdapter.addFragments(easyRemitFragments);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(easyRemitViewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, which is what lets setUpTabLayout
        // fetch tabs 0 and 1.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 1, the history page, has work. Each time it is selected, the
                // history fragment's viewModel is asked to search with two empty strings, which
                // needs that fragment's viewModel field to be set already.
                switch (position){
                    case 1:
                        easyRemitHistoryFragment.viewModel.searchHistory("", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setUpTabLayout() {
        try {
            // getTabAt returns null when no tab exists at that index; the NullPointerException
            // that follows is caught, and any tab not yet handled keeps its default view.
            tabLayout.getTabAt(0).setCustomView(R.layout.tab_easy_remit);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab_easy_remit_history);
        } catch (NullPointerException e) {
        }
    }

    public enum EasyRemitScreens {
        EASY_REMIT_PROMPT,
        EASY_REMIT_OTP_CONFIRM,
        EASY_REMIT_WITHDRAW_REVIEW,
        EASY_REMIT_WITHDRAW_REVIEW_AUTH_CANCELLED,
    }
}
