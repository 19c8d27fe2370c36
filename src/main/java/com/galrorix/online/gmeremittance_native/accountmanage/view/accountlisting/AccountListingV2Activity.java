/*
 * Shows auto-debit and inbound account lists as two pages of a ViewPager, with tabs. An int extra
 * selects the mode: only auto-debit, only inbound, or both pages with tabs visible. A presenter
 * obtained through ViewModelProvider loads the data and calls back into this activity through the
 * contract interface. Child activity results drive a chain. A bank verification result is turned
 * into a web request and sent to AutoDebitWebBrowserActivityV2, and that browser's success result
 * reloads all account data.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountManageViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankVerificationResultModel;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.accountmanage.view.AutoDebitWebBrowserActivityV2;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingFragment;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.inboundlisting.InboundAccountListingFragment;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountListingV2Activity extends BaseActivity implements AutoDebitAccountListingV2PresenterInterface.AutoDebitAccountListingV2ContractInterface {

    /**
     * Request codes that onActivityResult uses to tell the two child flows apart.
     */
    public static final int AUTO_DEBIT_ADD_REQUEST = 5384;
    public static final int AUTO_DEBIT_BANK_VERIFICATION = 5385;

    @BindView(R.id.accountManageViewPager)
    ViewPager accountManageViewPager;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.accountTabLayout)
    TabLayout accountTabLayout;
    @BindView(R.id.accountTabLayoutContainer)
    ViewGroup accountTabLayoutContainer;

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    /**
     * Intent extra key: 1 shows auto-debit only, 2 shows inbound only, and any other value,
     * including a missing extra read as 0, shows both pages with tabs.
     */
    public static final String SCREEN_ID_BUNDLE_KEY = "SCREEN_ID_BUNDLE_KEY";

    /**
     * Scoped to this activity's ViewModelStore, so the same presenter instance is returned after a
     * configuration change.
     */
    private AutoDebitAccountListingV2PresenterInterface viewmodel;

    private AccountManageViewPagerAdapter accountManageViewPagerAdapter;
    /**
     * Order matters: index 0 is the auto-debit fragment and index 1 is the inbound fragment, which
     * setCurrentItem and the cast in onAutoDebitAccountDeletedSuccessfully rely on.
     */
    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_debit_account_manage_v2);
        // Binding must come before init, since init sets up the bound views; init must come before
        // performDefaultAction, which uses the presenter.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    /**
     * For example, screenId 2 logs the inbound event, sets the inbound title, loads inbound data
     * only, hides the tabs and moves to page 1.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        // let's decide where to go
        int screenId = getIntent().getIntExtra(SCREEN_ID_BUNDLE_KEY, 0);
        switch (screenId) {
            case 2: // inbound

                //log firebase analytics
                logEventForFirebaseAnalytics(AnalyticsEnum.INBOUND_ACCOUNT.getItemName());
                logEventForFaceBook(AnalyticsEnum.INBOUND_ACCOUNT.getItemName());

                toolbarTitle.setText(getString(R.string.inbound_title_text));
                viewmodel.getInboundData();
                accountTabLayoutContainer.setVisibility(View.GONE);
                accountManageViewPager.setCurrentItem(1, true);
                break;

            case 1: // auto debit default

                //log firebase analytics
                logEventForFirebaseAnalytics(AnalyticsEnum.AUTO_DEBIT.getItemName());
                logEventForFaceBook(AnalyticsEnum.AUTO_DEBIT.getItemName());

                toolbarTitle.setText(getString(R.string.auto_debit_title_text));
                viewmodel.getAutoDebitData();
                accountTabLayoutContainer.setVisibility(View.GONE);
                accountManageViewPager.setCurrentItem(0, true);
                break;
            // Reached for 0 as well as any value other than 1 or 2; only this branch shows the
            // tabs and loads both lists.
            default:

                //log firebase analytics
                logEventForFirebaseAnalytics(AnalyticsEnum.AUTO_DEBIT.getItemName());
                logEventForFaceBook(AnalyticsEnum.AUTO_DEBIT.getItemName());

                toolbarTitle.setText(getString(R.string.auto_debit_title_text));
                accountTabLayoutContainer.setVisibility(View.VISIBLE);
                accountManageViewPager.setCurrentItem(0, true);
                // both of the pages will be loaded
                viewmodel.getAllAccountRelatedData();

                break;
        }
    }

    /**
     * Launches the activity with mode 1, showing auto-debit only without tabs.
     */
    public static void showAutoDebitAccountManageScreenOnly(Context context) {
        Intent intent = new Intent(context, AccountListingV2Activity.class);
        intent.putExtra(SCREEN_ID_BUNDLE_KEY, 1);
        context.startActivity(intent);
    }

    /**
     * Launches the activity with mode 2, showing inbound only without tabs.
     */
    public static void showInboundAccountManageScreenOnly(Context context) {
        Intent intent = new Intent(context, AccountListingV2Activity.class);
        intent.putExtra(SCREEN_ID_BUNDLE_KEY, 2);
        context.startActivity(intent);
    }

    private void init() {
        iv_cancel.setVisibility(View.INVISIBLE);

        setupViewPager();
        setUpTabLayout();

        // The factory's create runs only when the store holds no presenter yet, so this activity
        // is passed as the view only on first creation.
        viewmodel = new ViewModelProvider(this, new AccountListingViewModelFactory(this)).get(AutoDebitAccountListingV2Presenter.class);

    }

    private void setUpTabLayout() {

        // Must run after setupViewPager, because the tabs are built from the adapter's pages.
        accountTabLayout.setupWithViewPager(accountManageViewPager);
        // If either tab is missing, getTabAt returns null and the NullPointerException is
        // swallowed, leaving the default tabs.
        try {
            accountTabLayout.getTabAt(0).setCustomView(R.layout.tab_1_auto_debit);
            accountTabLayout.getTabAt(1).setCustomView(R.layout.tab_2_inbound);
        } catch (NullPointerException ignored) {

        }

    }


    private void setupViewPager() {
        accountManageViewPagerAdapter = new AccountManageViewPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(new AutoDebitAccountListingFragment());
        fragments.add(new InboundAccountListingFragment());
        accountManageViewPagerAdapter.addFragments(fragments);
        accountManageViewPager.setAdapter(accountManageViewPagerAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    /**
     * This method handles result from child activities
     *
     * @param requestCode request code from child activity
     * @param resultCode  result code from child activity
     * @param data        result data from child activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add or renewal reloads both lists, whichever mode the screen opened in.
        if (requestCode == AUTO_DEBIT_ADD_REQUEST && resultCode == RESULT_OK) {

            // add operation was successful, refresh data
            if (viewmodel == null)
                return;

            viewmodel.getAllAccountRelatedData();

        } else if (requestCode == AUTO_DEBIT_BANK_VERIFICATION && resultCode == RESULT_OK) {
            if (viewmodel == null || data == null)
                return;
            // verification data may have been received
            try {

                // A missing extra yields null, and the method returns without starting the
                // browser; other exceptions are swallowed in the same way.
                BankVerificationResultModel model = data.getParcelableExtra("bankVerificationResultBundleKey");
                if (model == null)
                    return;

                Intent intent = new Intent(this, AutoDebitWebBrowserActivityV2.class);
                WebRequestModel wm = viewmodel.getWebRequestDataForAddingAccount(model);
                intent.putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY, wm);

                startActivityForResult(intent, AccountListingV2Activity.AUTO_DEBIT_ADD_REQUEST);
            } catch (Exception ignored) {

            }

        }
    }


    /**
     * Left empty; each fragment shows its own list.
     */
    @Override
    public void showAllAccountsToUser(List<AutoDebitAccount> autoDebitAccounts) {

    }

    /**
     * Forwards the deletion to the auto-debit page at index 0 of fragments.
     */
    @Override
    public void onAutoDebitAccountDeletedSuccessfully(AutoDebitAccount autoDebitAccount) {
        ((AutoDebitAccountListingFragment) fragments.get(0)).onAutoDebitAccountDeletedSuccessfully(autoDebitAccount);
    }

    /**
     * Renewal reuses AUTO_DEBIT_ADD_REQUEST, so a successful renewal also reloads all account
     * data.
     */
    @Override
    public void redirectToKFTCForAccRenewal(WebRequestModel webRequestModel) {
        Intent intent = new Intent(this, AutoDebitWebBrowserActivityV2.class);
        intent.putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY, webRequestModel);

        startActivityForResult(intent, AccountListingV2Activity.AUTO_DEBIT_ADD_REQUEST);
    }
}
