/*
 * Shows one pay order's detail. It builds its view model through the factory and reads up to three
 * intent extras, to set a control-number label, load the receipt and keep the brand name. It
 * closes itself when the view model emits FINISH, and on destroy it clears the repository's
 * disposables.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.detail.view

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayOrderDetailBinding
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel

import unnamed.GmePayViewModelFactory

class ActivityGmePayOrderDetail: BaseBindingActivityV2<ActivityGmePayOrderDetailBinding>() {

    override fun initializeViewModel() {
        context?.let { context->
            binding.lifecycleOwner = this
            // ViewModelProvider keeps returning the same view model for this activity across
            // configuration changes; only its first creation uses this new BaseUseCase.
            binding.viewModel = ViewModelProvider(this, GmePayViewModelFactory(BaseUseCase(context))).get(GmePayOrderDetailViewModel::class.java)
            if (intent.hasExtra("ORDER_ID_DETAIL_BUNDLE_KEY"))
                // The label is the localized prefix, a space, then the id, so prefix P and id A12
                // give "P A12"; the !! throws if the prefix is null.
                binding.viewModel?.controlNumber?.value = "${binding.viewModel?.useCase?.getStringFromStringId("control_no_text")!!} ${intent.getStringExtra("ORDER_ID_DETAIL_BUNDLE_KEY")}"

            if (intent.hasExtra("orderDetailBundleKey"))
                // The receipt is loaded only when this extra exists; the !! throws if the extra
                // holds null.
                binding.viewModel?.getReceipt(intent.getStringExtra("orderDetailBundleKey")!!)

            if (intent.hasExtra("ORDER_BRAND"))
                binding.viewModel?.brandName = intent.getStringExtra("ORDER_BRAND") ?: ""
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_gme_pay_order_detail
    }

    override fun initializeEventObserver() {
        // An unhandled event with value FINISH closes the screen
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer{ event-> event.contentIfNotHandled?.let {
                // Only FINISH closes the screen; other values are ignored here.
                if (event.peekContent() == FINISH){
                    binding.viewModel?.activityIdHandled()
                    finish()
                }
            }})
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() drops pending subscriptions but, unlike dispose(), lets the same composite take
        // new ones later.
        binding.viewModel?.repo?.let { it.compositeDisposable?.let { compositeDisposable-> compositeDisposable.clear() } }
    }
}
