/*
 * Shows the result screen after a deposit application. It fills its view model from the launching
 * intent's amount and wallet-number extras, and shows a guide overlay when a flag extra asks for
 * it. View-model events drive the screen: closing the guide, offering to copy the wallet number,
 * and finishing. The back key and the copy event open the same copy dialog, whose action calls
 * copy, which puts the wallet number on the clipboard and closes the screen. RESULT_OK is set on
 * close only while the guide overlay is hidden.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.lifecycle.Observer

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityApplyDepositCompleteBinding
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel

/**
 * Class to provide functionality for Apply deposit complete layout
 *
 */
class ActivityApplyDepositComplete : BaseBindingActivityV2<ActivityApplyDepositCompleteBinding>(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_apply_deposit_complete
    }

    override fun initializeViewModel() {
        // Setup runs only when context is non-null; initializeEventObserver observes nothing
        // unless lifecycleOwner has been set here.
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = ApplyDepositCompleteViewModel()

            // A missing extra makes getStringExtra return null, which then becomes the field's
            // value.
            binding.viewModel?.applyAmount?.value = intent.getStringExtra("put_extra_apply_deposit_amount")
            binding.viewModel?.walletNumber?.value = intent.getStringExtra("put_extra_wallet_number")

            // The guide is shown only when the flag extra is true; when it is absent, the default
            // of false hides it.
            if (intent.getBooleanExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", false)) binding.depositCompleteGuide.visibility = View.VISIBLE
            else binding.depositCompleteGuide.visibility = View.GONE

        }
    }

    /**
     * super is not called, so the back key only opens the copy dialog, whatever button is pressed
     * in it.
     */
    override fun onBackPressed() {
        showPopUpMessage(getString(R.string.kwang_ju_bank,
            binding?.viewModel?.walletNumber?.value),
            CustomAlertDialog.AlertType.COPY,
            object : CustomAlertDialog.CustomDialogActionListener {
                override fun onCustomDialogActionPressed(action: CustomAlertDialog.AlertType) {
                    copy()
                }
            })
    }


    override fun initializeEventObserver() {
        // A branch runs only when contentIfNotHandled yields a value; the switch itself reads
        // peekContent.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer { event ->
                event.contentIfNotHandled?.let { cod ->
                    when (event.peekContent()) {
                        // hide the guide overlay
                        ApplyDepositViewModel.GUIDE_CLOSE -> {
                           binding.viewModel?.activityIdHandled()
                            binding.depositCompleteGuide.visibility = View.GONE
                        }
                        // offer to copy the wallet number
                        ApplyDepositViewModel.WALLET_NUM_COPY -> {
                            binding.viewModel?.activityIdHandled()
                            showPopUpMessage(getString(R.string.kwang_ju_bank,
                                binding?.viewModel?.walletNumber?.value),
                                CustomAlertDialog.AlertType.COPY,
                                object : CustomAlertDialog.CustomDialogActionListener {
                                    override fun onCustomDialogActionPressed(action: CustomAlertDialog.AlertType) {
                                        copy()
                                    }
                                })
                        }
                        // confirm and close
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            // Only setResult depends on the guide being hidden; finish runs in
                            // both cases.
                            if (binding.depositCompleteGuide.visibility == View.GONE)
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }

            })
        }
    }

    /**
     * Method copies the wallet number to the clipboard
     * Displays a toast message
     * Sets the OK result if the guide is hidden
     * Closes the screen
     */
    fun copy() {
        // Copies the wallet number, confirms with a toast, then closes the screen. RESULT_OK is
        // set first only if the guide is gone, so closing while the guide shows leaves the result
        // unset.
        var clipboard : ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clip : ClipData = ClipData.newPlainText("label", binding.viewModel?.walletNumber?.value)
        clipboard.setPrimaryClip(clip)
        showToastMessage(getString(R.string.copy_done))
        if (binding.depositCompleteGuide.visibility == View.GONE) setResult(RESULT_OK)
        finish()
    }

}
