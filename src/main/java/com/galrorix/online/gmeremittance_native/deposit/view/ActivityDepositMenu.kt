/*
 * Presents the deposit method menu and turns each int event from DepositMenuViewModel into a
 * navigation step. The steps are ActivityDepositApplyGuide, ActivitySmartDeposit, the ATM guide, a
 * coming-soon popup for auto debit, hiding the guide overlay, or closing. Remote config is fetched
 * while a progress indicator shows, and the apply-deposit and smart-deposit paths check
 * RemoteConfigUtil.data to block a module that is under system check. When the screen is launched
 * with the guide-mode extra, a touch-blocking overlay is shown. Once that overlay is hidden,
 * leaving the screen reports RESULT_OK so ActivityDepositGuideHome also finishes.
 */
package com.galrorix.online.gmeremittance_native.deposit.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.SHOW_APPLY_DEPOSIT_GUIDE
import com.galrorix.online.gmeremittance_native.base.SHOW_ATM_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.SHOW_AUTO_DEBIT_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.SHOW_DEPOSIT_GUIDE_CLOSE
import com.galrorix.online.gmeremittance_native.base.SHOW_STORE_DEPOSIT
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityDepositMenuBinding
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.view.ActivityDepositApplyGuide
import com.galrorix.online.gmeremittance_native.deposit.atmdeposit.view.ActivityAtmDepositGuide
import com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.ActivitySmartDeposit
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigData
import java.io.Serializable

class ActivityDepositMenu : BaseBindingActivityV2<ActivityDepositMenuBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_deposit_menu

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = DepositMenuViewModel()
        // Seeds isDeposit from the stored APPLY_DEPOSIT flag, using false when the flag is absent.
        binding.viewModel?.isDeposit?.value = GmeApplication.storage.getBoolean("APPLY_DEPOSIT", false)

        showProgress()
        // Both outcomes only hide the progress indicator. The fetched values are read later from
        // RemoteConfigUtil.data when a menu item is tapped.
        RemoteConfigUtil.fetchAndActivate(object : RemoteConfigUtil.FirebaseListener {
            override fun onSuccess() {
                hideProgress()
            }
            override fun onFail() {
                hideProgress()
            }
        })

        // Block touch events on the guide overlay
        binding.depositMenuGuide.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    /**
     * Request code 170 with RESULT_OK comes back from ActivityDepositApplyGuide. The overlay is
     * hidden and RESULT_OK is stored so the guide home can close once this screen finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DEPOSIT_GUIDE_CLOSE && resultCode == Activity.RESULT_OK) {
            binding.depositMenuGuide.visibility = View.GONE
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onBackPressed() {
        // A hidden overlay means the guide was dismissed or never shown, so the caller gets
        // RESULT_OK. If the overlay is still visible, the result stays at the default
        // RESULT_CANCELED.
        if (binding.depositMenuGuide.visibility == View.GONE) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initializeEventObserver() {
        // handle viewModel event
        binding.lifecycleOwner?.let {
            // Every branch calls activityIdHandled first, before it navigates or shows a popup.
            binding.viewModel?.event?.observe(it, Observer<Event<Int>> {
                (it.getContentIfNotHandled()
                    ?.let { view ->
                        when (it.peekContent()) {
                            // close request
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                // Mirrors onBackPressed so that a close event and the back key
                                // report the same result.
                                if (binding.depositMenuGuide.visibility == View.GONE) {
                                    setResult(Activity.RESULT_OK)
                                }
                                finish()
                            }
                            // apply deposit
                            SHOW_APPLY_DEPOSIT_GUIDE -> {
                                binding.viewModel?.activityIdHandled()
                                val data: RemoteConfigData? = RemoteConfigUtil.data
                                // If remote config has not loaded, data is null and tapping this
                                // item does nothing.
                                if (data != null) {
                                    if (!data.configModuleSystemCheckData.applyDepositChecking) {
                                        // Started for a result with code 170 so that its RESULT_OK
                                        // reaches onActivityResult. The view model's guideMode is
                                        // forwarded under the same extra key.
                                        startActivityForResult(
                                            Intent(
                                                this,
                                                ActivityDepositApplyGuide::class.java
                                            ).putExtra(PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE, binding.viewModel?.guideMode as Serializable?),
                                            DEPOSIT_GUIDE_CLOSE
                                        )
                                    } else {
                                        // A true applyDepositChecking means the module is under
                                        // check, so a fixed alert is shown instead of navigating.
                                        showPopUpMessage(
                                            getString(R.string.impossible_gme_wallet_deposit),
                                            CustomAlertDialog.AlertType.ALERT, null
                                        )
                                    }
                                }
                            }
                            // smart deposit
                            SHOW_STORE_DEPOSIT -> {
                                binding.viewModel?.activityIdHandled()
                                val data: RemoteConfigData? = RemoteConfigUtil.data
                                if (data != null) {
                                    if (!data.configModuleSystemCheckData.smartDepositChecking) {
                                        startActivity(
                                            Intent(
                                                this,
                                                ActivitySmartDeposit::class.java
                                            )
                                        )
                                    } else {
                                        // Unlike the apply-deposit alert, this message includes
                                        // the check time from remote config.
                                        showPopUpMessage(
                                            getString(R.string.module_check_msg, data.configModuleSystemCheckData.checkTime),
                                            CustomAlertDialog.AlertType.ALERT, null
                                        )
                                    }
                                }
                            }
                            // ATM deposit
                            SHOW_ATM_DEPOSIT -> {
                                binding.viewModel?.activityIdHandled()
                                // ATM deposit does not depend on remote config, so it opens even
                                // before the fetch finishes.
                                startActivity(
                                    Intent(
                                    this,
                                        ActivityAtmDepositGuide::class.java
                                    )
                                )
                            }
                            // auto debit
                            SHOW_AUTO_DEBIT_DEPOSIT -> {
                                binding.viewModel?.activityIdHandled()
                                showPopUpMessage(
                                    getString(R.string.auto_debit_wrong),
                                    CustomAlertDialog.AlertType.COMING_SOON, null
                                )
                            }
                            // guide close
                            SHOW_DEPOSIT_GUIDE_CLOSE -> {
                                binding.viewModel?.activityIdHandled()
                                // Only hides the overlay; no result is set until the screen is
                                // left.
                                binding.depositMenuGuide.visibility = View.GONE
                            }
                        }
                    })
            })

            // The overlay shows only when the launching intent carries guide mode as true, which
            // ActivityDepositGuideHome sends. Without the extra the overlay is hidden, so back and
            // FINISH report RESULT_OK.
            if (intent.getBooleanExtra(PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE, false)) {
                binding.depositMenuGuide.visibility = View.VISIBLE
            } else {
                binding.depositMenuGuide.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Request code for ActivityDepositApplyGuide; onActivityResult ignores results with any
         * other code.
         */
        private const val DEPOSIT_GUIDE_CLOSE = 170
        const val PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE = "PUT_EXTRA_APPLY_DEPOSIT_GUIDE_MODE"
    }
}
