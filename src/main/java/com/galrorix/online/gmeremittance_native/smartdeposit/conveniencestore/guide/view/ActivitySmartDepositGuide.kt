/*
 * Guide screen for smart deposit at convenience stores: it binds a new guide ViewModel to its
 * layout and turns the ViewModel's events into actions. Those actions close the screen, open a
 * nearby-stores map through an external view intent, or show the quick guide. An event is acted on
 * only when getContentIfNotHandled returns its content, and the branch is then chosen from
 * peekContent.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.view

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FIND_NEARBY_CONVENIENCE_STORE
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.SMART_DEPOSIT_QUICK_GUIDE
import com.galrorix.online.gmeremittance_native.databinding.ActivitySmartDepositGuideBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.model.ConvenienceStoreAddress
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel
import com.galrorix.online.gmeremittance_native.storedepositguide.SmartDepositGuideActivity

class ActivitySmartDepositGuide : BaseBindingActivityV2<ActivitySmartDepositGuideBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_smart_deposit_guide

    override fun initializeViewModel() {
        // The ViewModel is created only when context is non-null; otherwise binding.viewModel
        // stays unset and the observer setup below does nothing.
        if (context != null) {
            binding.lifecycleOwner = this
            binding.viewModel = SmartDepositGuideViewModel()
        }
    }

    override fun initializeEventObserver() {
        // Depends on initializeViewModel having run first, since both lifecycleOwner and viewModel
        // are read from the binding.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.let { viewModel ->
                viewModel.event?.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // FINISH: close screen, FIND_NEARBY_CONVENIENCE_STORE: open nearby stores
                        // map, SMART_DEPOSIT_QUICK_GUIDE: show guide pop-up
                        when (event.peekContent()) {
                            FINISH -> {
                                // The ViewModel is told about the event before the activity
                                // finishes.
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            FIND_NEARBY_CONVENIENCE_STORE -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConvenienceStoreAddress.NEARBY_CONVENIENCE_STORE_ALL.address)))
                            // The quick guide is shown through a static helper on another activity
                            // class, with this screen passed as the host.
                            SMART_DEPOSIT_QUICK_GUIDE -> SmartDepositGuideActivity.showGuide(this)
                        }
                    }
                })
            }
        }
    }
}
