/*
 * Shows the push notification list and closes itself when its ViewModel emits FINISH.
 * initializeViewModel must run before initializeEventObserver, because the observer needs the
 * lifecycle owner and the ViewModel that the first method sets. The ViewModel comes from
 * ViewModelProvider, so the same instance survives configuration changes. Its one-shot events are
 * observed on that owner.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityPushNotificationListBinding
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityPushMessageList : BaseBindingActivityV2<ActivityPushNotificationListBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_push_notification_list
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = ViewModelProvider(this)[PushMessageListViewModel::class.java]
    }

    override fun initializeEventObserver() {
        // With no lifecycle owner yet, no observer is registered, and FINISH would never close the
        // screen.
        binding.lifecycleOwner?.let { lco ->
            binding.viewModel?.event?.observe(lco, object : Observer<Event<Int>> {
                override fun onChanged(t: Event<Int>?) {
                    t?.getContentIfNotHandled()?.let { getNotHandleEvent ->
                        // Only FINISH closes the screen, after the id is marked handled; other
                        // values are consumed and ignored.
                        if (t?.peekContent() == FINISH) {
                            binding.viewModel?.activityIdHandled()
                            finish()
                        }
                    }
                }
            })
        }
    }
}
