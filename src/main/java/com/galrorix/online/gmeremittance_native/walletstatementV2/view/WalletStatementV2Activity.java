/*
 * Shows the wallet statement screen: a closing balance, a filterable list of rows, and a date
 * range picker that reloads the list. onCreate binds the views, builds the presenter with a new
 * gateway, wires the filter spinner and the list, then requests a statement without a range. The
 * presenter calls back into the contract methods here to show rows, the empty state or the
 * balance. Spinner selections reach the presenter as filter indexes, a confirmed date range starts
 * a new load, and onDestroy notifies the presenter so that pending requests are disposed.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.galrorix.online.gmeremittance_native.walletstatementV2.adapter.WalletStatementRVAdapter;
import com.galrorix.online.gmeremittance_native.walletstatementV2.gateway.WalletStatmentV2Gateway;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2ItemModel;
import com.galrorix.online.gmeremittance_native.walletstatementV2.presenter.WalletStatementV2Presenter;
import com.galrorix.online.gmeremittance_native.walletstatementV2.presenter.WalletStatementV2PresenterInterface;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.List;

public class WalletStatementV2Activity extends BaseActivity implements WalletStatementV2PresenterInterface.WalletStatementV2V2ContractInterface, View.OnClickListener, WalletStatementRVAdapter.WalletStatementClickListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.filterView)
    Spinner spinner;
    @BindView(R.id.transactionHistoryRv)
    RecyclerView recyclerView;
    @BindView(R.id.filter_icon_layoutID)
    View calendarView;
    @BindView(R.id.backIconID)
    View backBtn;
    @BindView(R.id.dateContainer)
    View dateContainer;
    @BindView(R.id.fromDateTv)
    TextView fromDateTv;
    @BindView(R.id.toDateTv)
    TextView toDateTv;
    @BindView(R.id.noTransactionFoundTextView)
    View noTransactionFoundTextView;
    @BindView(R.id.closingBalanceAmount)
    TextView closingAmountTxt;


    private WalletStatementV2PresenterInterface presenter;

    private WalletStatementRVAdapter walletStatementV2Adapter;

    private ArrayAdapter<CharSequence> adapter;

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.WALLET_STATEMENT.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.WALLET_STATEMENT.getItemName());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView so that the font scale given here is in effect when the
        // layout is inflated.
        adjustFontScale(getResources().getConfiguration(), 1f);
        setContentView(R.layout.activity_wallet_statement_v2);
        // Binding must come after setContentView and before initialize, which uses spinner and
        // recyclerView.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
        // The presenter keeps this activity as its view and holds the gateway created here; the
        // activity keeps no reference of its own to the gateway.
        presenter = new WalletStatementV2Presenter(this, new WalletStatmentV2Gateway());
        // Create an ArrayAdapter using the string array and a default spinner layout
        adapter = ArrayAdapter.createFromResource(this,
                R.array.wallet_statment_filter_array, R.layout.padded_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // Android also reports the spinner's initial selection. If that arrives before the first
        // response, the presenter has no rows yet and sends nothing.
        spinner.setOnItemSelectedListener(this);
        setupRv();


    }

    private void setupRv() {
        walletStatementV2Adapter = new WalletStatementRVAdapter(this);
        recyclerView.setAdapter(walletStatementV2Adapter);
        LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The divider is inset by the same pixel amount on both sides.
        int lrPadding = getResources().getDimensionPixelSize(R.dimen._15sdp);
        lineDividerItemDecoration.setSymmetricOffset(lrPadding);
        recyclerView.addItemDecoration(lineDividerItemDecoration);
        recyclerView.setNestedScrollingEnabled(true);
    }


    private void performDefaultAction(Bundle savedInstanceState) {
        // Null dates ask the presenter for a statement with no range, and both become empty
        // strings there.
        presenter.getWalletStatement(null, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listeners are set on every start; setting them again just replaces the same handler.
        calendarView.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        // The presenter is notified before super.onDestroy so that its pending requests are
        // disposed while the views still exist.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the calendar icon and the back button get this listener, which is set in onStart.
        switch (v.getId()) {
            // open calendar
            case R.id.filter_icon_layoutID:
                promptCalendarPicker();
                break;
            case R.id.backIconID:
                onBackPressed();
                break;
        }
    }

    private void promptCalendarPicker() {
        // The earliest selectable date comes from DateUtils and is read as a year, month and day
        // joined by dashes.
        String yearMonthDate = DateUtils.calculatePreviousDate(-180);

        String[] splittedDate = new String[3];
        // Without a dash the array stays as three nulls, and a split into anything other than
        // three parts is skipped below; both cases keep the defaults.
        if(!yearMonthDate.isEmpty()&&yearMonthDate.contains("-")){
            splittedDate= yearMonthDate.split("-");
        }

        // earliest selectable date, falling back to defaults when it can't be parsed
        int startDay = 1;
        int startMonth = 1;
        int startYear = 2021;
        // Each part replaces its default only when present; for example, a month part of "07"
        // gives startMonth 7.
        if (splittedDate.length == 3) {

            if (splittedDate[0] != null) {
                startYear = Integer.parseInt(splittedDate[0]);
            }
            if (splittedDate[1] != null) {
                startMonth = Integer.parseInt(splittedDate[1]);
            }
            if (splittedDate[2] != null) {
                startDay = Integer.parseInt(splittedDate[2]);
            }
        }
        // The picker counts months from 0, so startMonth 7 is passed as 6, and the callbacks add 1
        // back. Each dialog gets a new callback instance with its own date fields.
        new SpinnerDateRangePickerDialogBuilder()
                .context(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(startYear, startMonth - 1, startDay)
                .dialogTheme(R.style.DatePickerTheme)
                .showTitle(true)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text) + " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // If a setter never runs for this dialog, its date stays empty and reaches the
                    // presenter as an empty string.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onToDateSet(DatePicker view, int selectedEndYear, int selectedEndMonth, int selectedEndDay) {

                        // The zero-based month is turned into 1 to 12, and month and day are
                        // zero-padded to two digits, so month 0 and day 9 give "01" and "09".
                        int tempEndMonthWithoutDecrement = selectedEndMonth + 1;
                        String endMonth = tempEndMonthWithoutDecrement < 10 ? "0" + tempEndMonthWithoutDecrement : Integer.toString(tempEndMonthWithoutDecrement);
                        String endDay = selectedEndDay < 10 ? "0" + selectedEndDay : Integer.toString(selectedEndDay);
                        // The date is stored as year-month-day with dashes, the same form that is
                        // sent as ToDate and shown in toDateTv.
                        endDate = selectedEndYear + "-" + endMonth + "-" + endDay;
                        toDateTv.setText(endDate);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The range labels become visible on the first confirmed range and stay
                        // visible after that.
                        if (dateContainer.getVisibility() != View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                        }
                        // This reloads with whatever the two setters last stored, and the
                        // presenter applies its current filter to the new rows.
                        presenter.getWalletStatement(startDate, endDate);
                    }

                    @Override
                    public void onFromDateSet(DatePicker view, int selectedStartYear, int selectedStartMonth, int selectedStartDay) {
                        // The start date uses the same month conversion and padding as the end
                        // date and is sent as FromDate.
                        int tempStartMonthWithoutDecrement = selectedStartMonth + 1;
                        String startMonth = tempStartMonthWithoutDecrement < 10 ? "0" + tempStartMonthWithoutDecrement : Integer.toString(tempStartMonthWithoutDecrement);
                        String startDay = selectedStartDay < 10 ? "0" + selectedStartDay : Integer.toString(selectedStartDay);
                        startDate = selectedStartYear + "-" + startMonth + "-" + startDay;
                        fromDateTv.setText(startDate);
                    }

                }).build().show();
    }

    @Override
    public void onBackPressed() {
        // finish() closes the screen directly, without calling the base class's back handling.
        finish();
    }

    @Override
    public void updateWalletStatement(List<WalletStatementV2ItemModel> data) {
        // Non-empty data shows the list, and null or empty data shows the empty-state text
        // instead. The adapter receives data in every case, including null.
        if (data != null && data.size() >= 1) {
            recyclerView.setVisibility(View.VISIBLE);
            noTransactionFoundTextView.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            noTransactionFoundTextView.setVisibility(View.VISIBLE);
        }
        walletStatementV2Adapter.setData(data);

    }

    @Override
    public void showNoWalletStatmentFound() {
        // The adapter's current rows are left as they are and only hidden.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        noTransactionFoundTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateclosingBalance(String closingBalance) {
        // Constants.KOREAN_KRW is appended directly after the server's amount text, with no
        // separator.
        closingAmountTxt.setText(closingBalance + Constants.KOREAN_KRW);
    }

    @Override
    public void onStatementClicked(WalletStatementV2ItemModel walletStatementModel) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The spinner position is passed straight through as the filter index, so the order of
        // wallet_statment_filter_array must match the presenter's cases 0, 1 and 2.
        presenter.updateFilter(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
