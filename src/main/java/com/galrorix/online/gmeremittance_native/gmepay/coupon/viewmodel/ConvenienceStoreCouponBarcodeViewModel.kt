/*
 * Backs the convenience-store coupon barcode screen. The caller sets result, orderNumber and
 * brandName, and makeDepositResultData turns result into the LiveData fields that the layout
 * displays. cancel runs a confirm dialog, then user authentication, then a cancel request through
 * the lazily created repository, which receives this view model. The repository's disposables are
 * released when the view model is cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.extensions.makeStringWithSpace
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CouponBarcodeResponse
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponCancel
import com.galrorix.online.gmeremittance_native.gmepay.coupon.repository.ConvenienceStoreCouponBarcodeRepository
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse

import java.util.ArrayList

class ConvenienceStoreCouponBarcodeViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    /**
     * Created on first access and given this view model, so the repository can reach gateway data
     * and the shared disposables.
     */
    val repo : ConvenienceStoreCouponBarcodeRepository by lazy { ConvenienceStoreCouponBarcodeRepository(this) }
    var inputAmount = MutableLiveData<String>("0")
    var checkDeposited = MutableLiveData<Boolean>(false)
    var historyData = MutableLiveData<SmartDepositHistoryResponse>(
        SmartDepositHistoryResponse(
            ArrayList()
        )
    )
    var searchWord = MutableLiveData<String>("")
    var fromDate = MutableLiveData<String>("")
    var toDate = MutableLiveData<String>("")

    // display data
    var barcodeNumber = MutableLiveData<String>("")
    var disPlayBarcodeNumber = MutableLiveData<String>("")
    var depositAmountText = MutableLiveData<String>("")
    var realName = MutableLiveData<String>("")
    var availableBalance = MutableLiveData<String>("")
    var expiryDate = MutableLiveData<String>("")
    var useYN = MutableLiveData<Boolean>(false)

    /**
     * Must be set before cancel or makeDepositResultData; while it is null, confirming a cancel
     * does nothing and the barcode popup reports an empty number.
     */
    var result : CouponBarcodeResponse? = null
    var orderNumber = ""
    /**
     * Prefixed to the product name in depositAmountText.
     */
    var brandName = ""

    fun cancel () {
        // Each lookup is force-unwrapped, so a missing string resource throws before any dialog
        // appears.
        val title = useCase.getStringFromStringId("cancel_coupon_text")!!
        val positiveMsg = useCase.getStringFromStringId("ok_text")!!
        val message = useCase.getStringFromStringId("cancel_gift_card_msg")!!

        useCase.showTwoBtnDlg(
            title,
            positiveMsg,
            CustomAlertDialog.Param(
                message,
                CustomAlertDialog.AlertType.ALERT,
                object : CustomAlertDialog.CustomDialogActionListener {
                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                        // Confirming starts authentication, passing the coupon's value; the cancel
                        // request is only sent after authentication succeeds.
                        result?.let {
                            useCase.showGMEAuthWithoutAccount(
                                "wallet", it.value,
                                object : GMEAuthManager.GMEAuthListener {
                                    override fun onGMEAuthSuccess(successResult: GMEAuthSuccessResult) {
                                        result?.let {
                                            // The request is sent only when the order number is
                                            // non-null, and it carries the user ID from the
                                            // repository gateway, the biometric flag and the
                                            // authentication result.
                                            result!!.orderNumber?.let { orderNumber ->
                                                repo.couponsIssueCancel(
                                                    RequestCouponCancel(
                                                        repo.gateway.userIDNumber,
                                                        orderNumber,
                                                        successResult.isBiometricUsed,
                                                        successResult.result
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // Hides the progress indicator and shows the failure reason in
                                    // a FAILED popup.
                                    override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                                        useCase.showGMEProgress(false)
                                        useCase.showPopUpDialog(
                                            CustomAlertDialog.Param(
                                                failedResult.failedReason,
                                                CustomAlertDialog.AlertType.FAILED,
                                                null
                                            )
                                        )
                                    }

                                    // A cancelled authentication only hides the progress
                                    // indicator; no request is sent.
                                    override fun onGMEAuthCancelled() {
                                        useCase.showGMEProgress(false)
                                    }
                                })
                        }
                    }
                }
            ))



    }

    fun makeDepositResultData() {
        // With a barcode, the raw number is stored and a copy is spaced in groups of 4 for
        // display. Without one, a popup shows instead, and the barcode fields keep their previous
        // values.
        result?.barcode?.let {
            barcodeNumber.value = it
            disPlayBarcodeNumber.value = it.makeStringWithSpace(it, 4)
        } ?: useCase.showPopUpDialog(
            CustomAlertDialog.Param(
                useCase.getStringFromStringId("empty_barcode_number"),
                CustomAlertDialog.AlertType.FAILED,
                object : CustomAlertDialog.CustomDialogActionListener {
                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                        // Dismissing the empty-barcode popup resets checkDeposited to false.
                        checkDeposited.value = false
                    }
                }
            )
        )

        // Only the exact string "Y" sets true; a null result or any other value sets false.
        useYN.value = result?.useYN == "Y"

        // String concatenation turns a null product name into the text "null", for example "A
        // null" for brand "A".
        depositAmountText.value = brandName + " " + result?.productName
        realName.value = useCase.getUserRealName()
        // Without an expiry date, expiryDate keeps its previous value.
        result?.expireDate?.let {
            expiryDate.value = useCase.getString(R.string.expiry_data_text, it)
        }
        // The formatted value gets a " KRW" suffix and is inserted into the available_balance
        // string.
        availableBalance.value = useCase.getString(R.string.available_balance, result?.value.formatCurrency() + " KRW")
    }

    /**
     * Disposing the repository's subscriptions stops their callbacks from updating this view model
     * after it is cleared.
     */
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
