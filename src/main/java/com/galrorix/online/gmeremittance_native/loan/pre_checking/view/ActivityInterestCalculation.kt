/*
 * Collects a loan amount, an interest rate and a repayment period, checks them against fixed
 * ranges, and starts a result screen with the parsed values. Text watchers on the three fields
 * copy each edit into the view model and into a matching dummy field, toggle a unit suffix, and
 * rerun one shared validity check. That check sets calculationEnable and the three error values.
 * Events from the view model then start the result screen, close the activity or reset the form.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.CALCULATION
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.TITLE_ACTION
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.databinding.ActivityInterestCalculationBinding
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources

/**
 * The layout binding exposes the loanAmount, rates and period inputs, their dummy mirrors, the
 * krw, percent and month suffix views, and the viewModel variable.
 */
class ActivityInterestCalculation : BaseBindingActivityV2<ActivityInterestCalculationBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_interest_calculation
    }

    /**
     * Runs only when the base class's context is non-null. Setting lifecycleOwner here is what
     * later lets initializeEventObserver subscribe at all.
     */
    override fun initializeViewModel() {
        context?.run {
            binding.lifecycleOwner = this@ActivityInterestCalculation
            val viewModel: InterestCalculationViewModel =
                InterestCalculationViewModel()
            binding.viewModel = viewModel
            // Called after binding.viewModel is assigned, because every watcher attached here
            // writes through binding.viewModel and would silently do nothing if it were still
            // null.
            initEditText()
        }
    }

    private fun initEditText(){
        // The amount field uses the currency-formatting watcher subclass below, so its text can
        // contain thousands separators, which later code strips before parsing.
        binding.loanAmount.addTextChangedListener(AmountTextWatcher(binding.loanAmount))
        binding.loanAmount.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 5 is the value of EditorInfo.IME_ACTION_NEXT, so pressing Next on the keyboard
                // moves focus to the rate field with the cursor at the end of its text.
                if(actionId == 5){
                    binding.rates.requestFocus()
                    binding.rates.setSelection(binding.rates.text?.length!!)
                }
                // Returning true consumes every editor action on this field, not just Next.
                return true
            }
        })
        binding.rates.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the percent suffix only while the rate field has text.
                if(s.toString().length > 0){
                    binding.percent.visibility = View.VISIBLE
                }else{
                    binding.percent.visibility = View.GONE
                }
                // The rate is stored as typed, so "5" stays "5" here and is only turned into a
                // number when the result screen is started.
                binding.viewModel?.inputRates?.value = s.toString()
                binding.dummyRates.setText(s.toString())
                // Revalidates all three fields on each rate edit, so an error on any field can
                // change as soon as this one does.
                binding.viewModel?.inputRates?.value?.let {
                    binding.viewModel?.calculationEnable?.value = checkValidity(it)
                }
            }

        })
        binding.rates.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if(actionId == 5){
                    binding.period.requestFocus()
                    binding.period.setSelection(binding.period.text?.length!!)
                }
                return true
            }
        })
        binding.period.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().length > 0){
                    binding.month.visibility = View.VISIBLE
                }else{
                    binding.month.visibility = View.GONE
                }
                // The period and rate watchers follow the same steps, with the month suffix in
                // place of the percent suffix.
                binding.viewModel?.inputPeriod?.value = s.toString()
                binding.dummyPeriod.setText(s.toString())
                (binding.viewModel?.inputPeriod?.value)?.let {
                    binding.viewModel?.calculationEnable?.value = checkValidity(it)
                }
            }

        })
    }


    /**
     * Needs initializeViewModel to have run first; otherwise lifecycleOwner is null and no
     * observer is registered.
     */
    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let {
            binding.viewModel?.event?.observe(it, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    // contentIfNotHandled admits each event only once, so a replayed value after a
                    // configuration change does not repeat navigation; peekContent then reads the
                    // same id for the switch.
                    event.contentIfNotHandled?.let {
                        when (event.peekContent()) {
                            // show the calculation result
                            CALCULATION -> {
                                binding.viewModel?.activityIdHandled()
                                startActivity(
                                    Intent(
                                        this@ActivityInterestCalculation,
                                        ActivityInterestCalculationResult::class.java
                                    )
                                        .putExtra(
                                            "PUT_EXTRA_INTEREST_CALCULATION", CalculationData(
                                                binding.viewModel?.inputAmount?.value?.replace(",","")?.toDouble()!!,
                                                "${binding.viewModel?.inputAmount?.value} ${getString(R.string.krw_text)}",
                                                binding.viewModel?.inputPeriod?.value?.toDouble()!!,
                                                "${binding.viewModel?.inputPeriod?.value} ${getString(
                                                    R.string.month_text)}",
                                                binding.viewModel?.inputRates?.value?.toDouble()!!,
                                                "${binding.viewModel?.inputRates?.value?.toDouble()} ${getString(R.string.percent)}"
                                            )
                                        )
                                )

                            }
                            // back press
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }

                            // reset the page
                            TITLE_ACTION->{
                                binding.viewModel?.activityIdHandled()
                                // Clearing a field that has text fires its watcher, which reruns
                                // checkValidity and sets "empty" errors.
                                binding.loanAmount.text?.clear()
                                binding.dummyLoanAmount.text?.clear()
                                binding.rates.text?.clear()
                                binding.dummyRates.text?.clear()
                                binding.period.text?.clear()
                                binding.dummyPeriod.text?.clear()
                                // These errors are therefore blanked only after all six fields are
                                // cleared; doing it earlier would leave the empty-field messages
                                // showing on a freshly reset form.
                                binding.viewModel?.inputAmountError?.value = ""
                                binding.viewModel?.inputRateError?.value = ""
                                binding.viewModel?.inputPeriodError?.value = ""
                            }

                        }
                    }
                }
            })

        }
    }

    /**
     * Reads all three fields directly from the views rather than using inputValue, so the result
     * depends on the whole form, not just the field that changed.
     */
    private fun checkValidity(inputValue : String): Boolean{
        var result = false
        // Commas are stripped so formatted text like "2,000,000" parses as 2000000.0.
        val inputAmount : String = binding.loanAmount.text.toString().replace(",","")
        val inputRate : String = binding.rates.text.toString()
        val inputPeriod : String = binding.period.text.toString()


        // Valid means amount between 2,000,000 and 100,000,000, rate between 1 and 100, and period
        // between 1 and 60 months, all bounds inclusive. For example, 5,000,000 at 3.5 over 12
        // passes and clears all three errors.
        if(inputAmount.isNotEmpty() && inputRate.isNotEmpty() && inputPeriod.isNotEmpty() && inputAmount.toDouble() >= 2000000.0 && inputAmount.toDouble() <= 100000000.0
            && inputRate.toDouble() >= 1.0 && inputRate.toDouble() <= 100.0
            && inputPeriod.toDouble() >= 1.0 && inputPeriod.toDouble() <= 60.0){
            result = true
            binding.viewModel?.inputAmountError?.value = ""
            binding.viewModel?.inputRateError?.value = ""
            binding.viewModel?.inputPeriodError?.value = ""
        }
        else{

            // Once any field fails, each field gets its own message or an empty string
            // independently. For example, amount 5,000,000, rate 0.5 and period 61 leave the
            // amount error blank, give the rate the below-range message and give the period the
            // over-60 message.
            if(inputAmount.isEmpty()){
                binding.viewModel?.inputAmountError?.value = getString(R.string.loan_empty_error)
            }
            else{

                // Values above the upper bound are tested before values below the lower bound;
                // equal-to-bound values fall through to the blank-error branch.
                if(inputAmount.toDouble() > 100000000.0){
                    binding.viewModel?.inputAmountError?.value = getLokaliseResources(this,"more_than_100_mill")
                }else{
                    if(inputAmount.toDouble() < 2000000.0){
                        binding.viewModel?.inputAmountError?.value = getLokaliseResources(this,"less_than_200_mill")
                    }
                    else{
                        binding.viewModel?.inputAmountError?.value = ""
                    }

                }
            }

            if(inputRate.isEmpty()){
                binding.viewModel?.inputRateError?.value = getLokaliseResources(this,"interest_rate_empty_error")
            }
            else{

                // The rate branch mirrors the amount branch with bounds 100 and 1.
                if(inputRate.toDouble() > 100.0){
                    binding.viewModel?.inputRateError?.value = getLokaliseResources(this,"more_than_100")
                }
                else{

                    if(inputRate.toDouble() < 1.0){
                        binding.viewModel?.inputRateError?.value = getLokaliseResources(this,"more_than_1")
                    }

                    else{
                        binding.viewModel?.inputRateError?.value = ""
                    }
                }
            }

            // The period branch mirrors the others with bounds 60 and 1, and its messages come
            // from getLokaliseResources by key.
            if(inputPeriod.isEmpty()){
                binding.viewModel?.inputPeriodError?.value = getLokaliseResources(this,"repayment_period_empty_error")
            }
            else{

                if(inputPeriod.toDouble() > 60.0){
                    binding.viewModel?.inputPeriodError?.value = getLokaliseResources(this,"more_than_60")
                }
                else{

                    if(inputPeriod.toDouble() < 1.0){
                        binding.viewModel?.inputPeriodError?.value = getLokaliseResources(this,"more_than_1_month")
                    }

                    else{
                        binding.viewModel?.inputPeriodError?.value = ""
                    }
                }
            }


        }


        // The result becomes calculationEnable in every caller.
        return result
    }
    /**
     * An inner class, so it can reach the activity's binding and checkValidity.
     */
    inner class AmountTextWatcher(editText: EditText): CurrencyFormatterTextWatcher(editText) {

        override fun afterTextChanged(editable: Editable) {
            // Runs the parent's handling first, then reads binding.loanAmount.text, so the view
            // model receives whatever text that call left in the field.
            super.afterTextChanged(editable)
            if(editable.toString().length > 0){
                binding.krw.visibility = View.VISIBLE
            }else{
                binding.krw.visibility = View.GONE
            }

            binding.viewModel?.inputAmount?.value = "${binding.loanAmount.text}"
            binding.dummyLoanAmount.setText(binding.viewModel?.inputAmount?.value)
            // The amount edit ends with the same full-form revalidation as the other two fields.
            binding.viewModel?.inputAmount?.value?.let {
                binding.viewModel?.calculationEnable?.value = checkValidity(it)
            }
        }

    }
}
