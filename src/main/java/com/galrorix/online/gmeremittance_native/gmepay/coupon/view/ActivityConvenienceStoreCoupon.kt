/*
 * Shows a convenience store coupon catalogue for one category and drives its purchase.
 * initializeViewModel builds the view model through ConvenienceStoreCouponFactory, copies the
 * category id, name and point balance from the launch intent, then asks it to build coupon data.
 * initializeEventObserver reacts to one-shot Int events from the view model. A purchase event
 * opens a bottom-sheet confirmation, then GME authentication, and only a successful authentication
 * calls requestCouponIssue. When the issue event arrives, the chosen brand, product and order id
 * go back to the caller as an OK result.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.RESULT_ISSUE_COUPON
import com.galrorix.online.gmeremittance_native.base.SHOW_PURCHASE_GIFT_CARD_DLG
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityConvenienceStoreCouponBinding
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.ConfirmRewardRedeemBottomSheetDialog
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import unnamed.ConvenienceStoreCouponFactory

class ActivityConvenienceStoreCoupon : BaseBindingActivityV2<ActivityConvenienceStoreCouponBinding>() {
    companion object{
        /**
         * Request type passed into the confirmation dialog parameters by
         * getRewardRedeemConfirmParam.
         */
        private const val GIFT_CARD : Int = 0
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_convenience_store_coupon
    }

    override fun initializeViewModel() {
        // The whole setup, including reading the extras, is skipped when getContext returns null.
        getContext()?.let { context ->
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(
                this,
                ConvenienceStoreCouponFactory(BaseUseCase(context))
            ).get(ConvenienceStoreCouponViewModel::class.java)
            // A missing extra gives an empty string rather than null, because of the default
            // argument.
            binding.viewModel?.categoryId = intent?.extras?.getString("GME_PAY_CATEGORY_ID", "")
            binding.viewModel?.categoryName = intent?.extras?.getString("GME_PAY_CATEGORY_NAME", "")
            var s = intent?.extras?.getString("GME_PAY_POINT", "")
            if (!s.isNullOrEmpty()){
                binding.viewModel?.gmePayPoint = s?.toDouble()
            }
            // Called last, after the category and point fields have been assigned.
            binding.viewModel?.makeCouponData()
        }
    }

    override fun initializeEventObserver() {
        // Registers the observer only when binding.lifecycleOwner is non-null, and that value is
        // assigned in initializeViewModel.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    // getContentIfNotHandled yields the value only the first time, so a
                    // re-delivered event is ignored. peekContent then reads the same value for the
                    // switch.
                    event.getContentIfNotHandled()?.let {
                        when (event.peekContent()) {
                            // close
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            // coupon purchased: hand the result back to the caller
                            RESULT_ISSUE_COUPON -> {
                                binding.viewModel?.activityIdHandled()
                                // The result reuses this activity's own launch intent. Any of
                                // these three values can be null if nothing was selected or no
                                // order id was set.
                                intent.putExtra("BRAND_NAME", binding.viewModel?.selectStoreData?.value?.name)
                                intent.putExtra("PRODUCT_NAME", binding.viewModel?.selectCouponData?.value?.productName)
                                intent.putExtra("ODER_ID", binding.viewModel?.orderId)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            // confirm the purchase, then authenticate
                            SHOW_PURCHASE_GIFT_CARD_DLG -> {
                                binding.viewModel?.activityIdHandled()
                                showProductPurchaseConfirm(
                                    getRewardRedeemConfirmParam(),
                                    object : ConfirmRewardRedeemBottomSheetDialog.RewardRedeemConfirmationListener{
                                    override fun onRewardRedeemConfirmed() {

                                        binding.viewModel?.apply {
                                            // If the selected coupon has no price, the ?: return
                                            // leaves onRewardRedeemConfirmed without starting
                                            // authentication. Otherwise the price is passed to the
                                            // authentication step along with "wallet".
                                            useCase?.showGMEAuthWithoutAccount(
                                                "wallet",
                                                selectCouponData?.value?.price?:return,
                                                object : GMEAuthManager.GMEAuthListener {
                                                    override fun onGMEAuthSuccess(successResult: GMEAuthSuccessResult) {
                                                        // Only this path issues the coupon, passing the
                                                        // authentication result and whether biometrics were
                                                        // used.
                                                        binding.viewModel?.requestCouponIssue(
                                                            successResult.result,
                                                            successResult.isBiometricUsed
                                                        )
                                                    }

                                                    override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                                                        // A failure hides the progress indicator and shows
                                                        // the failure reason in a FAILED alert. A cancel
                                                        // below only hides the progress.
                                                        binding.viewModel?.useCase?.showGMEProgress(false)
                                                        binding.viewModel?.useCase?.showPopUpDialog(
                                                            CustomAlertDialog.Param(
                                                                failedResult.failedReason,
                                                                CustomAlertDialog.AlertType.FAILED,
                                                                null
                                                            )
                                                        )
                                                    }

                                                    override fun onGMEAuthCancelled() {
                                                        binding.viewModel?.useCase?.showGMEProgress(false)
                                                    }
                                                })
                                        }

                                    }
                                })
                            }
                        }
                    }

                }
            })
        }
    }
    private fun showProductPurchaseConfirm(confirmData : ConfirmRewardRedeemBottomSheetDialog.Param,
                                           listener: ConfirmRewardRedeemBottomSheetDialog.RewardRedeemConfirmationListener){
        val confirmDialog = ConfirmRewardRedeemBottomSheetDialog.showConfirmationView(confirmData, listener)
        confirmDialog.show(supportFragmentManager, "RewardRedeemConfirm")
    }
    private fun getRewardRedeemConfirmParam() : ConfirmRewardRedeemBottomSheetDialog.Param {
        // The !! requires the gateway's userMsisdn to be present, and a null anywhere in this
        // chain throws NullPointerException.
        val customerId = binding.viewModel?.repo?.gateway?.userMsisdn!!
        // Joins the brand name, the formatted price and "KRW" with spaces. A null name appears as
        // the text "null" because string concatenation converts it.
        val productName = binding.viewModel?.selectStoreData?.value?.name + " " + binding.viewModel?.selectCouponData?.value?.price.formatCurrency()+ " KRW"
        // Side effect: the view model keeps the same label that the dialog shows.
        binding.viewModel?.selectProductName = productName
        val RequestType = GIFT_CARD
        return ConfirmRewardRedeemBottomSheetDialog.Param(customerId,productName,RequestType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the repository's CompositeDisposable disposes every subscription it holds, so
        // pending requests stop calling back into a destroyed screen.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
