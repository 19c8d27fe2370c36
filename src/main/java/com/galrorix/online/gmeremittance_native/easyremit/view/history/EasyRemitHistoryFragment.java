/*
 * Shows the withdrawal history list held by the activity-scoped EasyRemitPresenterImpl and lets
 * the user narrow it. Data flows one way: the fragment calls searchHistory, the presenter
 * publishes an EasyRemitHistoryRelatedData through getHistoryRelatedData, and updateHistoryList
 * pushes it into the adapter, the empty-state text and the date-range header. Resume and
 * swipe-to-refresh request the full history with an empty range. The date dialog requests a
 * bounded range. The search box filters the last delivered list locally by apply date, without a
 * new request.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.history;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.adapter.ERWithdrawHistoryRvAdapter;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERHistoryModelDTO;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterInterface;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EasyRemitHistoryFragment extends BaseFragment implements ERWithdrawHistoryRvAdapter.ERHistorySelectListener, TextWatcher {
    /**
     * Taken from the activity's ViewModelProvider in init, so it is the same instance the other
     * Easy Remit screens of that activity get; it stays null until onViewCreated runs init.
     */
    public EasyRemitPresenterInterface viewModel;

    @BindView(R.id.historyListRv)
    RecyclerView historyListRv;
    @BindView(R.id.txt_from_date)
    TextView fromDateTv;
    @BindView(R.id.txt_to_date)
    TextView toDateTv;
    @BindView(R.id.date_container)
    View dateContainer;
    @BindView(R.id.date_picker)
    View calendarView;
    @BindView(R.id.edittext_history_search)
    EditText searchEditText;
    @BindView(R.id.noDataFoundTv)
    TextView noDataFoundView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    private ERWithdrawHistoryRvAdapter historyRvAdapter;
    /**
     * Last unfiltered list from the presenter; afterTextChanged always filters from this copy, so
     * clearing the search text restores every row. Null until the first result arrives.
     */
    private List<ERHistoryModelDTO> availableHistoryList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_easy_remit_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before init, which registers the refresh listener on swiperefresh,
        // and before observing, since updateHistoryList writes to the bound views.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed and
        // re-delivers the latest value to a newly created view, so the list is rebuilt after a
        // rotation.
        viewModel.getHistoryRelatedData().observe(getViewLifecycleOwner(), this::updateHistoryList);
    }

    private void updateHistoryList(EasyRemitHistoryRelatedData relatedData) {
        // Any result ends the refresh spinner, whether it came from a swipe, a resume or a date
        // search.
        swiperefresh.setRefreshing(false);
        availableHistoryList = relatedData.getHistoryList();
        historyRvAdapter.setData(relatedData.getHistoryList());
        // A null or empty list swaps the RecyclerView for the no-data text.
        showDataNotFoundView(relatedData.getHistoryList() == null || relatedData.getHistoryList().size() < 1);
        String startDate = relatedData.getStartDate();
        String endDate = relatedData.getEndDate();
        // EasyRemitHistoryRelatedData returns null for empty dates, so a search sent with "" and
        // "" lands in the else branch and hides the header.
        if (startDate != null && endDate != null) {
            fromDateTv.setText(startDate);
            toDateTv.setText(endDate);
            dateContainer.setVisibility(View.VISIBLE);
        } else {
            fromDateTv.setText("");
            toDateTv.setText("");
            dateContainer.setVisibility(View.GONE);
        }
    }

    private void init() {
        viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
        setupRv();
        // Swiping clears the shown range first and asks for the unbounded history; the header
        // stays hidden because the reply carries empty dates.
        swiperefresh.setOnRefreshListener(() -> {
            fromDateTv.setText("");
            toDateTv.setText("");
            dateContainer.setVisibility(View.GONE);//hide date container on user swipe for fetching latest data
            viewModel.searchHistory("", "");
        });
    }

    private void setupRv() {
        historyRvAdapter = new ERWithdrawHistoryRvAdapter(this);
        historyListRv.setAdapter(historyRvAdapter);
    }

    @Override
    public void onHistorySelected(ERHistoryModelDTO selectedERHistoryModelDTO) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ERHistory", "on Resume");
        // Each return to the foreground reloads the full history and drops any date range picked
        // before pausing.
        viewModel.searchHistory("", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("ERHistory", "on Pause");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added here and removed in onStop, so the fragment is registered as a watcher once per
        // started period instead of piling up a new registration on every start.
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        searchEditText.removeTextChangedListener(this);
    }

    @OnClick(R.id.date_picker)
    public void promptCalendarPicker() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DATE);

        // Opens a from/to range dialog whose from spinner starts one month before the current
        // month and whose to spinner starts at the current month, both on today's day and year.
        // For example, with Calendar.MONTH 4 the from spinner starts at month 3 and the to spinner
        // at month 4.
        new SpinnerDateRangePickerDialogBuilder()
                .context(getActivity())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)

                .setCurrentDateAsMaxDate()
                .setdefaultFromDate(mYear, (mMonth - 1) % 12, mDay)
                .setdefaultToDate(mYear, (mMonth) % 12, mDay)
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .showTitle(true)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text)+ " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // These hold the last picked bounds for this dialog only; if a bound's
                    // callback never fires, the search is sent with an empty string for that
                    // bound.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so it is shifted by one, and single digits
                        // are zero-padded: year Y, monthOfYear 2 and day 5 become Y-03-05.
                        String monthStringValue =  Integer.toString( monthOfYear+1);
                        String dayStringValue =Integer.toString(dayOfMonth);
                        startDate = year+"-"+(monthStringValue.trim().length()==1?("0"+monthStringValue):monthStringValue)+"-"+(dayStringValue.trim().length()==1?"0"+dayStringValue:dayStringValue);
                    }

                    @Override
                    public void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String monthStringValue =  Integer.toString( monthOfYear+1);
                        String dayStringValue =Integer.toString(dayOfMonth);
                        // Builds the upper bound in the same padded year-month-day form as
                        // onFromDateSet.
                        endDate = year+"-"+(monthStringValue.trim().length()==1?("0"+monthStringValue):monthStringValue)+"-"+(dayStringValue.trim().length()==1?"0"+dayStringValue:dayStringValue);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The header is shown at once, but its text is filled in only when the
                        // presenter's result reaches updateHistoryList.
                        if(dateContainer.getVisibility()!=View.VISIBLE){
                            dateContainer.setVisibility(View.VISIBLE);
                        }
                        viewModel.searchHistory(startDate, endDate);
                    }
                })
                .build()
                .show();
    }

    private void showDataNotFoundView(boolean isShown) {
        // Toggles only when the list's visibility disagrees with the request, so repeated calls
        // with the same flag leave both views as they are.
        if (isShown) {
            if (historyListRv.getVisibility() == View.VISIBLE) {
                historyListRv.setVisibility(View.GONE);
                noDataFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (historyListRv.getVisibility() != View.VISIBLE) {
                noDataFoundView.setVisibility(View.GONE);
                historyListRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing to do rather than override
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing to do here
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing before the first result arrives is ignored.
        if (availableHistoryList == null) return;
        // Case-insensitive substring match on each entry's apply date: typing 05 keeps every entry
        // whose apply date contains 05 anywhere. An empty box restores the full list.
        if (s.length() > 0) {
            ArrayList<ERHistoryModelDTO> historyModelDTOS = new ArrayList<>();

            for (ERHistoryModelDTO historyModelDTO : availableHistoryList) {
                String applyDate = historyModelDTO.getApplyDate().toLowerCase();
                if (applyDate.contains(s.toString().toLowerCase())) {
                    historyModelDTOS.add(historyModelDTO);
                }
            }

            // The empty-state view follows the filtered count, not the size of the loaded list.
            if (historyModelDTOS.size() > 0) {
                showDataNotFoundView(false);
            } else {
                showDataNotFoundView(true);
            }

            historyRvAdapter.setData(historyModelDTOS);

        } else {
            showDataNotFoundView(false);
            historyRvAdapter.setData(availableHistoryList);
        }
    }
}
