/*
 * Hosts the international top-up history screen. initializeViewModel gets a TopUpHistoryViewModel
 * through InternationalTopUpFactory and attaches it to the binding. initializeEventObserver then
 * routes the view model's integer events to a date-range picker, to finishing the activity or to
 * the receipt screen. Typed search text is pushed into the view model's searchWord, and a
 * confirmed date range writes fromDate and toDate and asks the repo for that range. refresh hides
 * the date row and reloads with its listener, and progress and network errors are handed to a
 * BaseUseCase built from the constructor's context.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.SHOW_CALENDAR
import com.galrorix.online.gmeremittance_native.base.START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter
import com.galrorix.online.gmeremittance_native.databinding.FragmentInternationalTopUpHistoryBinding
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel
import com.galrorix.online.gmeremittance_native.topup.international.view.ActivityInternationalTopUpReceipt
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.InternationalTopUpFactory
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.UseCaseInternationalTopUp
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder

class FragmentInternationalTopUpHistory(context: Context) : BaseBindingFragment<FragmentInternationalTopUpHistoryBinding>() {

    // built from the context handed to the constructor
    val useCase by lazy { BaseUseCase(context) }

    override fun initializeViewModel() {
        // Does nothing while the fragment has no context. Setting lifecycleOwner here is what lets
        // initializeEventObserver register its observer, so this must run first.
        context?.let { context ->
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(
                    this,
                    InternationalTopUpFactory(UseCaseInternationalTopUp(context))
            ).get(TopUpHistoryViewModel::class.java)
        }
    }

    fun refresh(listener: RefreshFinishedListener) {
        // Hides the date-range row that a range pick shows, then reloads; unlike the picker path,
        // this call passes the listener along instead of null.
        if (view!!.findViewById<LinearLayout>(R.id.dateContainer).visibility == View.VISIBLE) {
            view!!.findViewById<LinearLayout>(R.id.dateContainer).visibility = View.GONE
        }
        binding.viewModel?.repo?.getHistoryList(listener, "", "")
    }

    override fun initializeEventObserver() {
        initEditText()
        // Runs only if binding.lifecycleOwner is already set, which initializeViewModel does;
        // otherwise no events are observed at all.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event
                    ?.observe(lifecycleOwner,
                            Observer<Event<Int>> { event ->
                                event.getContentIfNotHandled()?.let {
                                    // Reached only when getContentIfNotHandled gave content; the
                                    // switch then reads the same value through peekContent, and
                                    // each branch calls activityIdHandled before acting.
                                    when (event.peekContent()) {
                                        SHOW_CALENDAR -> {
                                            binding.viewModel?.activityIdHandled()
                                            promptCalendarPicker()
                                        }
                                        FINISH -> {
                                            binding.viewModel?.activityIdHandled()
                                            activity?.finish()
                                        }
                                        START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY -> {
                                            binding.viewModel?.activityIdHandled()
                                            // Opens the receipt for the selected history row,
                                            // keyed by its controlNo; if no row is selected, the
                                            // extra is null.
                                            val intent = Intent(context, ActivityInternationalTopUpReceipt::class.java)
                                            intent.putExtra(
                                                    "put_extra_transfer_id",
                                                    binding.viewModel?.selectHistoryData?.value?.controlNo
                                            )
                                            context?.startActivity(intent)
                                        }
                                    }
                                }
                            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_international_top_up_history
    }

    override fun hideProgress() {
        useCase.showGMEProgress(false)
    }

    override fun showNetworkErrorDlg(code: Int, exceptionMsg: String?) {
        useCase.showNetworkErrorDlg(code, exceptionMsg)
    }


    /**
     * showProgress passes true to showGMEProgress and hideProgress passes false.
     */
    override fun showProgress() {
        useCase.showGMEProgress(true)
    }


    private fun initEditText() {
        // An empty array replaces any input filters on the field, such as a length limit from the
        // layout, so the search text is not capped.
        binding.searchEditText.filters = arrayOf<InputFilter>()
        binding.searchEditText.addTextChangedListener(SearchTextChangeListener())
    }

    private fun promptCalendarPicker() {
        // Picking dates only writes the view model's from and to dates; the list is fetched once
        // onDateRangeReceivedSucess fires.
        SpinnerDateRangePickerDialogBuilder()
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
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text) + " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(object : DateRangePickerDialog.OnRangeDateSetListener {
                    // Kept on the callback object so the success callback can send both ends of
                    // the range chosen in the same dialog.
                    private var startDate: String = ""
                    private var endDate: String = ""
                    override fun onFromDateSet(
                            datePicker: DatePicker,
                            year: Int,
                            monthOfYear: Int,
                            dayOfMonth: Int
                    ) {
                        // Builds yyyy-MM-dd by hand. monthOfYear is zero-based, so it is raised by
                        // one, and both month and day are zero-padded: monthOfYear 8 with day 7
                        // gives year-09-07.
                        startDate = year.toString() + "-" + (if (monthOfYear + 1 < 10)
                            "0" + (monthOfYear + 1).toString() else
                            (monthOfYear + 1).toString()) + "-" + (if (dayOfMonth < 10)
                            "0" + dayOfMonth.toString() else dayOfMonth.toString())
                        binding.viewModel?.fromDate?.value = startDate
                    }

                    override fun onToDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        // Same formatting as the from date; the value is kept for the range
                        // request and published as toDate.
                        endDate = year.toString() + "-" + (if (monthOfYear + 1 < 10)
                            "0" + (monthOfYear + 1).toString() else
                            (monthOfYear + 1).toString()) + "-" + (if (dayOfMonth < 10)
                            "0" + dayOfMonth.toString() else dayOfMonth.toString())
                        binding.viewModel?.toDate?.value = endDate
                    }

                    override fun onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected))
                    }

                    override fun onDateRangeReceivedSucess() {
                        // Shows the date row so the chosen range stays visible; refresh hides it
                        // again.
                        if (view!!.findViewById<LinearLayout>(R.id.dateContainer).visibility != View.VISIBLE) {
                            view!!.findViewById<LinearLayout>(R.id.dateContainer).visibility = View.VISIBLE
                        }
                        // Passes no listener, unlike refresh, together with the two dates built
                        // above.
                        binding.viewModel?.repo?.getHistoryList(null, startDate, endDate)

                    }
                })
                .build()
                .show()
    }


    /**
     * Every text change, including clearing the field, sends the whole current text to searchWord.
     */
    inner class SearchTextChangeListener() : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            binding.viewModel?.searchWord?.value = s.toString()
        }
    }
}
