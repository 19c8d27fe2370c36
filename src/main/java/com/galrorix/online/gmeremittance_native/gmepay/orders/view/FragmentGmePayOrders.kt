/*
 * Shows the GME Pay order list screen and connects its views to GmePayOrdersViewModel.
 * initializeViewModel binds the view model, created through GmePayViewModelFactory with a
 * BaseUseCase for the current context, and wires the search box so each edit is written to
 * orderSearchWord. initializeEventObserver then listens to the view model's event stream to open
 * either the date range picker or the order detail screen. Picking a valid range stores both
 * formatted dates on the view model and asks its repository for orders with the filter flag set.
 * onRefresh, as a GmePayRefreshListener, reloads with empty dates and the flag cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_ORDER_ITEM
import com.galrorix.online.gmeremittance_native.base.SHOW_CALENDAR
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayOrdersBinding
import com.galrorix.online.gmeremittance_native.gmepay.GmePayRefreshListener
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.view.ActivityGmePayOrderDetail
import com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder

import unnamed.GmePayViewModelFactory

class FragmentGmePayOrders : BaseBindingFragment<FragmentGmePayOrdersBinding>(), GmePayRefreshListener {

    override fun getLayoutResId(): Int = R.layout.fragment_gme_pay_orders

    override fun initializeViewModel() {

        // Runs only while the fragment has a context, which is also used for the use case. Without
        // a context, no view model, lifecycle owner or search watcher is set up.
        context?.run {
            binding.apply {
                // initializeEventObserver reads this lifecycle owner, so it registers no observer
                // unless this block has run first.
                lifecycleOwner = this@FragmentGmePayOrders
                viewModel = ViewModelProvider(
                        this@FragmentGmePayOrders,
                        GmePayViewModelFactory(BaseUseCase(this@run))
                ).get(GmePayOrdersViewModel::class.java)


                initEditText()
            }
        }
    }

    override fun initializeEventObserver() {

        binding.lifecycleOwner?.run {

            // The observer follows the fragment lifecycle. It acts only when
            // getContentIfNotHandled returns a non-null value, and the switch then reads the same
            // value through peekContent.
            binding.viewModel?.event?.observe(this, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    event.getContentIfNotHandled()?.run {
                        when (event.peekContent()) {

                            // open the date filter
                            SHOW_CALENDAR -> {
                                binding.viewModel?.activityIdHandled()
                                promptCalendarPicker()
                            }

                            // open the order detail view
                            SELECT_GME_PAY_ORDER_ITEM -> {
                                binding.viewModel?.activityIdHandled()

                                // The detail activity receives the order number, order id and
                                // brand under these exact keys. Each extra is null if no view
                                // model is bound.
                                val detailPage = Intent(activity, ActivityGmePayOrderDetail::class.java)

                                detailPage.putExtra("orderDetailBundleKey",binding.viewModel?.selectOrderNumber)
                                detailPage.putExtra("ORDER_ID_DETAIL_BUNDLE_KEY", binding.viewModel?.selectOrderId)
                                detailPage.putExtra("ORDER_BRAND", binding.viewModel?.brandName)

                                startActivity(detailPage)
                            }
                        }
                    }
                }

            })
        }
    }

    private fun initEditText() {

        // Each edit writes the whole current text to orderSearchWord, not just the change. The
        // before and on-change callbacks do nothing.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                binding.viewModel?.run {
                    orderSearchWord?.value = s.toString()
                }
            }

            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun promptCalendarPicker() {

        // Builds a spinner date-range dialog bounded by a minimum date and today, with translated
        // titles and buttons. The callback keeps the chosen dates in its own fields until the
        // range is confirmed.
        val showDatePickerDialog = SpinnerDateRangePickerDialogBuilder()
                .context(context)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .showTitle(true)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle("${getString(R.string.from_text)} :")
                .setToTitle("${getString(R.string.to_text)} :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(object : DateRangePickerDialog.OnRangeDateSetListener {

                    private var startDate = ""
                    private var endDate = ""

                    override fun onFromDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {

                        // monthOfYear is zero-based, so it is shifted by one, and both month and
                        // day are zero-padded. For example, year 2019, monthOfYear 2 and
                        // dayOfMonth 5 give "2019-03-05".
                        startDate = "$year-${
                        if ((monthOfYear + 1) < 10)
                            "0" + (monthOfYear + 1)
                        else
                            (monthOfYear + 1)
                        }-${
                        if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                        }"

                        binding.viewModel?.fromOrderDate?.value = startDate
                    }

                    override fun onToDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {

                        // Uses the same year-month-day formatting as the from date, but stores the
                        // result as toOrderDate.
                        endDate = "$year-${
                        if ((monthOfYear + 1) < 10)
                            "0" + (monthOfYear + 1)
                        else
                            (monthOfYear + 1)
                        }-${
                        if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                        }"

                        binding.viewModel?.toOrderDate?.value = endDate
                    }

                    override fun onInvalidRangeSelected() {

                        showToastMessage(getString(R.string.invalid_date_range_selected))
                    }

                    // Only after a valid range is confirmed does the date container show and the
                    // repository fetch with the stored dates. Passing true keeps those dates on
                    // screen when results arrive. If a side was never picked, its field is still
                    // an empty string.
                    override fun onDateRangeReceivedSucess() {

                        binding.viewModel?.visibleDateContainer?.value = true

                        binding.viewModel?.repo?.getGmePayOrders(
                                startDate,
                                endDate,
                                true
                        )
                    }
                })
                .build()

        showDatePickerDialog.show()
    }

    /**
     * Does nothing until initialize is true. After that, it asks the view model for orders with
     * empty dates and the filter flag false.
     */
    override fun onRefresh() {
        if (initialize) {
            binding.viewModel?.getGmePayOrders(
                    "",
                    "",
                    false
            )
        }
    }
}
