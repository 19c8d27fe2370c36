/*
 * Shows a list of domestic transactions for a date range and lets the user filter it by text.
 * Views are bound in onViewCreated, and the fragment then subscribes to the host activity's
 * presenter. Choosing a date range in the calendar dialog asks that presenter to fetch, and the
 * results arrive in DomesticTransactionHistoryDataObserver, which stores them in data and passes
 * them to the adapter. The search box filters data locally, and tapping a row opens the receipt
 * screen. The calendar click listener and the text watcher are attached only between onStart and
 * onStop.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.TransactionHistoryV2ActionListener;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic.adapter.DomesticTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the calendar icon and as the adapter's row-click callback.
 */
public class DomesticTransactionHistoryTypeFragmentV2 extends BaseFragment implements View.OnClickListener,
        DomesticTransactionHistoryRVAdapter.TransactionItemClickListener {

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.ivCalendar)
    View ivCalendar;

    @BindView(R.id.dateContainer)
    View dateContainer;

    @BindView(R.id.toDateTv)
    TextView toDateTv;

    @BindView(R.id.fromDateTv)
    TextView fromDateTv;

    @BindView(R.id.transactionHistoryRv)
    RecyclerView transactionRecyclerView;

    @BindView(R.id.noTransactionFoundTextView)
    EditText noTransactionFoundTextView;
    private DomesticTransactionHistoryRVAdapter transactionHistoryRVAdapter;

    /**
     * One instance is kept so that registerTextWatcher removes exactly the watcher it added.
     */
    private SearchEdittextTextChangeListener searchTextChangeListener;
    /**
     * Holds the full, unfiltered result of the last successful fetch and stays null until then;
     * searchForText does nothing while it is null or empty.
     */
    private List<DomesticTransactionHistoryItemModel> data;

    public DomesticTransactionHistoryTypeFragmentV2() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_domestic_transaction_history_type_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before init and the subscription, because both use the bound
        // views.
        ButterKnife.bind(this,view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        // An empty filter array replaces any input filters already set on the view, so search text
        // is not limited by them.
        searchEditText.setFilters(new InputFilter[] {});
        searchTextChangeListener = new SearchEdittextTextChangeListener();
        transactionHistoryRVAdapter = new DomesticTransactionHistoryRVAdapter(this);
        transactionRecyclerView.setAdapter(transactionHistoryRVAdapter);
        transactionRecyclerView.addItemDecoration(new LineDividerItemDecoration(transactionRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * The cast assumes the host activity implements TransactionHistoryV2ActionListener; if it does
     * not, a ClassCastException is thrown here. A new observer is created for each subscription.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        //subscribe each time the view is created, also when it is restored, as a recreated activity
        //has a new presenter
        ((TransactionHistoryV2ActionListener) getActivity()).getPresenter()
                .subscribeToDomesticTransactionHistoryFetchinEvent()
                .subscribe(new DomesticTransactionHistoryDataObserver());
    }

    @Override
    public void onStart() {
        super.onStart();
        ivCalendar.setOnClickListener(this);
        // Attaching here and detaching in onStop keeps the calls paired, so the watcher is never
        // added twice and typing while stopped does not trigger filtering.
        registerTextWatcher(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ivCalendar.setOnClickListener(null);
        registerTextWatcher(false);
    }

    private void registerTextWatcher(boolean register) {
        if(register) {
            searchEditText.addTextChangedListener(searchTextChangeListener);
        } else {
            searchEditText.removeTextChangedListener(searchTextChangeListener);
        }
    }

    /**
     * Builds a from/to date dialog that allows dates up to the current date; the callback turns
     * each chosen side into a query string and starts the fetch once a valid range is confirmed.
     */
    private void promptCalendarPicker() {
        new SpinnerDateRangePickerDialogBuilder()
                .context(getActivity())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017,9,10)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text)+" :")
                .setToTitle(getString(R.string.to_text)+" :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // These live in the callback object between its calls; a side that is never
                    // set stays the empty string and is sent that way.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        int downloadMonth = selectedMonth + 1;//because jan =0, feb = 1... as per calendar
                        // Example: month index 2 and day 7 become month 3, giving the parts "03"
                        // and "07", so the result is the year followed by "-03-07", with each part
                        // padded to two digits.
                        startDate = selectedYear + "-" + (downloadMonth < 10 ? "0" + downloadMonth : Integer.toString(downloadMonth)) + "-" +
                                (selectedDay < 10 ? "0" + selectedDay : Integer.toString(selectedDay));
                        fromDateTv.setText(startDate);
                    }

                    @Override
                    public void onToDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        int downloadMonth = selectedMonth + 1;//because jan =0, feb = 1... as per calendar
                        // Uses the same zero-padded year-month-day format as the start date and
                        // shows the result in toDateTv.
                        endDate = selectedYear + "-" + (downloadMonth < 10 ? "0" + downloadMonth : Integer.toString(downloadMonth)) + "-" +
                                (selectedDay < 10 ? "0" + selectedDay : Integer.toString(selectedDay));
                        toDateTv.setText(endDate);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The date strip is shown the first time a valid range arrives and then
                        // stays visible.
                        if (dateContainer.getVisibility()!= View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                        }
                        //fetch api
                        ((TransactionHistoryV2ActionListener) getActivity()).getPresenter()
                                .getDomesticTransactionHistory(startDate, endDate);
                    }

                }).build().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCalendar:
                promptCalendarPicker();
                break;
        }
    }


    /**
     * Switches between the list and the empty message. It acts only when the list's current
     * visibility differs from the requested state, so repeated calls do no harm. INVISIBLE keeps
     * each view's space in the layout.
     */
    private void showTransactionNotFoundView(boolean show) {
        if(show) {
            if (transactionRecyclerView.getVisibility() == View.VISIBLE) {
                transactionRecyclerView.setVisibility(View.INVISIBLE);
                noTransactionFoundTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (transactionRecyclerView.getVisibility() != View.VISIBLE) {
                noTransactionFoundTextView.setVisibility(View.INVISIBLE);
                transactionRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An item matches when its transaction id contains the text, ignoring case, or when its user
     * equals the text, ignoring case. For example, "ab" matches the id "XAB12", but it matches a
     * user only if the user is "ab" in some casing. Empty text restores the full list and hides
     * the keyboard.
     */
    public void searchForText(String text) {
        if(data != null && data.size() > 0) {
            if (text.length() > 0) {
                List<DomesticTransactionHistoryItemModel> filteredTransaction = new ArrayList<>();

                for (DomesticTransactionHistoryItemModel item : data) {
                    if ((item.getTranId().toLowerCase().contains(text.toLowerCase()))
                            || (item.getUser().equalsIgnoreCase(text))) {
                        filteredTransaction.add(item);
                    }
                }

                if(filteredTransaction.size() > 0) {
                    showTransactionNotFoundView( false);
                } else {
                    showTransactionNotFoundView( true);
                }

                transactionHistoryRVAdapter.setData(filteredTransaction);

            } else {
                hideKeyBoard();
                showTransactionNotFoundView( false);
                transactionHistoryRVAdapter.setData(data);
            }
        }
    }

    /**
     * Opens the receipt screen for the tapped row and passes its pay status and transaction id
     * under the two string keys shown.
     */
    @Override
    public void navigateToChangeTransactionDetailScreen(DomesticTransactionHistoryItemModel item) {
        Intent intent = new Intent(getActivity(), DomesticRemitReceiptActivity.class);
        intent.putExtra("DOMESTIC_STATUS_KEY",item.getPayStatus());
        intent.putExtra("INBOUND_TXN_ID_BUNDLE_KEY",item.getTranId());
        getActivity().startActivity(intent);
    }

    /**
     * Filters again after every edit, so each keystroke rebuilds the adapter's list from data.
     */
    public class SearchEdittextTextChangeListener extends TextWatcherAdapter{

        @Override
        public void afterTextChanged(Editable editable) {
            searchForText(editable.toString());
        }
    }

    /**
     * Handles fetch results. Each handler checks isUIReady, and when the views are not ready it
     * passes the same work to scheduleTaskLater instead of touching them now.
     */
    public class DomesticTransactionHistoryDataObserver extends GenericApiObserverResponse<List<DomesticTransactionHistoryItemModel>>{
        @Override
        protected void onSuccess(List<DomesticTransactionHistoryItemModel> data) {
            if(isUIReady()) {
                // A null or empty result shows the empty message. data is still replaced, so later
                // searches do nothing until a fetch returns at least one item.
                if(data == null || data.size() < 1) {
                    showTransactionNotFoundView(true);
                } else {
                    showTransactionNotFoundView(false);
                }

                // Replacing data here makes this result the base for later searches.
                DomesticTransactionHistoryTypeFragmentV2.this.data = data;
                transactionHistoryRVAdapter.setData(data);
            } else {
                scheduleTaskLater(() -> {
                    if (data == null || data.size() < 1) {
                        showTransactionNotFoundView(true);
                    } else {
                        showTransactionNotFoundView(false);
                    }

                    DomesticTransactionHistoryTypeFragmentV2.this.data = data;
                    transactionHistoryRVAdapter.setData(data);
                });
            }
        }

        @Override
        public void onFailed(String message) {
            if(isUIReady()) {
                // Pressing the failure dialog's button finishes the host activity.
                showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, new CustomAlertDialog.CustomDialogActionListener() {
                    @Override
                    public void onCustomDialogActionPressed(CustomAlertDialog.AlertType id) {
                        getActivity().finish();
                    }
                });
            } else {
                scheduleTaskLater(() -> {
                    showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, new CustomAlertDialog.CustomDialogActionListener() {
                        @Override
                        public void onCustomDialogActionPressed(CustomAlertDialog.AlertType id) {
                            getActivity().finish();
                        }
                    });
                });
            }
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            if(isUIReady()) {
                // Follows the same flow as onFailed but uses the no-internet alert type.
                showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, new CustomAlertDialog.CustomDialogActionListener() {
                    @Override
                    public void onCustomDialogActionPressed(CustomAlertDialog.AlertType id) {
                        getActivity().finish();
                    }
                });
            } else {
                scheduleTaskLater(() -> {
                    showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, new CustomAlertDialog.CustomDialogActionListener() {
                        @Override
                        public void onCustomDialogActionPressed(CustomAlertDialog.AlertType id) {
                            getActivity().finish();
                        }
                    });
                });
            }
        }

        @Override
        protected void unauthorizedAccess(String message) {
            // The stored values are cleared with commit before the alert appears, so they are
            // already gone even if the button is never pressed; pressing it calls logout.
            GmeApplication.getStorage().edit().clear().commit();
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, new CustomAlertDialog.CustomDialogActionListener() {
                @Override
                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType id) {
                    logout();
                }
            });

        }
    }
}
