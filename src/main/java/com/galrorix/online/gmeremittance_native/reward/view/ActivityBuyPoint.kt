/*
 * Lets the user enter a points amount, checks it on every edit and feeds the result to the view
 * model. initEditText gives the amount field a number keyboard and attaches an AmountTextWatcher.
 * After each change the watcher runs validateSendAmount on the field's text. It then sets the view
 * model's isEnableBtn from that result and stores the output of Utils.removeCommaFromAmount as
 * inputAmount. The view model is built with a BuyPointUseCase that holds this activity, and its
 * compositeDisposable is cleared in onDestroy.
 */
package com.galrorix.online.gmeremittance_native.reward.view

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivity
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.databinding.ActivityBuyPointBinding
import com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel
import com.galrorix.online.gmeremittance_native.utils.Utils

class ActivityBuyPoint : BaseBindingActivity<ActivityBuyPointBinding>() {
    private lateinit var amountTextWatcher: AmountTextWatcher

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        // The use case gets this activity as its context, because it later casts that context to
        // FragmentActivity to show a bottom sheet.
        val vm = ActivityBuyPointViewModel(BuyPointUseCase(this@ActivityBuyPoint))
        binding.viewModel = vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEditText()
    }

    private fun initEditText() {
        val amountFormInputField: GMEFormInputField = findViewById(R.id.amountFormInputField)
        // Number input limits the keyboard to digits; any commas in the field come from the
        // formatting watcher, not from the user.
        amountFormInputField.getEditTextView().inputType = InputType.TYPE_CLASS_NUMBER
        amountTextWatcher = AmountTextWatcher(findViewById<GMEFormInputField>(R.id.amountFormInputField).editTextView)
        findViewById<GMEFormInputField>(R.id.amountFormInputField).addTextWatchers(amountTextWatcher)
    }

    override fun setTitle() {
        findViewById<GmeTextView>(R.id.toolbar_title).text = getString(R.string.buy_point_title_text)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    /** Checks that the entered amount lies between 1,000 and 1,000,000 points and shows the matching error. */
    fun validateSendAmount(sendAmount: String?): Boolean {
        var sendAmountRemoveComma = Utils.removeCommaFromAmount(sendAmount)

        // If the stripped text is empty, such as a cleared field, it counts as 0.0, so it fails
        // the lower bound and the button stays disabled.
        val amtnum: Double = if (sendAmountRemoveComma.isNotEmpty()) sendAmountRemoveComma.toDouble() else 0.0

        // Both limits are inclusive: 999 and 1,000,001 fail, while 1,000 and 1,000,000 pass.
        if (amtnum < 1000) {
            findViewById<GMEFormInputField>(R.id.amountFormInputField).updateErrorSafely(getString(R.string.more_than_1000_points_text))
            return false
        } else if (amtnum > 1000000) {
            findViewById<GMEFormInputField>(R.id.amountFormInputField).updateErrorSafely(getString(R.string.less_than_1000000_points_text))
            return false
        }
        // An empty message is set on success so that an error from an earlier edit does not stay
        // on screen.
        findViewById<GMEFormInputField>(R.id.amountFormInputField).updateErrorSafely("")
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls skip the clear when no view model has been bound.
        binding.viewModel?.compositeDisposable?.clear()
    }

    /**
     * It is an inner class so it can reach findViewById, binding and validateSendAmount on the
     * enclosing activity.
     */
    inner class AmountTextWatcher(editText: EditText) : CurrencyFormatterTextWatcher(editText) {
        override fun afterTextChanged(editable: Editable) {
            // The base watcher's handling runs first, so the text read below reflects any change
            // it made to the field.
            super.afterTextChanged(editable)
            // Concatenating with "" turns the field's Editable into a String, and the text is read
            // from the field itself rather than from the editable parameter.
            val textAmount: String = "" + findViewById<GMEFormInputField>(R.id.amountFormInputField).getEditTextView().getText()
           // Validation also updates the field's error message, so the button state and the
           // message always change together.
           binding.viewModel?.isEnableBtn?.value =  validateSendAmount(textAmount)
            binding.viewModel?.inputAmount = Utils.removeCommaFromAmount(textAmount)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_buy_point
    }
}
