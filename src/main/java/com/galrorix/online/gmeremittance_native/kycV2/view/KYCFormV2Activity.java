/*
 * Hosts the three-page KYC form in a ViewPager with matching tabs and an animated header title.
 * Creation binds the views, builds a presenter with a gateway and an icon size, and asks it for
 * KYC data. The pager and tabs are built only when the presenter calls lazyInstatiateViewForKyc.
 * The presenter then reaches each page through the contract getters and moves between pages with
 * showView1 to showView3. Back steps one page left and asks before closing from the first page; a
 * finished form returns RESULT_OK with a true flag.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.kycV2.KYCV2ActionListener;
import com.galrorix.online.gmeremittance_native.kycV2.adapter.KycViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.kycV2.gateway.KYCV2Gateway;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2Presenter;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV2.view.view1.KYCView1Fragment;
import com.galrorix.online.gmeremittance_native.kycV2.view.view2.KYCView2Fragment;
import com.galrorix.online.gmeremittance_native.kycV2.view.view3.KYCView3Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class KYCFormV2Activity extends BaseActivity implements KYCV2ActionListener, ViewPager.OnPageChangeListener, View.OnClickListener, KYCV2PresenterInterface.KYCV2ContractInterface {

    /**
     * The result Intent carries true under this key when closeViewWithSucess ends the form.
     */
    public static final String KYC_RESULT_STATUS_BUNDLE_KEY = "kycStatusUserEmailBundleKey";
    public static final String USER_DOB_BUNDLE_KEY = "kycStatusUserDobBundleKey";
    public static final String USER_EMAIL_ID_BUNDLE_KEY = "userEmailId";
    /**
     * One static interpolator is shared by both halves of every title fade.
     */
    private static Interpolator interpolator;

    static {
        interpolator = new AccelerateDecelerateInterpolator();
    }

    private String userEmail = null;
    private String userDob = null;
    @BindView(R.id.kycFormViewPager)
    ViewPager viewPager;
    @BindView(R.id.kycTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.kycTitleTxtView)
    TextView kycTitleTxtView;
    @BindView(R.id.btn_backArrow)
    View backButton;
    KYCV2PresenterInterface presenter;
    private KycViewPagerAdapter kycViewPagerAdapter;
    private KYCView1Fragment kycView1;
    private KYCView2Fragment kycView2;
    private KYCView3Fragment kycView3;


    /**
     * Index of the selected page, kept by onPageSelected and read by onBackPressed to pick the
     * step back.
     */
    private int currentSelectedScreen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_v2);
        // The generated binding searches the window's decor view, so this call must follow
        // setContentView.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);

    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // KYC data is fetched on every creation, also when recreated from saved state, as the
        // pager and tabs are set up only once it arrives.
        presenter.getKycRelatedData();
    }

    private void initialize() {
        // Converts 120 dp to pixels for the presenter's icon size: a density of 2.0 gives 240, and
        // 1.5 gives 180.
        float scale = getContext().getResources().getDisplayMetrics().density;

        int iconSize = (int) (120 * scale);

        presenter = new KYCV2Presenter(this, new KYCV2Gateway(), iconSize, iconSize);
        backButton.setVisibility(View.VISIBLE);
    }


    private void setUpTabLayout() {
        // Tabs exist only after setupWithViewPager. getTabAt returns null for a missing index, and
        // the caught exception stops at the first missing tab, so later tabs keep no custom view.
        try {
            tabLayout.getTabAt(0).setCustomView(R.layout.tab_kyc1);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab_kyc2);
            tabLayout.getTabAt(2).setCustomView(R.layout.tab_kyc3);
        } catch (NullPointerException e) {
        }

    }


    private void setupViewPager() {
        kycViewPagerAdapter = new KycViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentsList = new ArrayList<>();

        kycView1 = new KYCView1Fragment();
        kycView2 = new KYCView2Fragment();
        kycView3 = new KYCView3Fragment();
        // After a recreation the pager shows the pages that the fragment manager restored, so
        // those take the new pages' places for the presenter's calls.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof KYCView1Fragment) kycView1 = (KYCView1Fragment) restored;
            if (restored instanceof KYCView2Fragment) kycView2 = (KYCView2Fragment) restored;
            if (restored instanceof KYCView3Fragment) kycView3 = (KYCView3Fragment) restored;
        }
        fragmentsList.add(kycView1);
        fragmentsList.add(kycView2);
        fragmentsList.add(kycView3);

        kycViewPagerAdapter.addFragments(fragmentsList);
        viewPager.addOnPageChangeListener(this);

        // A limit of 2 keeps both neighbours of any page alive, so the view of none of the three
        // pages is destroyed when the user swipes away from it.
        viewPager.setOffscreenPageLimit(2);
        // The adapter is set before setupWithViewPager, so the tabs are created from its three
        // pages.
        viewPager.setAdapter(kycViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showView1() {
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void showView2() {

        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void showView3() {
        viewPager.setCurrentItem(2, true);
    }

    private void changeTitleInHeader(String newTitle) {
        // Fades the title out over 170 ms, swaps the text in the end action, then fades it back in
        // over 170 ms, so each change takes 340 ms.
        ViewCompat.animate(kycTitleTxtView).alpha(0).setInterpolator(interpolator).withEndAction(() -> {
            kycTitleTxtView.setText(newTitle);
            ViewCompat.animate(kycTitleTxtView).alpha(1).setInterpolator(interpolator).setDuration(170).start();
        }).setDuration(170).start();


    }

    @Override
    public void showPennyTestView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The click listener is set only while the activity is started and is removed again in
        // onStop.
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backButton.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        // Each creation makes a new presenter, so this one's requests end with its screen.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Without a bound pager there is no page to step back from, so the activity just closes.
        if (viewPager == null) {
            finish();
        } else {
            // Page 2 goes to page 1 and page 1 to page 0; only page 0 asks before leaving. Any
            // other index does nothing.
            switch (currentSelectedScreen) {
                case 0: {
                    promptExitConfirmationDialog();
                    break;
                }
                case 1: {
                    showView1();
                    break;
                }
                case 2: {
                    showView2();

                    break;
                }
            }
        }
    }

    private void promptExitConfirmationDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog();
        dialog.setMessage(getString(R.string.kyc_form_exit_confirmation_text));
        dialog.setAlertType(CustomAlertDialog.AlertType.ALERT);
        dialog.setPositiveBtnString(getString(R.string.yes_text));
        dialog.setNegativeBtnString(getString(R.string.no_text));
        // The listener ignores which action was reported and finishes the activity for every call
        // it receives.
        dialog.setActionListener(new CustomAlertDialog.CustomDialogActionListener() {
            @Override
            public void onCustomDialogActionPressed(CustomAlertDialog.AlertType which) {
                finish();
            }
        });
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "CustomerMes");
        }
    }

    @Override
    public KYCV2PresenterInterface getPresenter() {
        return presenter;
    }

    @Override
    public String getUserEmail() {
        return userEmail;
    }

    @Override
    public String getUserDob() {
        return userDob;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        hideKeyBoard();
        currentSelectedScreen = position;
        switch (position) {
            case 0: {
                changeTitleInHeader(getString(R.string.personal_subtitle_text));
                changeSelectedTabTextColor(position);
                break;
            }
            case 1: {
                changeTitleInHeader(getString(R.string.security_subtitle_text));
                changeSelectedTabTextColor(position);
                break;
            }
            case 2: {
                changeTitleInHeader(getString(R.string.upload_subtitle_text));
                changeSelectedTabTextColor(position);
                // Each time the upload page is shown, the form 3 validator checks all of its
                // fields.
                presenter.getKYCForm3Validator().validateAllOnForm3Visible();
                break;
            }
        }
    }

    private void changeSelectedTabTextColor(int position) {
        // Every tab's custom view must be a TextView, as setUpTabLayout sets them. The selected
        // tab takes the accent colour and the rest light grey.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = (TextView) tabLayout.getTabAt(i).getCustomView();
            if (i == position)
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            else
                tv.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_backArrow) {
            onBackPressed();
        }
    }

    @Override
    public KYCV2PresenterInterface.KYCV2ContractInterface.KYCView1ContractInterface getView1Contract() {
        // This may be a page restored by the fragment manager, as chosen in setupViewPager, and is
        // null until the pager is built.
        return kycView1;
    }

    @Override
    public KYCV2PresenterInterface.KYCV2ContractInterface.KYCView2ContractInterface getView2Contract() {
        return kycView2;
    }

    @Override
    public KYCV2PresenterInterface.KYCV2ContractInterface.KYCView3ContractInterface getView3Contract() {
        return kycView3;
    }

    @Override
    public void lazyInstatiateViewForKyc() {
        // Order matters: the tabs need the pager. onPageSelected is called directly because
        // setCurrentItem on the page already shown does not call the listener, which would leave
        // the first title and tab colour unset.
        setupViewPager();
        setUpTabLayout();
        onPageSelected(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public Context getContext() {
        // Returns the application context; getViewContext gives the activity itself where an
        // Activity is needed.
        return getApplicationContext();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void closeViewWithSucess() {
        Intent intent = new Intent();
        intent.putExtra(KYC_RESULT_STATUS_BUNDLE_KEY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
