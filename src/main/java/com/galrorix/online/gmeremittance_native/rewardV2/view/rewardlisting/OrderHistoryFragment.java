/*
 * Shows the user's ordered reward products in a list, with text search and date-range filtering.
 * On view creation it subscribes an OrderListObserver to the presenter's order-list event. Each
 * non-empty result is stored in data and handed to the adapter, and the search box then filters
 * that stored list locally by product name. Confirming a date range asks the presenter for orders
 * in that range through a second observer flagged as filter-initiated. All subscriptions share one
 * CompositeDisposable that is disposed when the fragment is destroyed, and the host activity must
 * implement RewardParentActionListener.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting.OrderListingRvAdapter;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardOrderedProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.rewardV2.view.RewardParentActionListener;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardorderdetail.RewardOrderDetailActivity;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

public class OrderHistoryFragment extends BaseFragment implements OrderListingRvAdapter.OrderItemSelectionListener, View.OnClickListener, TextWatcher {

    @BindView(R.id.orderListRv) RecyclerView orderListRv;
    @BindView(R.id.fromDateTv) TextView fromDateTv;
    @BindView(R.id.toDateTv) TextView toDateTv;

    @BindView(R.id.dateContainer) View dateContainer;
    @BindView(R.id.calendarView) View calendarView;
    @BindView(R.id.searchEditText) EditText searchEditText;
    @BindView(R.id.noDataFoundView) TextView noDataFoundView;
    private OrderListingRvAdapter orderListAdapter;
    /**
     * Holds every subscription this fragment makes; it is replaced on each view creation and
     * disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private OrderListObserver orderListObserver;
    /**
     * Last non-empty result from either observer and the unfiltered source for search; while it is
     * null, search does nothing.
     */
    private ArrayList<RewardOrderedProductItemModel> data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initialize, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    /**
     * Subscribes to the presenter's order-list event each time the view is created, including
     * after a state restore.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        // The cast throws ClassCastException at run time if the host activity does not implement
        // RewardParentActionListener.
        RewardListingV2PresenterInterface presenterInterface =  ((RewardParentActionListener) getActivity()).getPresenter();
        compositeDisposable.add(
                presenterInterface.subscribeToOrderListFetchingEvent().subscribeWith(orderListObserver)
        );
    }

    private void setupRv() {
        orderListAdapter = new OrderListingRvAdapter(this);
        orderListRv.setAdapter(orderListAdapter);
    }

    /**
     * Disposes any subscriptions left from an earlier view of this same fragment instance, because
     * the only other place they are disposed is onDestroy, and then builds fresh state for the new
     * view.
     */
    private void initialize() {
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        orderListObserver = new OrderListObserver(getContext());
        setupRv();
    }

    @Override
    public void onOrderSelected(RewardOrderedProductItemModel item) {
        // The selected model travels as an extra under orderDetailBundleKey, so the detail screen
        // finds it only under that same key.
        Intent intent = new Intent(getActivity(), RewardOrderDetailActivity.class);
        intent.putExtra("orderDetailBundleKey", item);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // Click and text listeners are attached only while the fragment is started and are removed
        // in onStop, so picker prompts and searches cannot fire while it is stopped.
        // OrderListObserver.onSuccess relies on this pairing when it re-adds the watcher.
        super.onStart();
        calendarView.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        calendarView.setOnClickListener(null);
        searchEditText.removeTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeDisposable!= null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the box, reruns the search over the stored list.
        String text = s.toString();
        searchForData(text);
    }

    /**
     * Filters data by case-insensitive substring match on product name, so typing gift matches an
     * item named Gift Card. An empty query restores the full stored list. The no-data view appears
     * only when a non-empty query matches nothing. While data is null the list keeps whatever it
     * last showed.
     */
    private void searchForData(String text) {
        if(data!=null){
            if(text.length()>0){
                ArrayList<RewardOrderedProductItemModel> filteredData = new ArrayList<>();
                for(RewardOrderedProductItemModel item : data){
                    if(item.getProductName().toLowerCase().contains(text.toLowerCase())){
                        filteredData.add(item);
                    }
                }
                if(filteredData.size()>0){
                    showDataNotFoundView(false);
                }else{
                    showDataNotFoundView(true);
                }
                orderListAdapter.setData(filteredData);

            }else{
                showDataNotFoundView(false);
                orderListAdapter.setData(data);
            }
        }
    }

    /**
     * Swaps the list and the no-data label only when the list's current visibility disagrees with
     * the request, so repeated calls with the same flag change nothing. The label's own visibility
     * is never read and is assumed to be the opposite of the list's.
     */
    private void showDataNotFoundView(boolean b) {
        if(b){
            if(orderListRv.getVisibility()==View.VISIBLE){
                orderListRv.setVisibility(View.GONE);
                noDataFoundView.setVisibility(View.VISIBLE);
            }

        }else{
            if(orderListRv.getVisibility()!=View.VISIBLE){
                noDataFoundView.setVisibility(View.GONE);
                orderListRv.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Opens a range picker capped at today, with the to spinner set to the current date and the
     * from spinner one month index earlier.
     */
    private void promptCalendarPicker(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new SpinnerDateRangePickerDialogBuilder()
                .context(getActivity())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .setCurrentDateAsMaxDate()
                .setdefaultFromDate(year, ((month -1) % 12), day)
                .setdefaultToDate(year, month % 12, day)
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .showTitle(true)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text)+" :")
                .setToTitle(getString(R.string.to_text)+" :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // Filled by the two date callbacks and read when the range is confirmed; each
                    // stays empty if its callback never ran.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added before padding:
                        // monthOfYear 8 becomes 09 and a dayOfMonth of 5 becomes 05, so the string
                        // ends in -09-05.
                        int newMonth = monthOfYear+1;
                        startDate = year + "-" + ((newMonth<10)?"0"+newMonth : Integer.toString(newMonth)) + "-"
                                +((dayOfMonth<10)?"0"+dayOfMonth:Integer.toString(dayOfMonth));

                        fromDateTv.setText(startDate);
                    }
                    @Override
                    public void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int newMonth = monthOfYear+1;
                        endDate = year + "-" + ((newMonth<10)?"0"+newMonth : Integer.toString(newMonth)) +"-"
                                +((dayOfMonth<10)?"0"+dayOfMonth:Integer.toString(dayOfMonth));
                        toDateTv.setText(endDate);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // Reveals the labels showing the chosen range, then requests orders for
                        // it. The labels stay visible because the filter-flagged observer does not
                        // clear them.
                        if(dateContainer.getVisibility()!=View.VISIBLE){
                            dateContainer.setVisibility(View.VISIBLE);
                        }
                        fetchOrderedList(startDate, endDate);
                    }
                })
                .build()
                .show();
    }

    /**
     * Each confirmed range adds a new subscription with a filter-flagged observer to the shared
     * CompositeDisposable. Earlier ones stay in it until it is disposed.
     */
    private void fetchOrderedList(String startDate, String endDate) {
        RewardListingV2PresenterInterface presenterInterface =  ((RewardParentActionListener) getActivity()).getPresenter();
        compositeDisposable.add(
                presenterInterface.getOrderedProductList(startDate, endDate).subscribeWith(new OrderListObserver(getContext(), true))
        );
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.calendarView){
            promptCalendarPicker();
        }
    }

    /**
     * Applies order-list results to the view. The flag records whether the request came from the
     * date filter, which decides whether the shown range is cleared.
     */
    public class OrderListObserver extends CommonObserverDirectResponse<ArrayList<RewardOrderedProductItemModel>>{

        private final boolean isInitiatedByFilterView;

        /**
         * Used for the presenter's order-list event, whose results are treated as unfiltered.
         */
        public OrderListObserver(Context context) {
            super(context);
            isInitiatedByFilterView = false;
        }

        public OrderListObserver(Context context, boolean isInitiatedByFilterView) {
            super(context);
            this.isInitiatedByFilterView = isInitiatedByFilterView;
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void onSuccess(ArrayList<RewardOrderedProductItemModel> productItemModels) {
            // An empty list clears data and shows the no-data view without touching the adapter,
            // so the hidden list keeps its old rows.
            if(productItemModels.size()>0){
                // Results not from the date filter clear and hide the range labels, since those no
                // longer describe the list.
                if(!isInitiatedByFilterView){
                    fromDateTv.setText("");
                    toDateTv.setText("");
                    dateContainer.setVisibility(View.GONE);
                }
                showDataNotFoundView(false);
                // The watcher is detached while the box is cleared so that setText does not
                // trigger a search against the old data. It is re-added only when the fragment is
                // started, because otherwise onStart adds it, and two registrations would run each
                // search twice.
                searchEditText.removeTextChangedListener(OrderHistoryFragment.this);
                searchEditText.setText("");
                if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                    searchEditText.addTextChangedListener(OrderHistoryFragment.this);
                }
                // Becomes the new search source before the adapter shows the full list.
                data = productItemModels;
                orderListAdapter.setData(productItemModels);
            }else{
                data = null;
                showDataNotFoundView(true);
            }
        }

        @Override
        protected void onFailed(int code, String response) {

        }
    }
}
