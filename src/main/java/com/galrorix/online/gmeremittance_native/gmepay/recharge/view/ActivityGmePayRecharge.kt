/*
 * Runs the recharge screen: it binds a GmePayRechargeViewModel, attaches a currency-formatting
 * watcher to the amount field, and checks every edit against limits before it sets the button's
 * enabled state. Typed text goes from AmountTextWatcher into the view model's inputRealAmount and
 * inputAmount, and the result of validateSendAmount goes into isEnableBtn. Events from the view
 * model handle navigation: FINISH closes the activity, and SHOW_PURCHASE_DLG opens a confirmation
 * sheet whose confirm callback starts the recharge. When the screen is destroyed, the repository's
 * disposables are cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.view

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.widget.EditText
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.SHOW_PURCHASE_DLG
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayRechargeBinding
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog
import com.galrorix.online.gmeremittance_native.utils.Utils

class ActivityGmePayRecharge : BaseBindingActivityV2<ActivityGmePayRechargeBinding>() {




    /**
     * Assigned in initEditText, which onCreate calls after super.onCreate.
     */
    private lateinit var amountTextWatcher: AmountTextWatcher

    override fun getLayoutResId(): Int {
        return R.layout.activity_gme_pay_recharge
    }

    override fun initializeViewModel() {
        binding.setLifecycleOwner(this)
        // Other methods reach the view model only through binding.viewModel, so each of those
        // calls is null-safe.
        binding.viewModel = GmePayRechargeViewModel(BaseUseCase(this))
        showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEditText()
    }

    private fun initEditText() {
        val amountEditTextView = findViewById<GMEFormInputField>(R.id.amountFormInputField)
            .editTextView
        // Limits the keyboard to digits, and the currency watcher then adds the grouping commas.
        amountEditTextView.inputType =  InputType.TYPE_CLASS_NUMBER
        amountTextWatcher = AmountTextWatcher(
            findViewById<GMEFormInputField>(R.id.amountFormInputField)
                .editTextView
        )

        findViewById<GMEFormInputField>(R.id.amountFormInputField)
            .addTextWatchers(amountTextWatcher)
    }

    override fun initializeEventObserver() {
        // The observer is registered only when both the lifecycle owner and the view model are
        // non-null; if either is null, no events are handled.
        binding.lifecycleOwner?.let { it1 ->
            binding.viewModel?.let { it ->
                it.event?.observe(it1, object : Observer<Event<Int>>{
                    override fun onChanged(event: Event<Int>) {

                        // The switch runs only when contentIfNotHandled yields a value, and the
                        // event code is then read with peekContent.
                        event.contentIfNotHandled?.let {
                            // FINISH closes the screen, SHOW_PURCHASE_DLG asks for payment
                            // confirmation
                            when(event.peekContent()) {
                                FINISH ->{
                                    binding.viewModel?.activityIdHandled()
                                    finish()
                                }
                                SHOW_PURCHASE_DLG ->{

                                    binding.viewModel?.activityIdHandled()

                                    val confirmPaymentDialog =
                                        ConfirmRechargePaymentBottomSheetDialog.showConfirmationView(binding.viewModel?.paymentData,object : ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener{
                                            override fun onPaymentConfirmed() {

                                                // The recharge starts only after the user confirms
                                                // in the sheet, never straight from the event.
                                                binding.viewModel?.startRechargeProcess()

                                            }

                                        })

                                    confirmPaymentDialog.show(
                                        supportFragmentManager,
                                        ConfirmRechargePaymentBottomSheetDialog::class.java.simpleName
                                    )

                                }
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Returns true only when all three checks pass, and each failed check writes its own error
     * onto the amount field. The checks run in order: the wallet cap, then the minimum, then the
     * source balance.
     */
    fun validateSendAmount(rechargeAmount: String?): Boolean {

        val balance = Utils.removeCommaFromAmount(binding.viewModel?.originalAccountBalance)
        val commaRemovedAmount = Utils.removeCommaFromAmount(rechargeAmount)
        // This is the current GmePay wallet balance, while balance above is the selected account's
        // balance.
        val commaRemovedBalance = Utils.removeCommaFromAmount(binding.viewModel?.repo?.gateway?.customerGmePayBalance)

        val inputAmountDouble = if(commaRemovedAmount.isNotEmpty())commaRemovedAmount.toDouble() else 0.0
        val currentBalanceDouble = if (commaRemovedBalance.isNotEmpty())commaRemovedBalance.toDouble() else 0.0

        // Caps the wallet balance after recharge: a balance of 1,950,000 plus an input of 60,000
        // gives 2,010,000, which is over the limit and fails.
        if(currentBalanceDouble + inputAmountDouble > 2000000){

            findViewById<GMEFormInputField>(R.id.amountFormInputField)
                .updateErrorSafely(getString(R.string.gme_pay_max))
            return false
        }

        // Empty input becomes 0.0 and fails here with the minimum-amount message.
        if(inputAmountDouble<1000){
            findViewById<GMEFormInputField>(R.id.amountFormInputField)
                .updateErrorSafely(getString(R.string.more_than_1000_krw_text))
            return false
        }

        // If the balance is null or empty, the result is false. An amount above the balance fails,
        // for example 60,000 against 50,000. Otherwise the error is cleared and the result is
        // balanceVisible's value, and a null value falls through the elvis operator to false.
        return (balance?.let {
            if(it.isNotEmpty()) {
                if(it.toDouble()<inputAmountDouble){
                    findViewById<GMEFormInputField>(R.id.amountFormInputField)
                        .updateErrorSafely(getString(R.string.gme_pay_recharge_amount_max_current))
                    false
                }else{
                    findViewById<GMEFormInputField>(R.id.amountFormInputField)
                        .updateErrorSafely("")
                    binding.viewModel?.balanceVisible?.value
                }
            }else
                false
        } ?: run {
            false
        })

    }

    inner class AmountTextWatcher(editText: EditText) :
        CurrencyFormatterTextWatcher(editText) {
        /**
         * Runs after the superclass has reformatted the text, so the text read here already has
         * its commas.
         */
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            val inputText =
                "" + findViewById<GMEFormInputField>(R.id.amountFormInputField)
                    .editTextView.text
            // Keeps both forms of the amount: the formatted text with commas here, and the
            // comma-free text in inputAmount below.
            binding.viewModel?.inputRealAmount = inputText
            // Validation runs on every text change, so the button state always follows the latest
            // input.
            binding.viewModel?.isEnableBtn?.value = validateSendAmount(inputText)
            binding.viewModel?.inputAmount= Utils.removeCommaFromAmount(inputText)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the repository's pending subscriptions when the screen goes away.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
