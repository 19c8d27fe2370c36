/*
 * Runs the account-withdrawal screen: it binds a WithdrawalViewModel to the layout and lets a
 * checkbox enable the contact button. It also records in shared preferences that the user tried to
 * withdraw, and it reacts to integer events from the view model. The event observer depends on
 * binding.lifecycleOwner and binding.viewModel, which initializeViewModel sets. If either is still
 * null, no events are observed.
 */
package com.galrorix.online.gmeremittance_native.withdrawal.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.CONTACT_CUSTOMER_CENTER
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.PrefKeys
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityWithdrawalBinding
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources
import com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel

class ActivityWithdrawal : BaseBindingActivityV2<ActivityWithdrawalBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_withdrawal

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        // The view model is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes such as rotation.
        binding.viewModel = ViewModelProvider(this).get(WithdrawalViewModel::class.java)
        binding.checkEverything.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener
        {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // The checkbox state is copied straight into contactBtnEnable, so unchecking the
                // box turns the flag off again.
                binding.viewModel?.contactBtnEnable?.value = isChecked
            }

        })

        // The flag is set every time the view model is initialized. apply writes it to disk
        // asynchronously.
        GmeApplication.getStorage().edit()
            .putBoolean(PrefKeys.TRY_TO_WITHDRAW_KEY, true).apply()
    }

    override fun initializeEventObserver() {

        binding.lifecycleOwner?.let {lifecycle->
            binding.viewModel?.event?.observe(lifecycle, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    // The branch runs only when contentIfNotHandled yields a value. The event id
                    // is then read with peekContent.
                    event.contentIfNotHandled?.let {
                        // FINISH closes the screen. CONTACT_CUSTOMER_CENTER offers to call the
                        // customer center.
                        when (event.peekContent()) {
                            FINISH -> {
                                // In both branches, the view model is notified through
                                // activityIdHandled before the screen acts.
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            CONTACT_CUSTOMER_CENTER -> {
                                binding.viewModel?.activityIdHandled()
                                showPopUpMessage(getLokaliseResources(this@ActivityWithdrawal, "customer_center_number"), CustomAlertDialog.AlertType.CONTACT_CUSTOMER_CENTER, object: CustomAlertDialog.CustomDialogActionListener{
                                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType?) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in, so no call permission is needed. Setting RESULT_OK
                                        // before finishing tells the calling screen that the user
                                        // chose to contact the center.
                                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550100")))
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                })
                            }

                        }
                    }
                }
            })
        }
    }
}
