/*
 * Loads the customer's payment accounts, fetches the balance of the selected account and submits a
 * recharge, writing results back into the view model and showing dialogs and progress through its
 * use case. Every call goes through the nested gateway, subscribes on the io scheduler, is
 * observed on the main thread, and is added to one CompositeDisposable. When the account list
 * loads, the first account becomes the selection and getAccountBalance runs, so the balance
 * request depends on selectAccountData having been set first. callRechargeApi reads the selected
 * account and inputAmount from the view model when it runs.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.repository

import android.app.Activity.RESULT_OK
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.KFTCBalanceCheckDTO
import com.galrorix.online.gmeremittance_native.gmepay.recharge.model.GmePayRechargeRequestData
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

class GmePayRechargeRepository(val viewModel: GmePayRechargeViewModel) {
    /**
     * Collects the subscriptions of all three API calls so they can be disposed of together.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val gateway = RechargeGateway()

    /**
     * The password and biometric flag come from the caller, while the account and amount are read
     * from the view model, so those must already be set when this runs.
     */
    fun callRechargeApi(pw: String, isBiometricUsed: Boolean) {
        compositeDisposable.add(
            gateway.purchaseGmePay(gateway.getAuth(), makeRechargeReqData(pw, isBiometricUsed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(RechargeObserver())
        )
    }


    /**
     * Handles the recharge result. Only errorCode and msg are read, and unlike the other two
     * observers it does not override getDataType.
     */
    inner class RechargeObserver :
        CommonObserverResponse<ChangePinCodeResponse>(viewModel.useCase.context) {
        override fun onSuccess(response: GenericResponseDataModel<ChangePinCodeResponse>?) {
            response?.run {
                // A null errorCode is treated as a failure with the fixed text "data is null".
                // Code "0" is success, and any other code shows the server's msg in a failure
                // popup.
                if (errorCode != null) {
                    when (errorCode) {
                        "0" -> {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(
                                    viewModel.useCase.getStringFromStringId("successfully_recharged_balance_text"),
                                    CustomAlertDialog.AlertType.SUCCESS,
                                    object : CustomAlertDialog.CustomDialogActionListener {
                                        // RESULT_OK is set and the screen is closed only when the
                                        // user dismisses the success dialog, not as soon as the
                                        // response arrives.
                                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                            viewModel.useCase.setResult(RESULT_OK)
                                            viewModel.finish()
                                        }
                                    })
                            )
                        }
                        else -> {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(this.msg, CustomAlertDialog.AlertType.FAILED, null)

                            )

                        }
                    }

                } else {
                    viewModel.useCase.showPopUpDialog(
                        CustomAlertDialog.Param(
                            "data is null",
                            CustomAlertDialog.AlertType.FAILED,
                            null
                        )
                    )
                }

            }

        }

        /**
         * Failures reported by the base observer go to the network error dialog, not to the popup
         * used for non-zero error codes.
         */
        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        /**
         * All three observers toggle the same GME progress indicator through the use case.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

    }

    /**
     * Combines the gateway's customer id, the selected account's fintechUseNo and type, the
     * biometric flag, the password, and inputAmount passed through unchanged.
     */
    private fun makeRechargeReqData(
        pw: String,
        isBiometricUsed: Boolean
    ): GmePayRechargeRequestData {
        return GmePayRechargeRequestData(
            customerId = gateway.getUserIDNumber(),
            fintechUseNo = viewModel.selectAccountData.fintechUseNo,
            paymentType = viewModel.selectAccountData.type,
            isBio = isBiometricUsed,
            password = pw,
            amount = viewModel.inputAmount
        )
    }

    /** get payment account balance api */
    fun getAccountBalance() {
        compositeDisposable.add(
            gateway.getAccountBalance(
                gateway.getAuth(),
                gateway.getUserIDNumber(),
                viewModel.selectAccountData.fintechUseNo,
                viewModel.selectAccountData.type
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PaymentAccountBalanceObserver())
        )
    }

    inner class PaymentAccountBalanceObserver :
        CommonObserverResponse<KFTCBalanceCheckDTO>(viewModel.useCase.context) {
        /**
         * Gives the base observer the concrete payload type, because the generic argument is
         * erased at runtime.
         */
        override fun getDataType(): Type {
            val type = TypeToken.getParameterized(
                KFTCBalanceCheckDTO::class.java
            ).type
            return type
        }

        override fun onSuccess(response: GenericResponseDataModel<KFTCBalanceCheckDTO>?) {

            // A null response skips everything, including the button check. Otherwise the button
            // state is recomputed by validateSendAmount after either branch, so it reflects the
            // balance fields just written.
            response?.run {
                // On code "0", the raw balanceAmt is kept in originalAccountBalance. The label is
                // built from the localized available-balance text, ": ", the formatted amount and
                // " KRW".
                if (errorCode == "0") {
                    data?.run {
                        viewModel.originalAccountBalance = balanceAmt
                        viewModel.accountBalance.value =
                            viewModel.useCase.getStringFromStringId("available_balance_text") + ": " + Utils.formatCurrencyWithoutTruncatingDecimal(
                                balanceAmt
                            )
                                .plus(" KRW")
                        // The balance row is shown only when the selected account's type is
                        // exactly "wallet". Other account types keep it hidden even when a balance
                        // came back.
                        viewModel.balanceVisible.value =
                            (viewModel.selectAccountData.type == "wallet")
                    } ?: run {
                        // no balance data returned
                        viewModel.balanceVisible.value = false
                    }

                } else {
                    //error
                    viewModel.balanceVisible.value = false
                    // On a non-zero code the balance row is hidden first, then the server's msg is
                    // shown as a failure popup.
                    viewModel.useCase.showPopUpDialog(
                        CustomAlertDialog.Param(msg, CustomAlertDialog.AlertType.FAILED, null)
                    )
                }
                //to handle btn enable or not
                viewModel.isEnableBtn.value = viewModel.validateSendAmount()


            }

        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)

        }

    }

    /** get account list api **/
    fun getAccountList() {
        compositeDisposable.add(
            gateway.getAccountList(gateway.getAuth(), gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AccountListObserver())
        )
    }

    inner class AccountListObserver :
        CommonObserverResponse<List<AccountListResponse>>(viewModel.useCase.context) {

        /**
         * Builds the parameterized List<AccountListResponse> type so the payload is parsed into
         * typed elements rather than a raw list.
         */
        override fun getDataType(): Type {
            val type: Type =
                TypeToken.getParameterized(List::class.java, AccountListResponse::class.java).type
            return type
        }

        override fun onSuccess(response: GenericResponseDataModel<List<AccountListResponse>>?) {
            response?.run {
                // A non-zero errorCode or null data falls through silently here: no dialog is
                // shown and no list or selection is set.
                if (errorCode == "0") {
                    data?.run {
                        // An empty list means there is nothing to recharge from. Dismissing the
                        // failure dialog closes the screen.
                        if (isEmpty()) {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(
                                    viewModel.useCase.getStringFromStringId("there_is_no_account_to_lookup_text"),
                                    CustomAlertDialog.AlertType.FAILED,
                                    object : CustomAlertDialog.CustomDialogActionListener {
                                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                            viewModel.finish()
                                        }
                                    }
                                )
                            )
                        } else {
                            // data is non-null inside this block, so the assertion cannot throw
                            // here.
                            viewModel.accountList.value = AccountListData(data!!)
                            // The first account becomes the default selection. getAccountBalance
                            // reads selectAccountData, so this assignment must come before the
                            // call.
                            viewModel.selectAccountData = data[0]
                            getAccountBalance()
                        }
                    }
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

    }


    /**
     * Thin layer over the HttpClient singleton that builds request bodies. Auth and customer id
     * come from PrivilegedGateway's getAuth and getUserIDNumber, and each method returns an
     * Observable of the raw ResponseBody for the observers to parse.
     */
    class RechargeGateway : PrivilegedGateway() {
        fun purchaseGmePay(
            auth: String,
            data: GmePayRechargeRequestData
        ): Observable<ResponseBody> {
            return HttpClient.getInstance().rechargeGmePay(auth, data)

        }

        /**
         * The body is a JSON object with the single key "customerId".
         */
        fun getAccountList(auth: String, userId: String): Observable<ResponseBody> {
            val jsonObject = JsonObject().apply {
                addProperty("customerId", userId)
            }
            return HttpClient.getInstance().getPaymentSource(auth, jsonObject)
        }

        fun getAccountBalance(
            auth: String,
            customerId: String,
            kftcFintechId: String,
            type: String
        ): Observable<ResponseBody> {
            // These keys use "CustomerId" and "FintechUseNo" with capitals, while the account list
            // body uses "customerId". Keep each key exactly as written.
            val jsonObject = JsonObject().apply {
                addProperty("CustomerId", customerId)
                addProperty("FintechUseNo", kftcFintechId)
                addProperty("type", type)
            }
            return HttpClient.getInstance()
                .checkAutoDebitBalance(auth, jsonObject)
        }
    }
}
