/*
 * Shows the user's history rows in a list that can be filtered by name or refetched for a date
 * range, and returns the tapped row to the caller as the activity result. onCreate binds views,
 * gets the presenter from ViewModelProvider so it survives recreation, and fetches only on first
 * creation. Click and text listeners are attached in onStart and removed in onStop, so typing
 * searches only while the screen is visible. The presenter calls back through the contract methods
 * to set adapter data and toggle between the list and the empty-state view.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.DomesticRemitRecentHistoryViewModelFactory;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.adapter.DomesticRemitRecipientHistoryRvAdapter;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter.DomesticRemitRecipientHistoryPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter.DomesticRemitRecipientHistoryPresenterInterface;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.List;

public class DomesticRemitRecipientHistoryActivity extends BaseActivity implements DomesticRemitRecipientHistoryPresenterInterface.DomesticRemitRecipientHistoryContractInterface, DomesticRemitRecipientHistoryRvAdapter.DomesticRemitRecipientHistoryListener, View.OnClickListener {

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCalendar)
    View ivCalendar;
    @BindView(R.id.iv_cancel)
    View ivCancel;
    @BindView(R.id.dateContainer)
    View dateContainer;
    @BindView(R.id.toDateTv)
    TextView toDateTv;
    @BindView(R.id.fromDateTv)
    TextView fromDateTv;
    @BindView(R.id.searchbarDivider)
    View searchbarDivider;
    @BindView(R.id.transactionHistoryRv)
    RecyclerView transactionHistoryRv;

    @BindView(R.id.noTransactionFoundTextView)
    View noTransactionFoundTextView;


    private DomesticRemitRecipientHistoryRvAdapter adapter;
    private DomesticRemitRecipientHistoryPresenterInterface presenter;
    /**
     * One watcher instance, so the add and remove calls in onStart, onStop and the date callback
     * all refer to the same listener.
     */
    private SearchEdittextTextChangeListener searchTextChangeListener;
    /**
     * Extra from the launching intent; may be null, and is passed unchanged with every fetch.
     */
    private String senderType;

    /**
     * Public request code; nothing in this class reads it.
     */
    public static final int SELECT_DOMESTIC_TXN_FROM_HISTORY_REQUEST = 4235;
    /**
     * Intent extra key under which the selected row is returned.
     */
    public static final String SELECTED_DOMESTIC_TXN_BUNDLE_KEY = "selectedTxnBundleKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domestic_remit_recipient_history);
        // Views must be bound before initialize touches them.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);

    }


    private void initialize() {
        // The factory receives this activity. ViewModelProvider returns the same presenter after
        // recreation, so it is handed this activity in place of the destroyed one.
        presenter = new ViewModelProvider(this, new DomesticRemitRecentHistoryViewModelFactory(this)).get(DomesticRemitRecipientHistoryPresenterImpl.class);
        presenter.setView(this);
        toolbarTitle.setText(getString(R.string.recent_recipients_text));
        // An empty filter array replaces any input filters on the field, such as a length limit
        // from the layout.
        searchEditText.setFilters(new InputFilter[0]);
        searchTextChangeListener = new SearchEdittextTextChangeListener();
        ivCancel.setVisibility(View.INVISIBLE);
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        adapter = new DomesticRemitRecipientHistoryRvAdapter(this);
        transactionHistoryRv.setAdapter(adapter);
        transactionHistoryRv.addItemDecoration(new LineDividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // The sender type is read on every creation, as a date range fetches with it. The fetch
        // runs only on first creation, with no date range: after a recreation the search text that
        // the field restores shows the presenter's kept list again.
        senderType = getIntent().getStringExtra("sender_type");
        if (savedInstanceState == null) {
            presenter.getTransactionHistory(null, null, senderType);
        }
    }

    /**
     * Opens a from/to date picker capped at today; on a valid range it shows the chosen dates,
     * clears the search text and refetches for that range.
     */
    private void promptCalendarPicker() {
        new SpinnerDateRangePickerDialogBuilder()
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

                    // Start as empty strings until the matching side is picked.
                    private String startDate = "", endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                        // Month is zero-based here, hence the +1; parts are not zero-padded, so
                        // month index 2 and day 5 give "-3-5" after the year.
                        startDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

                        fromDateTv.setText(startDate);

                    }

                    @Override
                    public void onToDateSet(DatePicker view, int selectedYear,
                                            int selectedMonth, int selectedDay) {

                        endDate = selectedYear + "-" + (selectedMonth + 1) + "-" + Integer.toString(selectedDay);
                        toDateTv.setText(endDate);

                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        // An invalid range only shows a toast; no fetch runs and the search text
                        // is kept.
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The date row and divider are shown once and stay visible.
                        if (dateContainer.getVisibility() != View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                            searchbarDivider.setVisibility(View.VISIBLE);
                        }
                        // The watcher is detached while the text is cleared, so clearing doesn't
                        // run a search that would redraw the old stored list before the new fetch;
                        // it is then reattached.
                        searchEditText.removeTextChangedListener(searchTextChangeListener);
                        searchEditText.setText("");
                        searchEditText.addTextChangedListener(searchTextChangeListener);

                        // Each range triggers a new fetch; when it succeeds with data the stored
                        // list and adapter are replaced.
                        presenter.getTransactionHistory(startDate, endDate, senderType);

                    }
                }).build()
                .show();


    }


    @Override
    protected void onStart() {
        super.onStart();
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


    @Override
    public void updateSearchData(List<DomesticReciepientHistoryDetailDTO> list) {
        // The adapter receives either the full stored list or a filtered copy.
        adapter.setData(list);
    }

    @Override
    public void showNoTransactionView(boolean showNoTxnFoundView) {
        // Each branch changes visibility only when the list's current state differs, so repeated
        // calls with the same flag do nothing.
        if (showNoTxnFoundView) {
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
    public void onDomesticRemitSelected(DomesticReciepientHistoryDetailDTO dto) {
        Intent i = new Intent();
        // The row is put in the result intent, so the DTO type must be Parcelable or Serializable;
        // the screen then closes with RESULT_OK.
        i.putExtra(SELECTED_DOMESTIC_TXN_BUNDLE_KEY, dto);
        setResult(RESULT_OK, i);
        finish();
    }

    public class SearchEdittextTextChangeListener extends TextWatcherAdapter {

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit, including deletions down to an empty string, filters the presenter's
            // stored list; an empty string shows it all.
            presenter.searchForTransaction(editable.toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Only back and calendar have click listeners set here; other IDs fall through.
        switch (view.getId()) {
            case R.id.ivBack:
                // Back sets no result, so the caller gets the default canceled result.
                onBackPressed();
                break;
            case R.id.ivCalendar:
                promptCalendarPicker();
                break;
        }
    }

}
