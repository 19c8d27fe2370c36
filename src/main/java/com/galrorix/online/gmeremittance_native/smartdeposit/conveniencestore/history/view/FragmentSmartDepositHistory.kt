/*
 * Shows a list of convenience-store smart deposit history entries that can be filtered by a date
 * range and a numeric search word. The view model is created through a factory and bound to the
 * layout, and `repo.getHistory` reloads the list at three points: on first observer setup, on
 * every resume, and after a valid range is picked. One-shot `Event<Int>` codes from the view model
 * make the fragment finish, open the date-range dialog or start the receipt screen. The picker
 * callbacks write both an unpadded request date and a zero-padded display date into the view
 * model, and the query uses the unpadded value.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view

import android.content.Intent
import android.text.Editable
import android.text.InputType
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
import com.galrorix.online.gmeremittance_native.base.START_SMART_DEPOSIT_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter
import com.galrorix.online.gmeremittance_native.databinding.FragmentSmartDepositHistoryBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view.ActivityDepositMoneyConvenienceStoreReceipt
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder
import unnamed.ConvenienceStoreDepositFactory

class FragmentSmartDepositHistory : BaseBindingFragment<FragmentSmartDepositHistoryBinding>(){

    override fun getLayoutResId(): Int {
        return R.layout.fragment_smart_deposit_history
    }

    /**
     * Created on first access and used only by the progress and network-error overrides; the
     * view-model factory gets its own `BaseUseCase` instead.
     */
    val useCase: BaseUseCase by lazy { BaseUseCase(context) }

    /**
     * Runs only when the fragment is attached to a context, so `binding.viewModel` stays null
     * otherwise and every later `?.` call becomes a no-op.
     */
    override fun initializeViewModel() {
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(this, ConvenienceStoreDepositFactory(BaseUseCase(it))).get(ConvenienceStoreDepositViewModel::class.java)
        }
    }

    /**
     * The `!!` assertions require `fromDate` and `toDate` to be set by the time the fragment
     * resumes, whenever a view model is bound.
     */
    override fun onResume() {
        super.onResume()
        binding.viewModel?.repo?.getHistory(binding.viewModel!!.fromDate!!, binding.viewModel!!.toDate!!)
    }

    /**
     * The search field is configured before observing so that typing updates `searchWord` from the
     * start.
     */
    override fun initializeEventObserver() {
        initEditText()
        binding.lifecycleOwner?.let { binding.viewModel?.event?.observe(it, object : Observer<Event<Int>> {
            override fun onChanged(event: Event<Int>) {
                // `getContentIfNotHandled` yields null once the event was consumed, so a
                // re-delivered value after re-subscription does not repeat navigation;
                // `peekContent` then reads the code.
                event.getContentIfNotHandled()?.let {
                    val currentEvent = event.peekContent()
                    when (currentEvent) {
                        // Each branch calls `activityIdHandled` before acting, letting the view
                        // model reset its own state first.
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            activity?.finish()
                        }
                        SHOW_CALENDAR -> {
                            binding.viewModel?.activityIdHandled()
                            promptCalendarPicker()
                        }
                        START_SMART_DEPOSIT_RECEIPT_ACTIVITY -> {
                            binding.viewModel?.activityIdHandled()
                            val intent = Intent(context, ActivityDepositMoneyConvenienceStoreReceipt::class.java)
                            // The transfer number comes from the currently selected history row
                            // and may be null if `selectHistoryData` holds no value.
                            intent.putExtra("put_extra_transfer_id", binding.viewModel?.selectHistoryData?.value?.transferNumber)
                            context?.startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }
        }) }
        // This first request passes empty strings for both bounds, unlike `onResume` and the
        // picker callback, which pass the stored dates.
        binding.viewModel?.repo?.getHistory("", "")
    }

    private fun initEditText() {
        val editText = binding.searchEditText
        // An empty filter array replaces any input filters already set on the field.
        editText.setFilters(arrayOfNulls(0))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.searchEditText.addTextChangedListener(SearchTextChangeListener())
    }

    inner class SearchTextChangeListener : TextWatcherAdapter() {
        /**
         * Every edit pushes the whole current text, not just the change, into `searchWord`.
         */
        override fun afterTextChanged(s: Editable) {
            binding.viewModel?.searchWord?.value = s.toString()
        }
    }

    private fun promptCalendarPicker() {

        // The picker's maximum is the current date, and its title and button labels come from
        // string resources.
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
                .setPositiveButtonText(getString(R.string.search_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(object : DateRangePickerDialog.OnRangeDateSetListener {
                    override fun onFromDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        // `monthOfYear` is zero-based, hence the `+ 1`; for example, month 2 and
                        // day 5 display as 03 and 05, while the stored `fromDate` keeps 3 and 5.
                        var dayOfMonth1 = dayOfMonth.toString()
                        var monthOfYear1 = (monthOfYear + 1).toString()

                        // zero-pad single digit month and day for display
                        if(monthOfYear1.trim({ it <= ' ' }).length == 1){
                            monthOfYear1 = "0$monthOfYear1"
                        }
                        if(dayOfMonth1.trim({ it <= ' ' }).length == 1){
                            dayOfMonth1 = "0$dayOfMonth1"
                        }

                        val fromDate = year.toString() + "-" + monthOfYear1 + "-" + dayOfMonth1
                        // This stored form has no padding and is what `getHistory` receives; the
                        // padded string only feeds `showingFromDate`.
                        binding.viewModel?.fromDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                        binding.viewModel?.showingFromDate?.value = fromDate
                    }

                    override fun onToDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        var dayOfMonth1 = dayOfMonth.toString()
                        var monthOfYear1 = (monthOfYear + 1).toString()

                        // zero-pad single digit month and day for display
                        if(monthOfYear1.trim({ it <= ' ' }).length == 1){
                            monthOfYear1 = "0$monthOfYear1"
                        }
                        if(dayOfMonth1.trim({ it <= ' ' }).length == 1){
                            dayOfMonth1 = "0$dayOfMonth1"
                        }

                        val fromDate = year.toString() + "-" + monthOfYear1 + "-" + dayOfMonth1
                        // The to-date follows the same rule, unpadded in `toDate`; the local named
                        // `fromDate` holds the padded to-date shown through `showingToDate`.
                        binding.viewModel?.toDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                        binding.viewModel?.showingToDate?.value = fromDate
                    }

                    override fun onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected))
                    }

                    // Reveals the date row on the first successful pick, then reloads history with
                    // the just-stored bounds.
                    override fun onDateRangeReceivedSucess() {
                        if (requireView().findViewById<LinearLayout>(R.id.dateContainer).visibility != View.VISIBLE) {
                            requireView().findViewById<LinearLayout>(R.id.dateContainer).setVisibility(View.VISIBLE)
                        }
                        binding.viewModel?.repo?.getHistory(binding.viewModel!!.fromDate!!, binding.viewModel!!.toDate!!)
                    }
                })
                .build()
                .show()
    }

    /**
     * Progress and network-error display are delegated to the lazily created `useCase`.
     */
    override fun hideProgress() {
        useCase.showGMEProgress(false)
    }

    override fun showProgress() {
        useCase.showGMEProgress(true)
    }


    override fun showNetworkErrorDlg(code: Int, exceptionMsg: String?) {
        useCase.showNetworkErrorDlg(code, exceptionMsg)
    }

}
