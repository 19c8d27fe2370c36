/*
 * Shows the barcode for an issued convenience store coupon and lets it be cancelled. The view
 * model is built through the same ConvenienceStoreCouponFactory. The brand name and order id come
 * from the launch intent, and only the order id triggers the barcode request. FINISH simply
 * closes, while CANCEL_ISSUE_COUPON closes with an OK result carrying a COUPON_CANCEL flag, so the
 * caller can tell a cancellation from a plain close.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.CANCEL_ISSUE_COUPON
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceStoreCouponBarcodeBinding
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel
import unnamed.ConvenienceStoreCouponFactory

class ActivityConvenienceStoreCouponBarcode  : BaseBindingActivityV2<ActivityConvenienceStoreCouponBarcodeBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_convenience_store_coupon_barcode
    }

    override fun initializeViewModel() {
        getContext()?.let { context ->
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(
                this,
                ConvenienceStoreCouponFactory(BaseUseCase(context))
            ).get(ConvenienceStoreCouponBarcodeViewModel::class.java)
        }
    }

    override fun initializeEventObserver() {
        // The extras are written into the view model, so they take effect only if
        // initializeViewModel has already created it. Without an ODER_ID extra, no barcode data is
        // requested.
        if(intent.hasExtra("BRAND_NAME")){
            binding.viewModel?.brandName = intent.getStringExtra("BRAND_NAME")
        }
        if(intent.hasExtra("ODER_ID")){
            binding.viewModel?.orderNumber = intent.getStringExtra("ODER_ID")
            binding.viewModel?.repo?.getBarcodeData(binding.viewModel?.orderNumber)
        }


        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    event.getContentIfNotHandled()?.let {
                        // Each event is acted on once, and activityIdHandled is called before
                        // finishing in both branches.
                        when (event.peekContent()) {
                            // close
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            // coupon cancelled: hand the result back to the caller
                            CANCEL_ISSUE_COUPON -> {
                                binding.viewModel?.activityIdHandled()
                                // Sets the flag on the launch intent and returns that same intent
                                // as the result.
                                intent.putExtra("COUPON_CANCEL", true)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    }

                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the repository's held subscriptions when the screen is destroyed.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
