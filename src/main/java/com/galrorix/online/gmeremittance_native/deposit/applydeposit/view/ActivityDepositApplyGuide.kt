/*
 * Shows the deposit-apply guide screen and routes the user either back to the caller or on to
 * ActivityApplyDeposit. initializeViewModel puts a DepositApplyGuideViewModel on the binding, and
 * initializeEventObserver does nothing unless that view model and the lifecycle owner were set
 * first. Events from the view model close the screen, hide the menu guide overlay, or open the
 * apply screen. The overlay's visibility is the state these paths share: the guide-mode extra sets
 * it, GUIDE_CLOSE hides it, and closing or going back reads it to decide whether the caller gets
 * RESULT_OK.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.ACTIVITY_RESULT_DEPOSIT_GUIDE
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityDepositApplyGuideBinding
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel

class ActivityDepositApplyGuide : BaseBindingActivityV2<ActivityDepositApplyGuideBinding>() {

    override fun initializeViewModel() {
        context?.let { _ ->
            binding.apply {
                lifecycleOwner = this@ActivityDepositApplyGuide
                viewModel = DepositApplyGuideViewModel()
                // A missing "put_extra_from_apply_deposit" extra counts as false, so the apply
                // action then opens a new apply screen instead of simply closing.
                viewModel?.fromApplyDeposit =
                    intent.getBooleanExtra("put_extra_from_apply_deposit", false)
                // The guide overlay swallows all touches
                depositMenuGuide.setOnTouchListener { _, _ -> true }
            }
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.let { vm ->
                vm.event?.observe(lifecycleOwner) { e ->
                    e.getContentIfNotHandled()?.let {
                        when (e.peekContent()) {
                            // Close
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                // RESULT_OK is reported only once the menu guide is gone, either
                                // hidden by event GUIDE_CLOSE or never shown outside guide mode;
                                // otherwise the caller gets the default cancelled result.
                                if (binding.depositMenuGuide.visibility == View.GONE) {
                                    setResult(Activity.RESULT_OK)
                                }
                                finish()
                            }
                            // Hide the menu guide
                            ApplyDepositViewModel.GUIDE_CLOSE -> {
                                binding.viewModel?.activityIdHandled()
                                binding.depositMenuGuide.visibility = View.GONE
                            }
                            // Go to apply deposit
                            DepositApplyGuideViewModel.DEPOSIT_APPLY_GUIDE_APPLY -> {
                                binding.viewModel?.activityIdHandled()
                                // There are three outcomes. When opened from the apply screen,
                                // finishing returns to it. In guide mode, the apply screen starts
                                // for a result and this screen waits in onActivityResult.
                                // Otherwise the apply screen replaces this one.
                                if (binding.viewModel?.fromApplyDeposit!!) {
                                    finish()
                                } else if (binding.viewModel?.guideMode!!) {
                                    // Whatever comes back is handled in onActivityResult, which
                                    // always finishes this screen.
                                    startActivityForResult(
                                        Intent(
                                            this,
                                            ActivityApplyDeposit::class.java
                                        ).putExtra(
                                            "PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE",
                                            true
                                        ),
                                        ACTIVITY_RESULT_DEPOSIT_GUIDE
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this,
                                            ActivityApplyDeposit::class.java
                                        ).putExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", false)
                                    )
                                    finish()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            // Overlay visibility is set here, during observer setup, from the same extra name that
            // is passed on to ActivityApplyDeposit. For example, a true extra shows the overlay,
            // and leaving with the overlay still visible gives the caller no RESULT_OK.
            intent.getBooleanExtra("PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE", false).let {
                binding.depositMenuGuide.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_deposit_apply_guide
    }

    /**
     * Back follows the same rule as the FINISH event: the result is OK only if the overlay is
     * gone.
     */
    override fun onBackPressed() {
        if (binding.depositMenuGuide.visibility == View.GONE) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * The request code is not checked, so any returned activity ends this screen. RESULT_OK is set
     * only when the data carries "PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE" as true. Null data
     * finishes without setting a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (it.getBooleanExtra("PUT_EXTRA_JUST_APPLY_DEPOSIT_COMPLETE", false)) {
                setResult(Activity.RESULT_OK)
            }
        }
        finish()
    }
}
