/*
 * Lets the user enter a deposit amount in a main field and in a guide overlay field, and reacts to
 * events the view model raises. Each field has its own text watcher, which copies the field's text
 * into the view model's LiveData and runs its own bounds check; that check shows or hides the
 * error text and its result enables the matching apply button. Event ids arrive through one
 * observer and each branch clears the id before acting. The view model flag justApplyJustCompleted
 * and the visibility of the two guide overlays decide whether the caller gets RESULT_OK with the
 * just-applied extra.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.ACTIVITY_RESULT_DEPOSIT_GUIDE
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.SHOW_APPLY_DEPOSIT_COMPLETE
import com.galrorix.online.gmeremittance_native.base.SHOW_KEY_PAD
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityApplyDepositBinding
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.usecase.ApplyDepositUseCase
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel
import com.galrorix.online.gmeremittance_native.extensions.hideKeyPad
import com.galrorix.online.gmeremittance_native.extensions.showKeyPad
import com.galrorix.online.gmeremittance_native.utils.Utils

class ActivityApplyDeposit:BaseBindingActivityV2<ActivityApplyDepositBinding>(){

    /**
     * Null or empty input shows the empty message. Otherwise commas are stripped and the text is
     * parsed as a Double: above 6,500,000 fails, below 10,000 fails, and anything else hides the
     * error and clears the message. For example, "6,500,000" becomes 6500000.0, which is not
     * greater than the limit, so it passes, while "9,999" fails the lower bound.
     */
    internal fun checkValidity(inputValue:String?):Boolean{
        if(inputValue!=null){
            if(inputValue.isEmpty()){
                binding.inputError.visibility = View.VISIBLE
                binding.viewModel?.inputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_empty)
                return false
            }
            else {
                val amount = Utils.removeCommaFromAmount(inputValue).toDouble()
                return if(amount>6500000){
                    binding.inputError.visibility = View.VISIBLE
                    binding.viewModel?.inputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_more_than)
                    false
                } else{
                    if(amount<10000.0){
                        binding.inputError.visibility = View.VISIBLE
                        binding.viewModel?.inputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_less_than)
                        false
                    }else{
                        binding.inputError.visibility = View.GONE
                        binding.viewModel?.inputAmountErrorMsg?.value = ""
                        true
                    }
                }
            }
        }else{
            binding.inputError.visibility = View.VISIBLE
            binding.viewModel?.inputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_empty)
            return false
        }
    }

    /**
     * Applies the same bounds as checkValidity but writes to the guide error view and message. For
     * null input only the message is set; the guide error view's visibility is left as it was.
     */
    private fun guideCheckValidity(inputValue:String?):Boolean{
        if(inputValue != null){
            if(inputValue.isEmpty()){
                binding.guideInputError.visibility = View.VISIBLE
                binding.viewModel?.guideInputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_empty)
                return false
            }
            else {
                val amount = Utils.removeCommaFromAmount(inputValue).toDouble()
                return if(amount>6500000){
                    binding.guideInputError.visibility = View.VISIBLE
                    binding.viewModel?.guideInputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_more_than)
                    false
                } else{
                    if(amount<10000.0){
                        binding.guideInputError.visibility = View.VISIBLE
                        binding.viewModel?.guideInputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_less_than)
                        false
                    }else{
                        binding.guideInputError.visibility = View.GONE
                        binding.viewModel?.guideInputAmountErrorMsg?.value = ""
                        true
                    }
                }
            }
        }else{
            binding.viewModel?.guideInputAmountErrorMsg?.value = getString(R.string.apply_deposit_input_empty)
            return false
        }
    }

    /**
     * super.afterTextChanged runs first and the field text is read afterwards, so the text stored
     * in inputAmount is whatever the base watcher leaves in the field. The validation result
     * drives applyBtnEnable.
     */
    inner class AmountTextWatcher(editText:EditText):CurrencyFormatterTextWatcher(editText){
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            binding.viewModel?.inputAmount?.value = binding.amountFormInputField.text.toString()
            binding.viewModel?.inputAmount?.value?.let {
                binding.viewModel?.applyBtnEnable?.value = checkValidity(it)
            }
        }
    }

    /**
     * This is the guide-field counterpart of AmountTextWatcher; it feeds guideInputAmount and
     * guideApplyBtnEnable through guideCheckValidity.
     */
    inner class GuideAmountTextWatcher(editText: EditText):CurrencyFormatterTextWatcher(editText){
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            binding.viewModel?.guideInputAmount?.value = binding.guideAmountFormInputField.text.toString()
            binding.viewModel?.guideInputAmount?.value?.let {
                binding.viewModel?.guideApplyBtnEnable?.value = guideCheckValidity(it)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_apply_deposit

    /**
     * The lifecycle owner set here is what initializeEventObserver reads; if this returns early on
     * a null context, no observer is registered. The view model is built with a use case bound to
     * this activity, and the watchers are attached only after the profile request has been issued.
     */
    override fun initializeViewModel() {
        if(context == null) return
        binding.lifecycleOwner = this
        binding.viewModel = ApplyDepositViewModel(useCase = ApplyDepositUseCase(this))
        binding.viewModel?.getUserProfile()
        initUI()
    }

    override fun onBackPressed() {
        // The !! throws if there is no view model. When nothing was just applied and either guide
        // overlay is visible, the activity finishes without setting a result. In every other case
        // it returns RESULT_OK with the just-applied extra.
        if(!binding.viewModel?.justApplyJustCompleted!!){
            if(binding.applyCompleteGuide.visibility!=View.GONE) finish()
            else if(binding.depositMenuGuide.visibility!=View.GONE) finish()
            else{
                setResult(Activity.RESULT_OK,Intent().putExtra("PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE",true))
                finish()
            }
        }else{
            setResult(Activity.RESULT_OK,Intent().putExtra("PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE",true))
            finish()
        }
    }

    private fun initUI(){
        // Each watcher is given the same EditText it is registered on, so formatting and
        // validation stay tied to that field.
        binding.amountFormInputField.addTextChangedListener(AmountTextWatcher(binding.amountFormInputField))
        binding.guideAmountFormInputField.addTextChangedListener(GuideAmountTextWatcher(binding.guideAmountFormInputField))
        // The guide overlays swallow all touches so the screen beneath stays inactive
        binding.depositMenuGuide.setOnTouchListener { _, _ -> true }
        binding.applyCompleteGuide.setOnTouchListener { _, _ -> true }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ACTIVITY_RESULT_DEPOSIT_GUIDE is the request code used when ActivityApplyDepositComplete
        // is opened. On success both guide overlays are hidden and RESULT_OK is set without the
        // just-applied extra.
        if(requestCode == ACTIVITY_RESULT_DEPOSIT_GUIDE && resultCode == Activity.RESULT_OK) {
            binding.depositMenuGuide.visibility = View.GONE
            binding.applyCompleteGuide.visibility = View.GONE
            // After this, both overlays are GONE. A later back press with justApplyJustCompleted
            // false therefore takes the else branch and replaces this result with one that carries
            // the extra.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let{
            // getContentIfNotHandled lets each event through only once. The when switch then reads
            // the id with peekContent, because the value handed to the let block is not used.
            binding.viewModel?.event?.observe(it, Observer<Event<Int>> { idEvent ->
                idEvent.getContentIfNotHandled()?.let {
                    when(idEvent.peekContent()){
                        ApplyDepositViewModel.APPLY_GUIDE -> {
                            binding.viewModel?.activityIdHandled()
                            // The guide screen is started without a request code, so nothing comes
                            // back to onActivityResult from it.
                            startActivity(Intent(this, ActivityDepositApplyGuide::class.java).putExtra("put_extra_from_apply_deposit", true))
                        }
                        ApplyDepositViewModel.CLEAR_AMOUNT -> {
                            binding.viewModel?.activityIdHandled()
                            binding.amountFormInputField.editableText.clear()
                        }
                        ApplyDepositViewModel.WALLET_COPY -> {
                            binding.viewModel?.activityIdHandled()
                            copy()
                        }
                        ApplyDepositViewModel.CANCEL_AMOUNT -> {
                            binding.viewModel?.activityIdHandled()
                            // When the dialog listener fires, it cancels the pending apply using
                            // rowId and accountTransactionRestrictId from the latest
                            // applyDepositResult. If there is no result yet, nothing is cancelled.
                            binding.viewModel?.useCase?.showTwoBtnDlg(getString(R.string.no), getString(R.string.yes),
                                CustomAlertDialog.Param(getString(R.string.deposit_cancel_msg),CustomAlertDialog.AlertType.ALERT, object: CustomAlertDialog.CustomDialogActionListener{
                                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                        binding.viewModel?.applyDepositResult?.value?.let {
                                            binding.viewModel?.repo?.cancelApplyDeposit(rowId = it.rowId, accountTransactionRestrictId = it.accountTransactionRestrictId)
                                        }
                                    }
                                }))
                        }
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            // This follows the same rule as onBackPressed, but finish is called on
                            // every path. With both overlays hidden and nothing just applied, the
                            // extra is set; with an overlay still showing, no result is set.
                            if (!binding.viewModel?.justApplyJustCompleted!!) {
                                if (binding.applyCompleteGuide.visibility == View.GONE && binding.depositMenuGuide.visibility == View.GONE)
                                    setResult(Activity.RESULT_OK, Intent().putExtra("PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE", true))
                            } else {
                                setResult(Activity.RESULT_OK, Intent().putExtra("PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE", true))
                            }
                            finish()
                        }
                        SHOW_APPLY_DEPOSIT_COMPLETE -> {
                            binding.viewModel?.activityIdHandled()
                            var amount = ""
                            // The amount text is taken from the guide field or the main field,
                            // depending on isGuideApplyDeposit, and is followed by a space and the
                            // "krw_text" string. For example, "50,000" becomes "50,000 " plus that
                            // string.
                            amount = if(binding.viewModel?.isGuideApplyDeposit!!){
                                binding.viewModel?.guideInputAmount?.value?.plus(" ") + binding.viewModel?.useCase?.getStringFromStringId("krw_text")
                            } else {
                                binding.viewModel?.inputAmount?.value?.plus(" ") + binding.viewModel?.useCase?.getStringFromStringId("krw_text")
                            }
                            // ACTIVITY_RESULT_DEPOSIT_GUIDE as the request code routes the
                            // completion screen's answer to onActivityResult. The guide mode and
                            // wallet number are passed along with the amount.
                            startActivityForResult(Intent(this, ActivityApplyDepositComplete::class.java).putExtra("put_extra_apply_deposit_amount", amount)
                                .putExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", binding.viewModel?.guideMode)
                                .putExtra("put_extra_wallet_number", binding.viewModel?.walletNumber), ACTIVITY_RESULT_DEPOSIT_GUIDE)
                            // Clearing a non-empty field fires its watcher, which validates the
                            // empty text, shows the empty-input error and disables the apply
                            // button. The lines that blank and hide the error views come after the
                            // clears, so the error does not stay on screen.
                            binding.amountFormInputField.editableText.clear()
                            binding.inputError.text = ""
                            binding.inputError.visibility = View.GONE
                            binding.guideAmountFormInputField.editableText.clear()
                            binding.guideInputError.text = ""
                            binding.guideInputError.visibility = View.GONE
                        }
                        SHOW_KEY_PAD -> {
                            binding.viewModel?.activityIdHandled()
                            // The keypad opens on the guide field, not the main field.
                            showKeyPad(binding.guideAmountFormInputField)
                        }
                        ApplyDepositViewModel.GUIDE_CLOSE -> {
                            binding.viewModel?.activityIdHandled()
                            hideKeyPad()
                            binding.depositMenuGuide.visibility = View.GONE
                            // setText fires AmountTextWatcher, so inputAmount and applyBtnEnable
                            // are recomputed from the amount carried over from the guide field.
                            binding.amountFormInputField.setText(binding.viewModel?.guideInputAmount?.value)
                        }
                        ApplyDepositViewModel.GUIDE_CLEAR_AMOUNT -> {
                            binding.viewModel?.activityIdHandled()
                            binding.guideAmountFormInputField.editableText.clear()
                        }
                        ApplyDepositViewModel.COMPLETE_GUIDE_CLOSE -> {
                            binding.viewModel?.activityIdHandled()
                            binding.applyCompleteGuide.visibility = View.GONE
                        }
                        ApplyDepositViewModel.PLUS_BALANCE -> {
                            binding.viewModel?.activityIdHandled()
                            // An empty field takes plusAmount as it is. Otherwise commas are
                            // stripped, the text is parsed as a Long and the increment is added.
                            // For example, "10,000" plus 50000 gives "60000", which is written to
                            // the field.
                            val currentAmount = binding.amountFormInputField.text.toString()
                            var newAmount = binding.viewModel?.plusAmount
                            newAmount?.let { amount ->
                                var finalAmount = ""
                                finalAmount = if(currentAmount.isEmpty()){
                                    amount.toString()
                                } else{
                                    var current = currentAmount.replace(",","").toLong()
                                    current += amount
                                    current.toString()
                                }
                                // Totals above 6,500,000 are not written, so the field keeps its
                                // old text. checkValidity still runs on the rejected total and
                                // shows the more-than error; for example, 6,480,000 plus 50,000
                                // gives 6,530,000. Its return value is ignored here, and only the
                                // watcher fired by setText updates applyBtnEnable.
                                if(finalAmount.toInt() <= 6_500_000) binding.amountFormInputField.setText(finalAmount)
                                checkValidity(finalAmount)
                            }
                        }
                    }
                }


            })
            // The guide mode is read from the launching intent only when a lifecycle owner exists.
            // It defaults to false and is forwarded to the completion screen.
            binding.viewModel?.guideMode = intent.getBooleanExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", false)
        }
    }

    /**
     * Puts the view model's wallet number on the clipboard as plain text under the label "label",
     * then shows a confirmation toast.
     */
    internal fun copy(){
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", binding.viewModel?.walletNumber)
        cm.setPrimaryClip(clip)
        showToastMessage(getString(R.string.copy_done))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the repository's CompositeDisposable disposes its subscriptions so none of them
        // deliver after the activity is destroyed.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
