/*
 * Shows the local top-up history as a list that can be narrowed by a date range and by a search
 * text, leaving all loading and filtering to a presenter. onViewCreated binds the views, makes a
 * new presenter and adapter, attaches the search watcher and then asks for the whole history with
 * empty start and end dates. The presenter answers through showHistory, which fills the adapter,
 * and showNoHistoryFound, which switches between the list and the no-data text. A range picked in
 * the calendar dialog is kept inside that dialog's callback and sent to the presenter, while every
 * edit of the search field sends the full current text.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.topup.local.adapter.history.LocalTopUpHistoryAdapter;
import com.galrorix.online.gmeremittance_native.topup.local.gateway.history.LocalTopUpHistoryGateway;
import com.galrorix.online.gmeremittance_native.topup.local.model.history.LocalTopUpHistoryDTO;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.history.LocalTopUpHistoryPresenter;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.history.LocalTopUpHistoryPresenterInterface;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.List;

/**
 * Serves as both the adapter's row-selection listener and the presenter's view contract, so the
 * presenter drives this screen only through showHistory and showNoHistoryFound.
 */
public class FragmentLocalTopUp extends BaseFragment
        implements LocalTopUpHistoryAdapter.LocalTopHistorySelectionListener,
        LocalTopUpHistoryPresenterInterface.LocalTopUpHistoryContractInterface {

    @BindView(R.id.topupListRv)
    RecyclerView topupListRv;

    @BindView(R.id.fromDateTv)
    TextView fromDateTv;

    @BindView(R.id.toDateTv)
    TextView toDateTv;

    @BindView(R.id.dateContainer)
    View dateContainer;

    @BindView(R.id.calendarView)
    View calendarView;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.nodata_found_view)
    TextView noDataFoundView;

    private LocalTopUpHistoryAdapter localTopHistoryAdapter;
    /**
     * Replaced by a new instance each time the view is created, so every method that uses it needs
     * onViewCreated to have run first.
     */
    private LocalTopUpHistoryPresenterInterface presenter;
    private SearchEdittextTextChangeListener searchTextChangeListener;


    /**
     * Reloads the unfiltered history with empty dates, not any range picked earlier, and is the
     * only load that passes a finish listener on to the presenter.
     */
    public void refresh(RefreshFinishedListener refreshFinishedListener) {
        presenter.getHistoryByDate(refreshFinishedListener, "", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_local_top_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initialize, which uses topupListRv and searchEditText, and the
        // first load comes last so the presenter and adapter exist before any result arrives.
        ButterKnife.bind(this, view);
        initialize();
        performDefaultAction(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Each view creation makes a new presenter, so this one's requests end with its view.
        presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void initFirebaseAnalyticsData() {
        FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.RECHARGE_HISTORY.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.RECHARGE_HISTORY.getItemName());
    }

    private void setupRv() {
        // The adapter gets this fragment as its selection listener and stays empty until
        // showHistory hands it data.
        localTopHistoryAdapter = new LocalTopUpHistoryAdapter(this);
        topupListRv.setAdapter(localTopHistoryAdapter);
    }

    private void initialize() {
        presenter = new LocalTopUpHistoryPresenter(this, new LocalTopUpHistoryGateway());
        setupRv();
        // An empty filter array replaces any filters set on the field, such as a length limit from
        // the layout, so the search text is not cut short.
        searchEditText.setFilters(new InputFilter[]{});
        searchTextChangeListener = new SearchEdittextTextChangeListener();
        // The watcher fires after each edit and passes the whole current text to
        // presenter.searchHistory.
        searchEditText.addTextChangedListener(searchTextChangeListener);
    }

    /**
     * savedInstanceState is not read; each new view always starts from the full history, with no
     * finish listener.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        presenter.getHistoryByDate(null, "", "");
    }

    @OnClick({R.id.calendarView})
    public void promptCalendarPicker() {

        SpinnerDateRangePickerDialogBuilder builder = new SpinnerDateRangePickerDialogBuilder()
                .context(getContext())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .showTitle(true)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text) + " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // Each dialog gets its own pair, both starting as "", so a side that is never
                    // set reaches the presenter as an empty string.
                    private String startDate;
                    private String endDate;

                    {
                        startDate = endDate = "";
                    }

                    @Override
                    public void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int plusOneMonth = monthOfYear + 1;
                        String userFriendlyPlusOneMonth = Integer.toString(plusOneMonth);
                        String userFreindlyDayIntStr = Integer.toString(dayOfMonth);
                        // Pads month and day to two digits for display only; trim has no effect on
                        // an integer string.
                        userFriendlyPlusOneMonth = userFriendlyPlusOneMonth.trim().length() == 1 ? "0" + userFriendlyPlusOneMonth : userFriendlyPlusOneMonth;
                        userFreindlyDayIntStr = userFreindlyDayIntStr.trim().length() == 1 ? "0" + userFreindlyDayIntStr : userFreindlyDayIntStr;

                        String finalUserFriendFromDateDisplay = year + "-" + userFriendlyPlusOneMonth + "-" + userFreindlyDayIntStr;
                        // Example: year 2018, monthOfYear 2, dayOfMonth 5 shows "2018-03-05", but
                        // startDate becomes the unpadded "2018-3-5", which is the form the
                        // presenter receives.
                        startDate = year + "-" + plusOneMonth + "-" + dayOfMonth;
                        fromDateTv.setText(finalUserFriendFromDateDisplay);
                    }

                    @Override
                    public void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        int plusOneMonth = monthOfYear + 1;
                        String userFriendlyPlusOneMonth = Integer.toString(plusOneMonth);
                        String userFreindlyDayIntStr = Integer.toString(dayOfMonth);
                        userFriendlyPlusOneMonth = userFriendlyPlusOneMonth.trim().length() == 1 ? "0" + userFriendlyPlusOneMonth : userFriendlyPlusOneMonth;
                        userFreindlyDayIntStr = userFreindlyDayIntStr.trim().length() == 1 ? "0" + userFreindlyDayIntStr : userFreindlyDayIntStr;

                        String finalUserFriendFromDateDisplay = year + "-" + userFriendlyPlusOneMonth + "-" + userFreindlyDayIntStr;
                        // Same unpadded form as startDate, for example "2018-12-9" while the label
                        // shows "2018-12-09".
                        endDate = year + "-" + plusOneMonth + "-" + dayOfMonth;
                        toDateTv.setText(finalUserFriendFromDateDisplay);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        // The stored dates stay as they were and no reload is made for an invalid
                        // range.
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The from and to labels appear with the first valid range and stay shown
                        // after that.
                        if (dateContainer.getVisibility() != View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                        }

                        // Passes no finish listener, the same as the first load.
                        presenter.getHistoryByDate(null, startDate, endDate);
                    }

                });
        builder.build().show();

    }

    @Override
    public void showNoHistoryFound(boolean empty) {
        if (empty) {
            if (topupListRv.getVisibility() == View.VISIBLE) {
                topupListRv.setVisibility(View.INVISIBLE);
                noDataFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (topupListRv.getVisibility() != View.VISIBLE) {
                noDataFoundView.setVisibility(View.INVISIBLE);
                topupListRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHistory(List<LocalTopUpHistoryDTO> model) {
        // Fills the adapter only; whether the list or the no-data text shows is left to
        // showNoHistoryFound.
        localTopHistoryAdapter.setData(model);
    }

    @Override
    public void onLocalTopUpHistorySelected(LocalTopUpHistoryDTO localTopUp) {

    }

    /**
     * Being an inner class, it reads the fragment's presenter field at each call, so it always
     * uses the presenter of the current view.
     */
    public class SearchEdittextTextChangeListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            presenter.searchHistory(s.toString());
        }
    }
}
