/*
 * Hosts two transaction-history pages in a tabbed ViewPager, along with a search box and a
 * date-range picker. init creates the outbound and inbound pages and registers this fragment as
 * their item-click listener. It also makes the outbound page the search target, and onPageSelected
 * switches that target when the page changes. Between onStart and onStop, every edit of the search
 * box reaches the current page's searchForText through SearchEdittextTextChangeListener. Page
 * clicks open SendMoneyV2TransactionCompleteActivity. A confirmed date range asks the host
 * activity's presenter for history in that range.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2TransactionCompleteActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.TransactionHistoryV2ActionListener;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalOutboundTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.TransactionHistoryViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class InternationalTransactionHistoryContainerFragmentV2 extends BaseFragment implements
        InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.internationaltxnTypeViewPager)
    ViewPager internationalTypeViewPager;

    @BindView(R.id.internationalTransactionTabLayout)
    TabLayout tabLayout;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.dateContainer)
    View dateContainer;

    @BindView(R.id.ivCalendar)
    View ivCalendar;

    @BindView(R.id.fromDateTv)
    TextView fromDateTv;

    @BindView(R.id.toDateTv)
    TextView toDateTv;


    private TransactionHistoryViewPagerAdapter transactionHistoryViewPagerAdapter;

    /**
     * Page 0 of the pager, and the first search target.
     */
    private InternationalOutboundTransactionHistoryTypeFragmentV2 allTransactionFragment;

    private InternationalInboundTransactionHistoryTypeFragmentV2 inboundTransactionFragment;

    /**
     * The page that receives search text. It starts as the outbound page and is replaced in
     * onPageSelected.
     */
    private SearchableTransactionHistory currentFragment;

    /**
     * Order sets the pager pages: index 0 is outbound and index 1 is inbound. onPageSelected
     * relies on this order.
     */
    List<Fragment> fragments;

    /**
     * Created once in init, so the same instance can be both added and removed from the search
     * box.
     */
    private SearchEdittextTextChangeListener searchTextChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_international_transaction_history_type_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before init, which uses the pager, tabs and search box.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }


    private void init() {
        searchTextChangeListener = new SearchEdittextTextChangeListener();
        // Tabs exist only after setupViewPager calls setupWithViewPager, so it must run before
        // setUpTabLayout.
        setupViewPager();
        setUpTabLayout();
    }

    private void setUpTabLayout() {
        try {
            // getTabAt returns null when that tab index does not exist. The resulting
            // NullPointerException is caught here.
            tabLayout.getTabAt(0).setCustomView(R.layout.tab_tran_history1);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab_tran_history2);
        }catch (NullPointerException e){

        }
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        transactionHistoryViewPagerAdapter = new TransactionHistoryViewPagerAdapter(getChildFragmentManager());

        allTransactionFragment = new InternationalOutboundTransactionHistoryTypeFragmentV2();
        inboundTransactionFragment = new InternationalInboundTransactionHistoryTypeFragmentV2();

        // Both pages relay row clicks to this fragment's navigate methods.
        allTransactionFragment.setTransactionListener(this);
        inboundTransactionFragment.setTransactionListener(this);

        ((InternationalOutboundTransactionHistoryTypeFragmentV2) allTransactionFragment)
                .setType(OutboundTransactionHistoryActivityV2.TransactionHistoryViewType.ALL);
        ((InternationalInboundTransactionHistoryTypeFragmentV2)inboundTransactionFragment)
                .setType(OutboundTransactionHistoryActivityV2.TransactionHistoryViewType.SENT);

        fragments.add(allTransactionFragment);
        fragments.add(inboundTransactionFragment);
        transactionHistoryViewPagerAdapter.addFragments(fragments);
        internationalTypeViewPager.addOnPageChangeListener(this);
        internationalTypeViewPager.setAdapter(transactionHistoryViewPagerAdapter);
        // Page 0 is shown first, so search starts on the outbound list.
        currentFragment = allTransactionFragment;
        // Builds one tab per adapter page and keeps the tab selection in step with the pager.
        tabLayout.setupWithViewPager(internationalTypeViewPager);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    public class SearchEdittextTextChangeListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged passes the whole field text, not just the change, so each page
            // filters from its full list.
            if (currentFragment != null) {
                currentFragment.searchForText(s.toString());
            }
        }
    }

    /**
     * Adding and removing use the same instance, so a remove undoes exactly the earlier add.
     */
    private void registerTextWatcher(boolean shouldRegister) {
        if (shouldRegister) {
            searchEditText.addTextChangedListener(searchTextChangeListener);
        } else {
            searchEditText.removeTextChangedListener(searchTextChangeListener);
        }
    }

    /**
     * Click and text listeners are attached only while the fragment is started, so no search runs
     * after onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.ivCalendar.setOnClickListener(this);
        registerTextWatcher(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.ivCalendar.setOnClickListener(null);
        registerTextWatcher(false);
    }

    @Override
    public void navigateToChangeTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {
        // The change flow passes the pay status, transaction id and control number; the control
        // number goes under the key "bundleControlId".
        Intent in = new Intent(getActivity(), SendMoneyV2TransactionCompleteActivity.class);
        in.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_STATUS, item.getPayStatus());
        in.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, item.getTranId());
        in.putExtra("bundleControlId", item.getControlNo());
        startActivity(in);
    }

    @Override
    public void navigateToViewTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {
        // The view flow passes the same status and id, plus a detail-request flag instead of the
        // control number.
        Intent in = new Intent(getActivity(), SendMoneyV2TransactionCompleteActivity.class);
        in.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_STATUS, item.getPayStatus());
        in.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, item.getTranId());
        in.putExtra("bundleKeyTransactionDetailRequest", true);
        startActivity(in);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Cleared before the target changes. With the watcher registered, this sends an empty
            // search to the old page, which restores its full list, and the new page starts
            // unfiltered.
            searchEditText.setText("");
            // Position 0 is the outbound page; any other position selects the inbound page.
            if (position == 0) {
                currentFragment = allTransactionFragment;
                searchEditText.setHint("Search by control number");
            }else{
                currentFragment = inboundTransactionFragment;
                searchEditText.setHint("Search by account number");
            }
        }catch (NullPointerException|IndexOutOfBoundsException e){
            Log.d("FManager", e.getMessage());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by pages that can filter their own list; text is the full current search-box
     * contents.
     */
    public interface SearchableTransactionHistory {
        void searchForText(String text);
    }

    /**
     * Builds and shows a range dialog. Its callbacks record the formatted start and end dates and
     * show them in the date labels. A confirmed range then triggers a fetch through the presenter.
     */
    private void promptCalendarPicker() {
         new SpinnerDateRangePickerDialogBuilder()
                 .context(getActivity())
                 .spinnerTheme(R.style.NumberPickerStyle)
                 .showTitle(true)
                 .showDaySpinner(true)
                 .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017,9, 10)

                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text)+" :")
                .setToTitle(getString(R.string.to_text)+" :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // Stored in the listener itself, and empty until the matching side is set.
                    private String startDate = "", endDate="";
                    @Override
                    public void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so 1 is added. For example,
                        // monthOfYear 2 and dayOfMonth 7 become "03" and "07", giving year-03-07.
                        int forHumanMonthOfYear = monthOfYear+1;
                        String monthString = (forHumanMonthOfYear < 10) ? ("0" + forHumanMonthOfYear) : Integer.toString(forHumanMonthOfYear);
                        String dayValue = (dayOfMonth < 10) ? ("0" + dayOfMonth) : Integer.toString(dayOfMonth);
                        startDate = (year)+"-"+monthString+"-"+dayValue;
                        fromDateTv.setText(startDate);
                    }
                    @Override
                    public void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int forHumanMonthOfYear = monthOfYear+1;
                        String monthString = (forHumanMonthOfYear < 10) ? ("0" + forHumanMonthOfYear) : Integer.toString(forHumanMonthOfYear);
                        String dayValue = (dayOfMonth < 10) ? ("0" + dayOfMonth) : Integer.toString(dayOfMonth);
                        endDate = (year)+"-"+monthString+"-"+dayValue;
                        toDateTv.setText(endDate);
                    }
                    @Override
                    public void onInvalidRangeSelected() {
                        // An invalid range only shows a toast; no fetch is made.
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess(){
                        // The date row is shown on the first confirmed range and stays visible.
                        // The host activity must implement TransactionHistoryV2ActionListener, or
                        // the cast throws.
                        if(dateContainer.getVisibility()!=View.VISIBLE){
                            dateContainer.setVisibility(View.VISIBLE);
                        }
                        ((TransactionHistoryV2ActionListener)getActivity())
                                .getPresenter().getInternationalTransactionHistory(startDate, endDate);
                    }
                }).build()
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only the calendar icon is handled; other views fall through with no action.
        switch (v.getId()) {
            case R.id.ivCalendar:
                promptCalendarPicker();
                break;
            default:
        }
    }
}
