package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.view

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.databinding.ActivitySmartDepositGuideBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.model.ConvenienceStoreAddress
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel
import com.galrorix.online.gmeremittance_native.storedepositguide.SmartDepositGuideActivity

class ActivitySmartDepositGuide : BaseBindingActivityV2<ActivitySmartDepositGuideBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_smart_deposit_guide

    override fun initializeViewModel() {
        // When context is null, neither the lifecycle owner nor the view model is bound, so the
        // observer setup below registers nothing.
        if (context != null) {
            binding.lifecycleOwner = this
            binding.viewModel = SmartDepositGuideViewModel()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.let { viewModel ->
                viewModel.event?.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // -1: close screen, 142: open nearby stores map, 141: show guide pop-up
                        when (event.peekContent()) {
                            -1 -> {
                                // The view model is notified before the activity finishes.
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            // This needs an installed app that handles ACTION_VIEW for this URL;
                            // otherwise startActivity throws ActivityNotFoundException.
                            142 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConvenienceStoreAddress.NEARBY_CONVENIENCE_STORE_ALL.address)))
                            141 -> SmartDepositGuideActivity.showGuide(this)
                        }
                    }
                })
            }
        }
    }
}
