/*
 * Refund screen where the user types an amount that is checked on each edit. The screen closes
 * when the view model emits FINISH. initializeViewModel binds a new GmePayRefundViewModel, built
 * around a BaseUseCase of this activity, to the layout before attaching the amount watcher. Each
 * edit stores the raw text in inputAmount and sets isEnableBtn from validateAmount. validateAmount
 * also publishes the matching message to inputCheckErrorMsg. On destroy, the repository's pending
 * subscriptions are cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.refund.view

import android.text.Editable
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayRefundBinding
import com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel
import com.galrorix.online.gmeremittance_native.utils.Utils

class ActivityGmePayRefund : BaseBindingActivityV2<ActivityGmePayRefundBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_gme_pay_refund
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = GmePayRefundViewModel(BaseUseCase(this))
        setRefundEditText()
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer { event ->
                event.contentIfNotHandled?.let {
                    // Only the event value FINISH closes the screen; other values are consumed and
                    // ignored here.
                    if (event.peekContent() == FINISH) {
                        binding.viewModel?.activityIdHandled()
                        finish()
                    }
                }
            })
        }
    }

    private fun setRefundEditText() {
        binding.refundAmountEdTxt.addTextChangedListener(object : CurrencyFormatterTextWatcher(binding.refundAmountEdTxt) {
            override fun afterTextChanged(p0: Editable?) {
                binding.viewModel?.inputAmount = p0.toString()
                // The button state follows validation; validateAmount also writes the error
                // message as a side effect.
                binding.viewModel?.isEnableBtn?.value = validateAmount(p0.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Rules are checked in order and the first failure sets its message and returns false. For
     * example, "150" passes the 100 minimum and the 2,000,000 maximum, but 150 rem 100 = 50, so it
     * gets the basis message. "2000" with a balance of "1500" gets the current-balance message.
     */
    private fun validateAmount(amount: String?): Boolean {
        if (amount == null) {
            binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_amount_empty_msg)
            return false
        }
        if (amount.isEmpty()) {
            binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_amount_empty_msg)
            return false
        } else {
            val refundAmount: Double = Utils.formatCurrencyForComparision(amount)
            val currentBalanceAmount = binding.viewModel?.currentBalance?.value

            return when {
                refundAmount < 100 -> {
                    binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_amount_minimum)
                    false
                }
                refundAmount > 2000000 -> {
                    binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_amount_max)
                    false
                }
                !(refundAmount.rem(100.0)).equals(0.0) -> {
                    binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_basis_text)
                    false
                }
                // With no balance value, the amount is rejected but inputCheckErrorMsg keeps its
                // previous text.
                currentBalanceAmount == null -> false
                // An empty balance string skips the balance comparison, so the amount is accepted.
                !currentBalanceAmount.isEmpty() && currentBalanceAmount.toDouble() < refundAmount -> {
                    binding.viewModel?.inputCheckErrorMsg?.value = getString(R.string.gme_pay_refund_amount_max_current)
                    false
                }
                else -> {
                    // Clearing the message on success removes any earlier error text.
                    binding.viewModel?.inputCheckErrorMsg?.value = ""
                    true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // RxJava clear() drops subscriptions but leaves the container reusable; the view model's
        // onCleared disposes it permanently.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
