/*
 * Backs the GME Pay refund screen with two network calls: a profile fetch that yields the current
 * GME Pay balance, and the refund request itself. Both requests are built by the inner
 * RefundGateway, run on the io scheduler, deliver results on the main thread, and are collected in
 * compositeDisposable, which the owner must dispose. The inner observers write results straight
 * into the view model's LiveData or raise dialogs through its useCase, so this class and
 * GmePayRefundViewModel depend on each other.
 */
package com.galrorix.online.gmeremittance_native.gmepay.refund.repository

import android.app.Activity

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.refund.repository.model.GmePayRefundRequestData
import com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

class GmePayRefundRepository(val viewModel: GmePayRefundViewModel) {
    val compositeDisposable = CompositeDisposable()
    val gateway: RefundGateway = RefundGateway()

    /**
     * The FCM token is read first; if reading throws, or yields null or blank, the gateway's
     * lastKnownFcmId is used instead.
     */
    fun getUserProfile() {
        var appId: String?
        try {
            appId = FirebaseInstanceId.getInstance().token
        } catch (e: java.lang.Exception) {
            appId = null
        }

        if (appId.isNullOrBlank())
            appId = gateway.lastKnownFcmId

        // These device and app details are sent in the JSON body built by getUserRelatedData().
        val appRelatedMetaData = GmeApplication.getAppRelatedMetaData(viewModel.useCase.context)
        compositeDisposable.add(
            gateway.getUserRelatedData(
                gateway.auth,
                gateway.userID, appId!!,
                appRelatedMetaData.appVersion,
                appRelatedMetaData.phoneBrand,
                appRelatedMetaData.osName,
                appRelatedMetaData.deviceId,
                appRelatedMetaData.osVersion
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(UserProfileObserver())
        )
    }

    /**
     * Commas are stripped from the typed amount before sending, so "10,000" goes out as "10000";
     * the user id number comes from the gateway.
     */
    fun refundGmePay() {
        compositeDisposable.add(
            gateway.refundGmePay(
                GmePayRefundRequestData(
                    gateway.getUserIDNumber(),
                    viewModel.inputAmount.replace(",", "")
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(RefundObserver())

        )
    }

    inner class UserProfileObserver :
        CommonObserverResponse<UserInfoModelV2>(viewModel.useCase.context) {
        /**
         * Tells the base observer which model the response's data payload is.
         */
        override fun getDataType(): Type {
            val type =
                TypeToken.getParameterized(
                    UserInfoModelV2::class.java
                ).type
            return type
        }

        /**
         * A null response, null data or null balance changes nothing. A non-empty balance sets
         * currentBalance to the raw string and the label to the formatted amount with " KRW"; an
         * empty one sets both to a plain "0". In either case the raw string is saved under
         * USER_GME_PAY_BALANCE, so an empty balance is stored as empty, not "0".
         */
        override fun onSuccess(response: GenericResponseDataModel<UserInfoModelV2>?) {
            response?.data?.let { userInfo ->
                userInfo.gmePayBalance()?.let {
                    if (it.isNotEmpty()) {
                        viewModel.currentBalance.value = it
                        viewModel.gmePayBalanceValue.value =
                            viewModel.useCase.getString(R.string.balance, "${it.formatCurrency()} KRW")
                    } else {
                        viewModel.gmePayBalanceValue.value = "0"
                        viewModel.currentBalance.value = "0"
                    }

                    GmeApplication.getStorage().edit().putString(
                        "USER_GME_PAY_BALANCE",
                        it
                    ).apply()
                }
            }
        }

        /**
         * Failures are handed to the shared network error dialog.
         */
        override fun onFailed(errorCode: Int, message: String) {
            viewModel.useCase.showNetworkErrorDlg(errorCode, message)
        }

        /**
         * These hooks toggle the same GME progress indicator that RefundObserver uses, so both
         * calls share one indicator.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Adds request builders on top of PrivilegedGateway; its auth value is passed as the basic key
     * on each call.
     */
    inner class RefundGateway : PrivilegedGateway() {
        fun refundGmePay(data: GmePayRefundRequestData): Observable<ResponseBody> {
            val client = HttpClient.getInstance()
            return client.postGmePayRefund(basicKEY = auth, requestBody = data)
        }

        /**
         * Builds the JSON body by hand, and the key names differ from the parameters: deviceId is
         * sent as "uuid" and phoneOs as "phoneOS".
         */
        fun getUserRelatedData(
            auth: String,
            userId: String,
            fcmId: String,
            appVersion: String,
            phoneBrand: String,
            phoneOs: String,
            deviceId: String,
            osVersion: String
        ): Observable<ResponseBody> {
            val json = JsonObject()
            json.addProperty("userId", userId)
            json.addProperty("uuid", deviceId)
            json.addProperty("appVersion", appVersion)
            json.addProperty("phoneBrand", phoneBrand)
            json.addProperty("phoneOS", phoneOs)
            json.addProperty("fcmId", fcmId)
            json.addProperty("osVersion", osVersion)
            val client = HttpClient.getInstance()

            return client.getUserRelatedInfoV3(basicKEY = auth, jsonObject = json)
        }
    }

    inner class RefundObserver :
        CommonObserverResponse<ChangePinCodeResponse>(viewModel.useCase.context) {
        /**
         * Only an errorCode of "0" counts as success, and that dialog's action sets RESULT_OK and
         * finishes the screen. Any other code shows the server's msg as a failure; a missing
         * errorCode shows a fixed failure text; a null response shows nothing.
         */
        override fun onSuccess(response: GenericResponseDataModel<ChangePinCodeResponse>?) {
            if (response != null) {
                if (response.errorCode != null) {
                    when (response.errorCode) {
                        "0" -> {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(
                                    viewModel.useCase.getStringFromStringId("successfully_recharged_gme_pay_text"),
                                    CustomAlertDialog.AlertType.SUCCESS,
                                    CustomAlertDialog.CustomDialogActionListener {
                                        viewModel.useCase.setResult(Activity.RESULT_OK)
                                        viewModel.finish()
                                    }
                                )
                            )
                        }

                        else -> {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(
                                    response.msg,
                                    CustomAlertDialog.AlertType.FAILED,
                                    null
                                )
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
         * Network failures use the shared error dialog, as in the profile observer.
         */
        override fun onFailed(errorCode: Int, message: String) {
            viewModel.useCase.showNetworkErrorDlg(errorCode, message)
        }

        /**
         * These hooks let the base observer toggle the GME progress indicator around the refund
         * request.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }
}
