/*
 * Shows the transaction history screen as two swipeable tabs: international on page 0 and domestic
 * on page 1. onCreate sets the layout, binds the views, and builds a presenter backed by a
 * TransactionHistoryV2Gateway. It then wires the pager and tabs and asks the presenter to load all
 * transaction data. The presenter is exposed through getPresenter to anything holding the activity
 * as a TransactionHistoryV2ActionListener. Clicks on outbound items open
 * SendMoneyV2TransactionCompleteActivity, either for changing a transaction or for viewing its
 * details.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2TransactionCompleteActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.gateway.TransactionHistoryV2Gateway;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter.TransactionHistoryV2Presenter;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter.TransactionHistoryV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic.DomesticTransactionHistoryTypeFragmentV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.InternationalTransactionHistoryContainerFragmentV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalOutboundTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.TransactionHistoryViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to the presenter as that presenter's contract view, and to the pager
 * as its page-change listener.
 */
public class OutboundTransactionHistoryActivityV2 extends BaseActivity implements
        TransactionHistoryV2ActionListener, ViewPager.OnPageChangeListener,
        TransactionHistoryV2PresenterInterface.TransactionHistoryV2ContractInterface,
        InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener, View.OnClickListener {


    @BindView(R.id.transactionTabLayout)
    TabLayout transactionTabLayout;
    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    @BindView(R.id.transactionHistoryViewPager)
    ViewPager transactionViewPager;
    /**
     * One presenter per activity instance, created in initialize before any data request.
     */
    private TransactionHistoryV2PresenterInterface presenter;
    private TransactionHistoryViewPagerAdapter transactionHistoryViewPagerAdapter;
    /**
     * List order sets the page index: 0 is international and 1 is domestic. The tab setup and
     * setCurrentItem(1) rely on this order.
     */
    List<Fragment> fragments;
    /**
     * Set from the "IS_404_ERROR" intent extra; when true, the pager opens on the domestic page.
     */
    private boolean fromDomesticRemit = false;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_cancel)
    View ivCancel;



    /**
     * Both analytics hooks log the same TRANSACTION_REPORT item name, once to Firebase and once to
     * Facebook.
     */
    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.TRANSACTION_REPORT.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.TRANSACTION_REPORT.getItemName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history_v2);                
        // Must run before initialize, which reads the bound views; before binding they are null.
        ButterKnife.bind(this);
        initialize();        
        // Data is fetched on every creation, also when the activity is recreated from saved state,
        // as the new presenter's streams start empty.
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
        presenter = new TransactionHistoryV2Presenter(this, new TransactionHistoryV2Gateway());
        toolbarTitle.setText(getString(R.string.transaction_report_title_text));
        setupViewPager();
        // Has to follow setupViewPager, because setupWithViewPager creates the tabs; until then
        // getTabAt returns null. If a tab is absent, the NullPointerException is caught and the
        // remaining tabs keep their default look.
        setUpTabLayout();
        // INVISIBLE rather than GONE, so the icon still takes its space in the toolbar.
        ivCancel.setVisibility(View.INVISIBLE);
    }
    
    private void performDefaultAction(Bundle savedInstance){
        presenter.getAllTransactionRelatedData();
    }
    private void setUpTabLayout() {
        try {
            transactionTabLayout.getTabAt(0).setCustomView(R.layout.tab_tran_history1_international);
            transactionTabLayout.getTabAt(1).setCustomView(R.layout.tab_tran_history2_domestic);
        } catch (NullPointerException e) {
        }
    }

    private void setupViewPager() {
        transactionHistoryViewPagerAdapter = new TransactionHistoryViewPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(new InternationalTransactionHistoryContainerFragmentV2());
        fragments.add(new DomesticTransactionHistoryTypeFragmentV2());
        transactionHistoryViewPagerAdapter.addFragments(fragments);
        transactionViewPager.addOnPageChangeListener(this);
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        transactionViewPager.setOffscreenPageLimit(3);
        transactionViewPager.setAdapter(transactionHistoryViewPagerAdapter);
        transactionTabLayout.setupWithViewPager(transactionViewPager);
        // The extra is read only when present; a missing key leaves fromDomesticRemit false.
        if (getIntent()!=null && getIntent().hasExtra("IS_404_ERROR")) {
            fromDomesticRemit = getIntent().getBooleanExtra("IS_404_ERROR", false);       
        }
        if (fromDomesticRemit) {
            // Runs after setAdapter so the pager has the page to select. For example,
            // IS_404_ERROR=true opens the domestic tab.
            transactionViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and cleared in onStop, so the back icon responds only while the
        // activity is started.
        ivBack.setOnClickListener(this);
        
    }

    @Override
    protected void onStop() {
        super.onStop();
        ivBack.setOnClickListener(null);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Opens the completion screen with the item's pay status, transaction id, and control number;
     * the control number goes under the "bundleControlId" key.
     */
    @Override
    public void navigateToChangeTransactionScreen(
            InternationalOutboundTransactionHistoryItemModel selectedItem) {
        Intent intent = new Intent(OutboundTransactionHistoryActivityV2.this, SendMoneyV2TransactionCompleteActivity.class);
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_STATUS, selectedItem.getPayStatus());
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, selectedItem.getTranId());
        intent.putExtra("bundleControlId", selectedItem.getControlNo());
        startActivity(intent);
    }

    /**
     * Same target and same status and id as the change flow, but sends
     * "bundleKeyTransactionDetailRequest"=true in place of the control number.
     */
    @Override
    public void navigateToViewTransactionScreen(
            InternationalOutboundTransactionHistoryItemModel selectedItem) {
        Intent intent = new Intent(OutboundTransactionHistoryActivityV2.this, SendMoneyV2TransactionCompleteActivity.class);
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_STATUS, selectedItem.getPayStatus());
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, selectedItem.getTranId());
        intent.putExtra("bundleKeyTransactionDetailRequest", true);
        startActivity(intent);
    }

    @Override
    public TransactionHistoryV2PresenterInterface getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled here; clicks from any other view are ignored.
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Nested, so other classes refer to it as
     * OutboundTransactionHistoryActivityV2.TransactionHistoryViewType.
     */
    public enum TransactionHistoryViewType {
        ALL, SENT, DELIVERED

    }
    

}
