/*
 * Shows a convenience-store deposit receipt through data binding. The view model comes from a
 * factory given a use case built from the context, and it receives the transfer id from the intent
 * before the repository is asked for the receipt. An observer on the view model's event stream
 * closes the screen. Subscriptions are cleared here on destroy, and the view model disposes them
 * for good when it is cleared.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceReceiptBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel
import unnamed.ConvenienceStoreDepositFactory

/**
 * Receipt screen. Reads the transfer id from the intent, asks the repository for the receipt, and
 * closes when the view model sends FINISH.
 */
class ActivityDepositMoneyConvenienceStoreReceipt : BaseBindingActivityV2<ActivityConvenienceReceiptBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_convenience_receipt
    }

    override fun initializeViewModel() {
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(this, ConvenienceStoreDepositFactory(
                    BaseUseCase(it))).get(ConvenienceStoreReceiptViewModel::class.java)

            // Set before getReceipt is called; a missing extras bundle or missing key leaves it
            // null.
            binding.viewModel?.transactionId = intent.extras?.getString("put_extra_transfer_id", null)
            // Because repo is lazy, this first access creates the repository, passing it this view
            // model.
            binding.viewModel?.repo?.getReceipt()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let {
            // An event is acted on only when contentIfNotHandled returns non-null; peekContent
            // then reads the same value to compare with FINISH.
            binding.viewModel?.event?.observe(it, Observer { event ->

                event.contentIfNotHandled?.let {

                    // FINISH requests closing this screen
                    if (event.peekContent() == FINISH){
                        binding.viewModel?.activityIdHandled()
                        finish()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() cancels current subscriptions but leaves the container usable; the final dispose
        // happens in the view model's onCleared.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }

}
