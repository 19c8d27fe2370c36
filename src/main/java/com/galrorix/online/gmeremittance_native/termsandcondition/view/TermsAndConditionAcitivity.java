/*
 * Hosts a two-page ViewPager: a checkbox page where the user accepts the terms, and a web page
 * that shows a requested document. Callers start it for a result through startTermsAndCondition.
 * It finishes with RESULT_OK when the view model reports a successful agreement, and with
 * RESULT_CANCELED when back is pressed on the first page. The view model drives the screen through
 * the view contract: lazyLoadViews builds the pager, updateTitle changes the toolbar text, and
 * showTermsOnWebView loads a request into the second page and switches to it. The pager must be
 * built before showTermsOnWebView runs, because the fragments only exist after setupViewPager.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.view;

import android.app.Activity;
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
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.termsandcondition.TermsAndConditionViewModelFactory;
import com.galrorix.online.gmeremittance_native.termsandcondition.gateway.TermsAndConditionGateway;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionPresenterInterface;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionViewModel;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserFragmentV2;

import java.util.ArrayList;
import java.util.List;

public class TermsAndConditionAcitivity extends BaseActivity implements WebBrowserFragmentV2.WebBrowserFragmentActionListener,
        TermsAndConditionPresenterInterface.TermsAndConditionViewContract, ViewPager.OnPageChangeListener {

    /**
     * Index 0 holds the terms checkbox page and index 1 holds the web page; onBackPressed and
     * onPageSelected both rely on this order.
     */
    @BindView(R.id.addAutoDebitAccountViewPager)
    ViewPager termsAndConditionViewPager;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Callers compare this code in onActivityResult to read whether the user agreed (RESULT_OK) or
     * backed out (RESULT_CANCELED).
     */
    public static final int REQUEST_TO_AGREE_TO_TERMS_AND_CONDITION = 3421;

    private GenericViewPagerAdapter termsAndConditionViewPagerAdapter;
    /**
     * Both fragments are null until lazyLoadViews calls setupViewPager, so showTermsOnWebView
     * would throw a NullPointerException if it ran earlier.
     */
    private TermsAndConditionFragment termsAndConditionFragment;
    private WebViewPDFFragment pdfViewerFragment;

    private TermsAndConditionPresenterInterface viewModel;

    public static void startTermsAndCondition(final Activity activity) {
        final Intent intent = new Intent(activity,
                TermsAndConditionAcitivity.class);
        // Uses startActivityForResult on the caller so that the outcome set by setResult here is
        // delivered back to that activity.
        activity.startActivityForResult(intent, REQUEST_TO_AGREE_TO_TERMS_AND_CONDITION);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition_acitivity);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout, and initialize reads toolbar_title, so it comes after binding.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        toolbar_title.setText(getString(R.string.terms_and_conditions_text));
        // The view model is scoped to this activity. TermsAndConditionFragment fetches the same
        // instance without a factory, which only works because it is created here first. After a
        // recreation the kept view model still calls the destroyed activity, so it is handed this
        // one.
        viewModel = ViewModelProviders.of(this, new TermsAndConditionViewModelFactory(this,new TermsAndConditionGateway())).get(TermsAndConditionViewModel.class);
        viewModel.setView(this);
        viewModel.getRelatedData();
    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.REGISTER_TERM.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.REGISTER_TERM.getItemName());
    }

    private void setupViewPager() {
        termsAndConditionViewPagerAdapter = new GenericViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        termsAndConditionFragment = new TermsAndConditionFragment();
        pdfViewerFragment = new WebViewPDFFragment();
        fragments.add(termsAndConditionFragment);
        fragments.add(pdfViewerFragment);
        termsAndConditionViewPagerAdapter.addFragments(fragments);
        // With a limit of 2, neither page's fragment is destroyed while the other is shown, so the
        // web page exists and can load a document before it is shown.
        termsAndConditionViewPager.setOffscreenPageLimit(2);
        termsAndConditionViewPager.setAdapter(termsAndConditionViewPagerAdapter);
        termsAndConditionViewPager.addOnPageChangeListener(this);
    }

    /**
     * The toolbar back icon goes through the same page-aware logic as the system back key.
     */
    @OnClick(R.id.iv_back)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @OnClick(R.id.iv_support)
    public void onCsSupportPressed() {
        CustomerSupportFragment fragment = CustomerSupportFragment.newInstance("", true);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed() {
        // From page 0 the activity closes and the caller gets RESULT_CANCELED; from page 1 it
        // moves back one page, for example from index 1 to 0, and stays open.
        if (termsAndConditionViewPager.getCurrentItem() == 0) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else {
            termsAndConditionViewPager.setCurrentItem(termsAndConditionViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void updateTitle(String title) {
        toolbar_title.setText(title);
    }

    @Override
    public void showTermsOnWebView(WebRequestModel model) {
        // The data is set before loadWebView so that doTask sees the new request, and the page
        // switch comes last so the user lands on the document already loading.
        pdfViewerFragment.setWebRequestData(model);
        pdfViewerFragment.loadWebView();
        termsAndConditionViewPager.setCurrentItem(1);
    }

    @Override
    public void lazyLoadViews() {
        setupViewPager();
    }

    @Override
    public void onUserAgreedToTermsAndConditionSuccessfully() {
        // An empty Intent is returned; the caller only learns the outcome through RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 resets the title, while page 1 keeps whatever updateTitle set last.
        switch (position) {
            case 0:
                toolbar_title.setText("Terms And Conditions");
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void webViewActionCompleted() {

    }

}
