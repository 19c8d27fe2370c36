/*
 * Shows the ATM deposit guide screen, binding its layout to a new AtmDepositViewModel and closing
 * the activity when that model emits a FINISH event. initializeEventObserver reads the view model
 * through the binding, so if the view model has not been set when it runs, no observer is
 * attached.
 */
package com.galrorix.online.gmeremittance_native.deposit.atmdeposit.view

import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityAtmDepositGuideBinding
import com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel

class ActivityAtmDepositGuide : BaseBindingActivityV2<ActivityAtmDepositGuideBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_atm_deposit_guide

    override fun initializeViewModel() {
        // Setting the lifecycle owner lets the layout's LiveData bindings update, and it also
        // supplies the owner that the event observer below depends on.
        binding.lifecycleOwner = this
        binding.viewModel = AtmDepositViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initializeEventObserver() {
        // handle viewModel event
        binding.lifecycleOwner?.let {
            binding.viewModel?.event?.observe(it, Observer<Event<Int>> {
                (it.getContentIfNotHandled()
                    ?.let { view ->

                        when (it.peekContent()) {
                            // close request
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                        }
                    })
            })
        }
    }
}
