/*
 * Runs a three-page ViewPager screen (products, coupon box, orders) with a shared swipe-to-refresh
 * control. Page selection, pull-to-refresh and returning activity results all go through
 * fetchRelatedData, which calls onRefresh on the fragment for that page index. The companion
 * refreshListener lets other code stop the spinner, and onDestroy swaps in a no-op only if this
 * instance still owns it. initializeViewModel sets binding.lifecycleOwner, so it must run before
 * initializeEventObserver or no observer is attached.
 */
package com.galrorix.online.gmeremittance_native.gmepay.view

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityGmePayBinding
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ActivityConvenienceStoreCouponBarcode
import com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeFragmentV2

import unnamed.GmePayViewModelFactory

class ActivityGmePay : BaseBindingActivityV2<ActivityGmePayBinding>() {
    /**
     * Index of the selected page, starting at products; pull-to-refresh and activity results
     * reload this page rather than all three.
     */
    private var currentPagerIndex = PAGER_PRODUCTS

    private fun setPagerChangeListener() {
        binding.gmePayViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Pull-to-refresh is turned off only on the coupon box page. Every selection also
            // reloads that page, so swiping to index 2 calls fragmentGmePayOrders?.onRefresh().
            override fun onPageSelected(position: Int) {
                currentPagerIndex = position
                when (position) {
                    PAGER_PRODUCTS -> {
                        binding.swipeRefresh.isEnabled = true
                    }

                    PAGER_COUPON_BOX -> {
                        binding.swipeRefresh.isEnabled = false
                    }

                    PAGER_ORDERS -> {
                        binding.swipeRefresh.isEnabled = true
                    }

                }
                // A position outside 0 to 2 matches no branch here or in fetchRelatedData, so
                // nothing is reloaded.
                fetchRelatedData(position)
            }
        })
    }

    private fun setRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            fetchRelatedData(currentPagerIndex)
        }

        // This companion property keeps this activity's binding until the activity is destroyed.
        // Reading it before this runs throws UninitializedPropertyAccessException.
        refreshListener = object : RefreshFinishedListener {
            // Only stops the spinner; the reload itself was started by fetchRelatedData.
            override fun finished() {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // Remembers the exact object this instance installed, so onDestroy can tell whether a
        // newer instance has since replaced the shared listener.
        ownRefreshListener = refreshListener
    }

    private var ownRefreshListener: RefreshFinishedListener? = null

    override fun onDestroy() {
        // The identity check keeps a newer instance's listener in place. The no-op keeps the
        // lateinit initialized and stops later finished() calls from touching this destroyed
        // binding.
        if (ownRefreshListener != null && refreshListener === ownRefreshListener) {
            refreshListener = object : RefreshFinishedListener {
                override fun finished() {}
            }
        }
        ownRefreshListener = null
        // After this, fetchRelatedData's null-safe calls do nothing for this instance.
        fragmentGmePayProducts = null
        fragmentGmePayBox = null
        fragmentGmePayOrders = null
        super.onDestroy()
    }

    override fun initializeViewModel() {
        // When context is null, no view model or listeners are set up, and refreshListener may
        // stay uninitialized.
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(
                this,
                GmePayViewModelFactory(BaseUseCase(it))
            ).get(GmePayViewModel::class.java)

            setPagerChangeListener()
            setRefreshListener()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer {
                it.contentIfNotHandled?.let { activityId ->
                    //an id of FINISH closes this activity,
                    //after marking the id as handled in the viewmodel.
                    if (it.peekContent() == FINISH) {
                        binding.viewModel?.activityIdHandled()
                        this.finish()
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored and trigger no reload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                HomeFragmentV2.CONVENIENCE_STORE_COUPON -> {
                    //after a successful purchase, show the result and
                    //refresh only the current pager page.
                    val orderId = data?.getStringExtra("ODER_ID")
                    val brandName = data?.getStringExtra("PRODUCT_NAME")
                    val selectModelName = data?.getStringExtra("BRAND_NAME")
                    // Brand name comes first and then the product name, because the extras are
                    // swapped into these variables. A missing extra is printed as "null" by the
                    // string template.
                    val purchaseModelName = "$selectModelName $brandName"
                    BaseUseCase(this).showPopUpDialog(CustomAlertDialog.Param(
                        getString(R.string.purchase_gift_card_success, purchaseModelName),
                        CustomAlertDialog.AlertType.SUCCESS,
                        object : CustomAlertDialog.CustomDialogActionListener {
                            // Any action on the success dialog opens the barcode screen for this
                            // order, whatever the alert type passed in.
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType?) {
                                val goToCHeckOrder =
                                    Intent(
                                        this@ActivityGmePay,
                                        ActivityConvenienceStoreCouponBarcode::class.java
                                    )
                                goToCHeckOrder.putExtra("ODER_ID", orderId)
                                goToCHeckOrder.putExtra("BRAND_NAME", selectModelName)
                                // The barcode screen's result comes back under request code
                                // COUPON_BARCODE.
                                startActivityForResult(goToCHeckOrder, HomeFragmentV2.COUPON_BARCODE)
                            }
                        }))
                    // Runs right after the dialog is shown, without waiting for the user's action.
                    fetchRelatedData(currentPagerIndex)
                }

                HomeFragmentV2.COUPON_BARCODE -> {
                    //after returning from the order check, report a cancellation and refresh the current pager page.
                    val isCancelled = data?.getBooleanExtra("COUPON_CANCEL", true)
                    if (isCancelled == true) {
                        BaseUseCase(this).showPopUpDialog(CustomAlertDialog.Param(
                            getString(R.string.successfully_cancelled_gme_pay_text),
                            CustomAlertDialog.AlertType.SUCCESS,
                            null
                        ))
                    }

                    fetchRelatedData(currentPagerIndex)
                }

                // These three request codes only reload the current page.
                HomeFragmentV2.GME_PAY, HomeFragmentV2.GME_PAY_RECHARGE, HomeFragmentV2.GME_PAY_REFUND -> {
                    fetchRelatedData(currentPagerIndex)
                }

            }
        }
    }

    /**
     * Maps a page index to its fragment; a null fragment reference is skipped.
     */
    private fun fetchRelatedData(position: Int) {
        when (position) {
            PAGER_PRODUCTS -> {
                fragmentGmePayProducts?.onRefresh()
            }

            PAGER_COUPON_BOX -> {
                fragmentGmePayBox?.onRefresh()
            }

            PAGER_ORDERS -> {
                fragmentGmePayOrders?.onRefresh()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_gme_pay
    }

    companion object {
        /**
         * These values are compared directly with ViewPager positions in onPageSelected and
         * fetchRelatedData.
         */
        const val PAGER_PRODUCTS = 0
        const val PAGER_COUPON_BOX = 1
        const val PAGER_ORDERS = 2

        /**
         * Shared across instances and set in setRefreshListener; reading it before then throws.
         */
        lateinit var refreshListener: RefreshFinishedListener

        interface RefreshFinishedListener {
            fun finished()
        }
    }
}
