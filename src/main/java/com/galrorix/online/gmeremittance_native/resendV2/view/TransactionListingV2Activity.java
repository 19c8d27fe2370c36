/*
 * Shows the user's past transactions so one can be sent again. On creation it asks the presenter
 * for the history, and results come back through the contract methods, which fill the list or show
 * the empty view. Typing in the search box or choosing a date range in the calendar dialog asks
 * the presenter again; choosing a range first clears the search text. Tapping a transaction hands
 * it to the presenter, and choosing an account in the payment-source dialog starts
 * ReSendMoneyV2Activity with the resulting data. Click and text listeners are attached in onStart
 * and removed in onStop, so input reaches the presenter only while the screen is started.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingDialog;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.resendV2.adapter.TransactionListingRVAdapter;
import com.galrorix.online.gmeremittance_native.resendV2.gateway.transactionlisting.TransactionListingV2Gateway;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.PreviousTransactionRelatedData;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.TransactionModel;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting.TransactionListingV2Presenter;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting.TransactionListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.List;

public class TransactionListingV2Activity extends BaseActivity
        implements TransactionListingV2PresenterInterface.TransactionListingV2ContractInterface,
        TransactionListingRVAdapter.TransactionItemClickListener, View.OnClickListener {

    /**
     * Intent extra key under which the PreviousTransactionRelatedData built for the chosen account
     * is handed to ReSendMoneyV2Activity.
     */
    public static final String PREV_TXN_RELATED_DATA_BUNDLE_KEY = "prevTxnDataBundleKey";


    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_calendar)
    View ivCalendar;
    @BindView(R.id.iv_cancel)
    View ivCancel;
    @BindView(R.id.dateContainer)
    View dateContainer;
    @BindView(R.id.toDate)
    TextView toDateTv;
    @BindView(R.id.fromDate)
    TextView fromDateTv;
    @BindView(R.id.searchbarDivider)
    View searchbarDivider;
    @BindView(R.id.transactionHistoryRv)
    RecyclerView transactionHistoryRv;
    @BindView(R.id.noTransactionFoundTextView)
    View noTransactionFoundTextView;

    private TransactionListingV2PresenterInterface presenter;
    private TransactionListingRVAdapter adapter;
    /**
     * A single instance is kept so the same object can be removed again, both in onStop and while
     * the search text is cleared in code.
     */
    private SearchEdittextTextChangeListener searchTextChangeListener;
    /**
     * Created on the first payment-source request and reused after that, so later requests refill
     * the same dialog instead of creating another.
     */
    private AutoDebitAccountListingDialog autoDebitAccountListingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_listing_v2);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and initialize then uses those bound fields.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);
    }


    private void initialize() {
        // The presenter is given this activity as its view, which is how the contract callbacks
        // below get called.
        presenter = new TransactionListingV2Presenter(this, new TransactionListingV2Gateway());
        toolbarTitle.setText(getString(R.string.resend_money_text));
        searchTextChangeListener = new SearchEdittextTextChangeListener();
        ivCancel.setVisibility(View.INVISIBLE);
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        adapter = new TransactionListingRVAdapter(this);
        transactionHistoryRv.setAdapter(adapter);

    }


    /**
     * Both date bounds are null here, while the calendar path passes the chosen range strings;
     * savedInstanceState is not read.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        // The history is fetched on every creation: a recreated activity has a new, empty
        // presenter and adapter, so nothing else would fill the list.
        presenter.getTransactionHistory(null, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Attached here and detached in onStop, so each start adds the text watcher once and the
        // watcher is never registered twice.
        ivBack.setOnClickListener(this);
        ivCalendar.setOnClickListener(this);
        searchEditText.addTextChangedListener(searchTextChangeListener);
    }


    @Override
    protected void onStop() {
        super.onStop();
        ivBack.setOnClickListener(null);
        ivCalendar.setOnClickListener(null);
        searchEditText.removeTextChangedListener(searchTextChangeListener);
    }


    /**
     * Builds a spinner date-range dialog whose latest selectable date is today and whose earliest
     * date is fixed. The anonymous callback keeps the chosen start and end strings between its
     * calls.
     */
    private void promptCalendarPicker() {
        SpinnerDateRangePickerDialogBuilder builder = new SpinnerDateRangePickerDialogBuilder()
                .context(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text) + " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {

                    // Both start empty and hold whatever onFromDateSet and onToDateSet last
                    // stored; onDateRangeReceivedSucess sends these values as they stand.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        //adding 1 to selected month as the index of that month in Calendar is one less than the period
                        //of that month - Jan has index 0 , Feb has index 1 , and so on
                        startDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                        // The raw string is passed through Utils.formateDateFromstring only for
                        // display, and startDate keeps the raw form that goes to the presenter.
                        // Month and day are not zero-padded, so a single-digit value gives a
                        // single digit.
                        fromDateTv.setText(Utils.formateDateFromstring(Utils.getDefaultDateFormat(), "yyyy-MM-dd HH:mm:ss", startDate));
                    }

                    @Override
                    public void onToDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        //adding 1 to selected month as the index of that month in Calendar is one less than the period
                        //of that month - Jan has index 0 , Feb has index 1 , and so on
                        endDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                        // As with the start date, only the label is reformatted and endDate keeps
                        // the raw form for the presenter.
                        toDateTv.setText(Utils.formateDateFromstring(Utils.getDefaultDateFormat(), "yyyy-MM-dd HH:mm:ss", endDate));
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        TransactionListingV2Activity.this.showToastMessage(TransactionListingV2Activity.this.getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The date row and its divider appear on the first successful range and
                        // stay visible for later ones.
                        if (dateContainer.getVisibility() != View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                            searchbarDivider.setVisibility(View.VISIBLE);
                        }
                        // The watcher is detached while the text is cleared, so setText("") does
                        // not fire afterTextChanged. Otherwise a text search would start alongside
                        // the date-range request below.
                        searchEditText.removeTextChangedListener(searchTextChangeListener);
                        searchEditText.setText("");
                        searchEditText.addTextChangedListener(searchTextChangeListener);
                        presenter.getTransactionHistory(startDate, endDate);
                    }
                });


        builder.build().show();
    }


    @Override
    public void updateSearchData(List<TransactionModel> searchedTransactionHistory) {
        // Replaces the adapter's rows with the list the presenter supplies.
        adapter.setData(searchedTransactionHistory);
    }


    @Override
    public void showNoTransactionView(boolean show) {

        // Each branch acts only when the list's visibility differs from the requested state, so
        // repeated calls with the same flag change nothing.
        if (show) {

            if (transactionHistoryRv.getVisibility() == View.VISIBLE) {
                transactionHistoryRv.setVisibility(View.GONE);
                noTransactionFoundTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (transactionHistoryRv.getVisibility() != View.VISIBLE) {
                noTransactionFoundTextView.setVisibility(View.GONE);
                transactionHistoryRv.setVisibility(View.VISIBLE);

            }
        }
    }


    @Override
    public void showPaymentSourceSelectionView(List<AutoDebitAccount> autoDebitAccountList) {

        // The data and listener are replaced on every call, so the dialog always reflects the
        // latest account list and presenter state.
        if (autoDebitAccountListingDialog == null) {
            autoDebitAccountListingDialog = new AutoDebitAccountListingDialog();
        }
        autoDebitAccountListingDialog.setAccountData(autoDebitAccountList);
        autoDebitAccountListingDialog.setListener(new AccountListingRvAdapter.AccountSelectionListener() {
            @Override
            public void onAccountSelected(AutoDebitAccount item) {
                // The presenter turns the chosen account into the data the resend screen needs;
                // the transaction was given to it earlier in onTransactionSelected.
                PreviousTransactionRelatedData previousTransactionRelatedData = presenter.getResendMoneyRequiredData(item);
                Intent resendMoneyActivity = new Intent(TransactionListingV2Activity.this, ReSendMoneyV2Activity.class);
                resendMoneyActivity.putExtra(PREV_TXN_RELATED_DATA_BUNDLE_KEY, previousTransactionRelatedData);
                startActivity(resendMoneyActivity);
                // Dismissal is guarded by isAdded, so it runs only while the dialog is still
                // attached.
                if (autoDebitAccountListingDialog != null && autoDebitAccountListingDialog.isAdded()) {
                    autoDebitAccountListingDialog.dismiss();
                }
            }

            @Override
            public void onAccountLongPressed(AutoDebitAccount item) {
                //no implementation
            }

            @Override
            public void onAddAccount() {
                //no-implementation
            }

            @Override
            public void onAllAccountDeleted() {
                //no implementation
            }
        });

        autoDebitAccountListingDialog.disableSearch(true);

        // Skipping show when already added keeps a repeated request from attaching the same
        // fragment a second time.
        if (!autoDebitAccountListingDialog.isAdded()) {
            autoDebitAccountListingDialog.show(getSupportFragmentManager(), "COUNTRY CHOOSER");
        }

    }

    @Override
    public void onTransactionSelected(TransactionModel transactionModel) {
        // The activity does not navigate here; it waits for the presenter to call
        // showPaymentSourceSelectionView.
        presenter.prepareDataForSelectingPaymentSource(transactionModel);
        //for returning the resend money data(PreiousTransactionRelatedData) we depend on the data returned by the
        //onAccountSelected method of autoDebitAccountListingDialog defined in showPaymentSourceSelectionView method
    }

    @Override
    public void onClick(View view) {
        // Only the back and calendar ids are handled, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.iv_calendar:
                promptCalendarPicker();
                break;
        }
    }


    /**
     * Forwards the whole current search text after every edit, including an empty string when the
     * box is cleared.
     */
    public class SearchEdittextTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            //no - implementation
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            //no - implementation
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.searchForTransaction(s.toString());
        }
    }


}
