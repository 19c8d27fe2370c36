/*
 * Shows the coupon box as an expandable list and opens the barcode screen for a coupon the user
 * selects. initializeViewModel must run before initializeEventObserver, because the observer is
 * only registered when binding.lifecycleOwner is already set. Events from the view model drive
 * navigation, and onRefresh reloads the box only once the inherited initialize flag is set.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.content.Intent
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_COUPON_ITEM
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayCouponListBinding
import com.galrorix.online.gmeremittance_native.gmepay.GmePayRefreshListener
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeFragmentV2

import unnamed.GmePayViewModelFactory

class FragmentGmePayBox :
    BaseBindingFragment<FragmentGmePayCouponListBinding>(),GmePayRefreshListener {

    override fun getLayoutResId(): Int  {
        return R.layout.fragment_gme_pay_coupon_list
    }

    override fun initializeViewModel() {
        // With no attached context nothing is bound: the view model, lifecycle owner and group
        // click listener all stay unset.
        context?.let {
            binding.lifecycleOwner = this

            binding.viewModel =
                ViewModelProvider(
                    this,
                    GmePayViewModelFactory(BaseUseCase(it))
                ).get(GmePayCouponsViewModel::class.java)

            // The lambda's value is the Boolean from collapseGroup or expandGroup, which the
            // listener reports as whether the click was handled.
            binding.couponListRv.setOnGroupClickListener { parent, v, groupPosition, _ ->
                val expandableIcon = v.findViewById<ImageView>(R.id.expandable_icon)
                // The icon is chosen from the state before the toggle, so an expanded group gets
                // the close icon and then collapses.
                if (parent.isGroupExpanded(groupPosition)) {
                    expandableIcon.setBackgroundResource(R.drawable.coupon_box_title_close_icon)
                    parent.collapseGroup(groupPosition)
                } else {
                    expandableIcon.setBackgroundResource(R.drawable.coupon_box_title_open_icon)
                    parent.expandGroup(groupPosition)
                }
            }
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifeCycleOwner ->
            binding.viewModel?.event?.observe(lifeCycleOwner, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    // The body runs only while the event's content is unhandled, so an event
                    // already consumed does not launch the barcode screen again; the value is then
                    // read with peekContent.
                    event.getContentIfNotHandled()?.let {
                        when (event.peekContent()) {
                            // open the barcode screen for the selected coupon
                            SELECT_GME_PAY_COUPON_ITEM -> {
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(
                                    activity,
                                    ActivityConvenienceStoreCouponBarcode::class.java
                                )
                                // The receiving screen must read these exact keys, including
                                // "ODER_ID" as spelled; with no selected coupon each extra is
                                // null.
                                intent.putExtra("ODER_ID", binding.viewModel?.selectCouponItem?.value?.orderNumber)
                                intent.putExtra("BRAND_NAME", binding.viewModel?.selectCouponItem?.value?.brandName)
                                intent.putExtra("PRICE", binding.viewModel?.selectCouponItem?.value?.price)
                                // Started from the host activity, so request code COUPON_BARCODE
                                // comes back to the activity's onActivityResult, not to this
                                // fragment.
                                activity?.startActivityForResult(intent, HomeFragmentV2.COUPON_BARCODE)
                            }
                            else -> {}
                        }
                    }
                }
            })
        }
    }

    /**
     * Called through GmePayRefreshListener, and it can arrive before the fragment has initialized,
     * in which case nothing is reloaded.
     */
    override fun onRefresh() {
        if(initialize) {
            binding.viewModel?.getGmePayCouponBox()
        }
    }
}
