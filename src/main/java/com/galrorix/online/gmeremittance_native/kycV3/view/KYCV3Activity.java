/*
 * Hosts the two-step KYC registration: customer details first, then the penny test. It reads the
 * penny test flag and the user id and password from the launching intent, then builds a
 * KYCV3ViewModel through KYCV3ViewModelFactory with this activity as the view contract. After that
 * it asks the view model for KYC data. The view pager is not built in onCreate but only when the
 * view model calls lazyLoadForms. The header's step indicators follow the selected page. The
 * caller receives RESULT_OK once the penny test is completed and RESULT_CANCELED when the user
 * backs out. onResume and onPause report view readiness to the view model.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AddPrimaryAccounAsAutoDebitActivity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.kycV3.KYCV3ViewModelFactory;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3ViewModel;
import com.galrorix.online.gmeremittance_native.kycV3.view.penny.PerformPennyTestFragment;
import com.galrorix.online.gmeremittance_native.kycV3.view.personal.CustomerDetailFragment;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

import java.util.ArrayList;
import java.util.List;

public class KYCV3Activity extends BaseActivity implements KYCV3PresenterInterface.KYCV3ViewContractInterface, ViewPager.OnPageChangeListener {
    /**
     * Callers that start the activity through startActivityForResult get its result back under
     * this request code.
     */
    public static final int KYC_FORM_REQUEST_CODE = 4211;
    private static final String SHOULD_REDIRECT_TO_PENNY_TEST_BUNDLE_KEY = "SHOULD_REDIRECT_TO_PENNY_TEST_BUNDLE_KEY";
    private static final String USER_ID_BUNDLE_KEY = "USER_ID_BUNDLE_KEY";
    private static final String USER_PWD_BUNDLE_KEY = "USER_PWD_BUNDLE_KEY";

    /**
     * This puts the same three extras as startActivity, but only this variant delivers the
     * RESULT_OK or RESULT_CANCELED set later back to the caller.
     */
    public static void startActivityForResult(Activity activity, boolean shouldRedirectToPennyTest, String userId, String userPwd) {
        Intent intent = new Intent(activity, KYCV3Activity.class);
        intent.putExtra(SHOULD_REDIRECT_TO_PENNY_TEST_BUNDLE_KEY, shouldRedirectToPennyTest);
        intent.putExtra(USER_ID_BUNDLE_KEY, userId);
        intent.putExtra(USER_PWD_BUNDLE_KEY, userPwd);
        activity.startActivityForResult(intent, KYC_FORM_REQUEST_CODE);
    }

    public static void startActivity(Activity activity, boolean shouldRedirectToPennyTest, String userId, String userPwd) {
        Intent intent = new Intent(activity, KYCV3Activity.class);
        intent.putExtra(SHOULD_REDIRECT_TO_PENNY_TEST_BUNDLE_KEY, shouldRedirectToPennyTest);
        intent.putExtra(USER_ID_BUNDLE_KEY, userId);
        intent.putExtra(USER_PWD_BUNDLE_KEY, userPwd);
        activity.startActivity(intent);
    }

    @BindView(R.id.kycFormViewPager)
    ViewPager kycFormViewPager;

    @BindView(R.id.kyc_header_view)
    ConstraintLayout kyc_header_view;

    @BindView(R.id.page1TxtView)
    TextView page1TxtView;

    @BindView(R.id.page2TxtView)
    TextView page2TxtView;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    /**
     * Both fragments stay null until lazyLoadForms runs setupViewPager, so the contract getters
     * return null before then.
     */
    private CustomerDetailFragment customerDetailFragment;
    private PerformPennyTestFragment pennyTestFragment;
    private GenericViewPagerAdapter kycViewPagerAdapter;

    private KYCV3ViewModel viewModel;

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.REGISTER_BANK_PENNY.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.REGISTER_BANK_PENNY.getItemName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_v3);
        // Views must be bound before initialize sets the toolbar title.
        ButterKnife.bind(this);
        // The view model is created in initialize, so it has to run before performDefaultAction
        // uses it.
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedState) {
        // ViewModelProvider keeps the same view model across configuration changes, so a recreated
        // activity asks the same instance for data again.
        viewModel.getKycRelatedData();
    }

    private void initialize() {
        toolbarTitle.setText(getString(R.string.new_registration_title_text));
        String userID = "";
        String userPwd = "";
        // These defaults apply only when there is no intent. getStringExtra returns null for a
        // missing extra, so the user id or password can still reach the factory as null.
        boolean shouldRedirectToPennyTest = false;
        Intent intent = getIntent();
        if (intent != null) {
            shouldRedirectToPennyTest = intent.getBooleanExtra(SHOULD_REDIRECT_TO_PENNY_TEST_BUNDLE_KEY, false);
            userID = intent.getStringExtra(USER_ID_BUNDLE_KEY);
            userPwd = intent.getStringExtra(USER_PWD_BUNDLE_KEY);
        }
        ViewModelProvider.Factory kycV3ViewModelFactory = new KYCV3ViewModelFactory(this, shouldRedirectToPennyTest, userID, userPwd);
        // After a configuration change the existing view model is returned, and the new factory
        // and its arguments are not used.
        viewModel = new ViewModelProvider(this, kycV3ViewModelFactory).get(KYCV3ViewModel.class);
    }

    /**
     * Page 0 is the customer detail form and page 1 is the penny test. An offscreen limit of 2
     * keeps both fragments alive while switching between them.
     */
    private void setupViewPager() {
        kycViewPagerAdapter = new GenericViewPagerAdapter(getSupportFragmentManager());

        List<Fragment> fragmentList = new ArrayList<>();

        customerDetailFragment = new CustomerDetailFragment();
        pennyTestFragment = new PerformPennyTestFragment();


        fragmentList.add(customerDetailFragment);
        fragmentList.add(pennyTestFragment);


        kycViewPagerAdapter.addFragments(fragmentList);
        kycFormViewPager.setOffscreenPageLimit(2);
        kycFormViewPager.addOnPageChangeListener(this);
        kycFormViewPager.setAdapter(kycViewPagerAdapter);
    }

    /**
     * Both step indicators are drawn as done.
     */
    public void onAutoDebitScreenShown() {
        TransitionManager.beginDelayedTransition(kyc_header_view);
        page1TxtView.setTextColor(ContextCompat.getColor(page1TxtView.getContext(), R.color.white));
        page1TxtView.setBackgroundResource(R.drawable.circular_valid_bg);

        page2TxtView.setTextColor(ContextCompat.getColor(page2TxtView.getContext(), R.color.white));
        page2TxtView.setBackgroundResource(R.drawable.circular_valid_bg);
    }

    /**
     * Only the first indicator is filled, the same state that onCustomerRegistration draws.
     */
    public void onPennyTestScreenShown() {
        TransitionManager.beginDelayedTransition(kyc_header_view);
        page1TxtView.setTextColor(ContextCompat.getColor(page1TxtView.getContext(), R.color.white));
        page1TxtView.setBackgroundResource(R.drawable.circular_valid_bg);

        page2TxtView.setTextColor(ContextCompat.getColor(page2TxtView.getContext(), R.color.dark_gray));
        page2TxtView.setBackgroundResource(R.drawable.circular_empty_bg);
    }

    public void onCustomerRegistration() {
        TransitionManager.beginDelayedTransition(kyc_header_view);
        page1TxtView.setTextColor(ContextCompat.getColor(page1TxtView.getContext(), R.color.white));
        page1TxtView.setBackgroundResource(R.drawable.circular_valid_bg);

        page2TxtView.setTextColor(ContextCompat.getColor(page2TxtView.getContext(), R.color.dark_gray));
        page2TxtView.setBackgroundResource(R.drawable.circular_empty_bg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onViewReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onViewNotReady();
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @OnClick(R.id.iv_support)
    public void onCsSupportPressed() {
        CustomerSupportFragment customerSupportDialog = CustomerSupportFragment.newInstance("", true);
        customerSupportDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed() {
        // Before personal info is submitted, back moves one page left, for example from page 1 to
        // page 0. After submission, or on page 0, the activity finishes with RESULT_CANCELED.
        if (!viewModel.hasUserSubmittedPersonalInfo() && kycFormViewPager.getCurrentItem() != 0) {
            kycFormViewPager.setCurrentItem(kycFormViewPager.getCurrentItem() - 1);
        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }

    }

    @OnClick({R.id.page1TxtView, R.id.page2TxtView})
    public void onPageIndextClicked(View view) {
        switch (view.getId()) {
            case R.id.page1TxtView:
                if (!viewModel.hasUserSubmittedPersonalInfo())
                    changePageIndexTo(0);
                break;
            case R.id.page2TxtView:
                // changePageIndexTo only moves backward, so tapping step 2 while on page 0 does
                // nothing.
                changePageIndexTo(1);
                break;
            default:
                break;
        }
    }

    private void changePageIndexTo(int index) {
        // Forward moves come only from the view model, for example through
        // navigateToPennyTestConfirmView.
        if (kycFormViewPager.getCurrentItem() > index) {
            kycFormViewPager.setCurrentItem(index);
        }
    }

    @Override
    public KYCV3CustomerDetailViewContractInterface getCustomerDetailViewContract() {
        return customerDetailFragment;
    }

    @Override
    public PennyTestViewContractInterface getPennyTestViewContract() {
        return pennyTestFragment;
    }

    @Override
    public void showPennyTestScreen() {
        viewModel.requestPennyTestFromServer("Y");
    }

    @Override
    public void navigateToPennyTestConfirmView() {
        kycFormViewPager.setCurrentItem(2);
    }

    @Override
    public void onPennyTestCompleted() {
        // The empty intent carries no data. The caller only checks the result code.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void redirectToKFTCAddScreen(AddPrimaryAccounAsAutoDebitActivity.Param addNewPrimaryAccountParam) {
        AddPrimaryAccounAsAutoDebitActivity.startActivityForResult(this, addNewPrimaryAccountParam);
    }

    @Override
    public void lazyLoadForms() {
        setupViewPager();
    }

    @Override
    public void showVerificationPendingDialogAndDismiss() {
        // A new dialog is built on each call. No title, icon or button text is set, so the
        // layout's defaults are shown.
        final CSPromptDialog autoDebitRenewalPromptDialog = new CSPromptDialog();
        //set dialog listener
        autoDebitRenewalPromptDialog.setListener(new CSPromptDialog.CSDialogPromptListener() {
            @Override
            public void onPositiveBtnPressed() {
                onPennyTestCompleted();
            }

            @Override
            public void onCSSupportPressed() {
                autoDebitRenewalPromptDialog.dismiss();
                // Instead of completing the flow, this opens the same customer support dialog as
                // the toolbar icon, and the activity stays open.
                onCsSupportPressed();
            }
        });
        if (!autoDebitRenewalPromptDialog.isAdded())
            autoDebitRenewalPromptDialog.show(getSupportFragmentManager(), "AUTODEBITRENEWAL");
    }

    @Override
    public void showPennyTestAlertAndDismiss() {
        // With the negative button hidden and both callbacks completing the flow, any button press
        // finishes the activity with RESULT_OK.
        final GenericPromptDialog autoDebitRenewalPromptDialog = new GenericPromptDialog();
        //set dialog message
        autoDebitRenewalPromptDialog.setBodyMessage(getString(R.string.move_step2_to_step3_text));
        //set dialog title
        autoDebitRenewalPromptDialog.setTitleMessage(getString(R.string.important_text));

        autoDebitRenewalPromptDialog.hideNegativeBtn();
        //set dialog listener
        autoDebitRenewalPromptDialog.setListener(new GenericPromptDialog.GenericDialogPromptListener() {
            @Override
            public void onNegativeBtnPressed() {
                onPennyTestCompleted();
            }

            @Override
            public void onPositiveBtnPressed() {
                onPennyTestCompleted();
            }
        });
        if (!autoDebitRenewalPromptDialog.isAdded())
            autoDebitRenewalPromptDialog.show(getSupportFragmentManager(), "AUTODEBITRENEWAL");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code ADD_KFTC_REQUEST re-requests the penny test. Other
        // results are ignored here.
        if (requestCode == AddPrimaryAccounAsAutoDebitActivity.ADD_KFTC_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.requestPennyTestFromServer("Y");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 marks both steps done, while position 0 fills only the first indicator.
        switch (position) {
            case 0:
                onCustomerRegistration();
                break;
            case 1:
                onAutoDebitScreenShown();
                break;
            case 2:
                onPennyTestScreenShown();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
