/*
 * Runs the GME Pay products screen. It builds a GmePayProductsViewModel through
 * GmePayViewModelFactory, binds it to the layout and asks it to load products. The view model
 * sends navigation requests as one-shot Event values on its event LiveData. The observer turns
 * each of the three ids into an activity started on the host activity with a HomeFragmentV2
 * request code, so the host activity receives the results. The view model and lifecycleOwner must
 * be set before the observer is attached, and onRefresh reloads through the same view model call.
 */
package com.galrorix.online.gmeremittance_native.gmepay.products.view

import android.content.Intent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_PRODUCT_ITEM
import com.galrorix.online.gmeremittance_native.base.START_RECHARGE
import com.galrorix.online.gmeremittance_native.base.START_REFUND
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayProductsBinding
import com.galrorix.online.gmeremittance_native.gmepay.GmePayRefreshListener
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ActivityConvenienceStoreCoupon
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.recharge.view.ActivityGmePayRecharge
import com.galrorix.online.gmeremittance_native.gmepay.refund.view.ActivityGmePayRefund
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeFragmentV2

import unnamed.GmePayViewModelFactory

class FragmentGmePayProducts : BaseBindingFragment<FragmentGmePayProductsBinding>(), GmePayRefreshListener {

    override fun getLayoutResId(): Int = R.layout.fragment_gme_pay_products

    override fun initializeViewModel() {
        // With no context the binding gets neither an owner nor a view model, and every later
        // binding.viewModel?. call does nothing.
        this.context?.let {
            // Set first because initializeEventObserver attaches its observer only when
            // lifecycleOwner is non-null.
            binding.lifecycleOwner = this
            // The provider is scoped to this fragment, so the same view model instance is returned
            // across configuration changes and reused by onRefresh.
            binding.viewModel = ViewModelProvider(this,
                GmePayViewModelFactory(
                    BaseUseCase(it)
                )
            ).get(GmePayProductsViewModel::class.java)
            binding.viewModel?.getGmePayProduct()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner,
                Observer { nextStep ->
                    nextStep.getContentIfNotHandled()?.let {
                        // The let block runs only when getContentIfNotHandled returns content, so
                        // an id already consumed opens no second screen; peekContent then reads
                        // that same id to pick the branch.
                        when (nextStep.peekContent()) {
                            // recharge screen requested
                            START_RECHARGE -> {
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(activity, ActivityGmePayRecharge::class.java)
                                // Started from the host activity, so that activity's
                                // onActivityResult, not this fragment's, gets the GME_PAY_RECHARGE
                                // result.
                                activity?.startActivityForResult(intent, HomeFragmentV2.GME_PAY_RECHARGE)
                            }
                            // product item selected
                            SELECT_GME_PAY_PRODUCT_ITEM -> {
                                binding.viewModel?.activityIdHandled()
                                // The view model sets selectProductItem before posting this id,
                                // so this is the item just chosen.
                                val productItem = binding.viewModel?.selectProductItem?.value
                                val intent = Intent(activity, ActivityConvenienceStoreCoupon::class.java).apply {
                                    putExtra("GME_PAY_CATEGORY_ID", productItem?.id)
                                    // The balance passed on is read from the repository's gateway,
                                    // not from gmePayBalanceValue.
                                    putExtra("GME_PAY_POINT", binding.viewModel?.getRealGmePayBalance())
                                }
                                activity?.startActivityForResult(intent, HomeFragmentV2.CONVENIENCE_STORE_COUPON)
                            }
                            // refund screen requested
                            START_REFUND -> {
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(activity, ActivityGmePayRefund::class.java)
                                activity?.startActivityForResult(intent, HomeFragmentV2.GME_PAY_REFUND)
                            }
                        }
                    }
                })
        }
    }

    override fun onRefresh() {
        // Refreshes that arrive before the base class sets initialize are ignored.
        if(initialize)
        binding.viewModel?.getGmePayProduct()
    }
}
