/*
 * Shows a system-check notice built from a RemoteConfigSystemCheck passed in the launching intent
 * and stored in a NoticeViewModel on the binding. initializeViewModel must run first, because the
 * data is set only when the binding already holds that view model.
 */
package com.galrorix.online.gmeremittance_native.systemchecknotice.view

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.databinding.ActivityUpdateNoticeBinding
import com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel.NoticeViewModel
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigSystemCheck

class ActivityCheckSystemNotice : BaseBindingActivityV2<ActivityUpdateNoticeBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_notice
    }

    override fun initializeViewModel() {
        context?.apply {
            binding.apply {
                lifecycleOwner = this@ActivityCheckSystemNotice
                viewModel = NoticeViewModel()
            }
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.apply {
            binding.viewModel?.apply {
                // A missing extra yields null, and the cast to a non-null type then throws.
                this.data = (intent.getSerializableExtra("check_system_notice_data") as RemoteConfigSystemCheck)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one that share its affinity.
        finishAffinity()
    }
}
