/*
 * Hosts the international top-up receipt screen. It binds the layout to a
 * ViewModelInternationalTopUpReceipt, gives it the transfer id from the launching intent and
 * starts the receipt request. It closes when the view model emits FINISH.
 */
package com.galrorix.online.gmeremittance_native.topup.international.view

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityInternationalTopUpRecipientBinding
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.InternationalTopUpFactory
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.UseCaseInternationalTopUp
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt

class ActivityInternationalTopUpReceipt : BaseBindingActivityV2<ActivityInternationalTopUpRecipientBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_international_top_up_recipient
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        val useCase = UseCaseInternationalTopUp(this)
        binding.viewModel = ViewModelProvider(
            this,
            InternationalTopUpFactory(useCase)
        ).get(ViewModelInternationalTopUpReceipt::class.java)
        // The view model is kept across configuration changes, so it is handed this activity's use
        // case in place of the destroyed one's.
        binding.viewModel?.useCase = useCase
        // The id comes from the "put_extra_transfer_id" extra. It must be assigned before
        // getReceiptData, which sends nothing while the id is null.
        binding.viewModel?.transactionId = intent.getStringExtra("put_extra_transfer_id")
        binding.viewModel?.repo?.getReceiptData()
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner,
                Observer<Event<Int>> { t ->
                    t.contentIfNotHandled?.let {
                        // Only FINISH is acted on, and it closes the receipt screen. Other ids are
                        // consumed and ignored.
                        when (it) {
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                        }
                    }
                })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this activity, so pending receipt subscriptions are cleared
        // here rather than left to deliver results after the activity is destroyed.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
