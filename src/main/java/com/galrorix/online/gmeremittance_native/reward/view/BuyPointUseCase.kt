/*
 * Shows the recharge confirmation bottom sheet for the given payment data and listener, hosting it
 * in the context this use case was built with.
 */
package com.galrorix.online.gmeremittance_native.reward.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog

class BuyPointUseCase(private val context_: Context): BaseUseCase(context_) {

    fun showContinueBottomSheet(
        data: LocalTopUpPresenter.PaymentConfirmationDTO,
        listener: ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener
    ) {
        val continueDialog = ConfirmRechargePaymentBottomSheetDialog.showConfirmationView(data, listener)
        // The context must be a FragmentActivity, or the cast throws ClassCastException. The
        // dialog's simple class name is used as its fragment tag.
        continueDialog.show(
            (context_ as FragmentActivity).supportFragmentManager,
            ConfirmRechargePaymentBottomSheetDialog::class.java.simpleName
        )
    }
}
