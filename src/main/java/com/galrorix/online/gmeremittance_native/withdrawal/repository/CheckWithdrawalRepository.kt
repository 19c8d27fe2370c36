/*
 * Checks whether the signed-in user's account has been withdrawn and, if it has, shows an alert
 * that logs the user out. checkWithdrawal collects a push token and device metadata and passes
 * them to the inner Gateway, which builds a JSON body and sends it through HttpClient.
 * CheckWithdrawalObserver parses the reply as UserInfoModelV2 on the main thread. It drives both
 * the progress indicator and the dialog through the shared BaseUseCase. Each call adds its
 * subscription to compositeDisposable, so callers can clear it to drop pending requests.
 */
package com.galrorix.online.gmeremittance_native.withdrawal.repository

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

class CheckWithdrawalRepository(val useCase: BaseUseCase) {

    /**
     * Collects the subscription from each checkWithdrawal call, so clearing or disposing it
     * cancels requests that are still running.
     */
    val compositeDisposable = CompositeDisposable()
    private val gateway = Gateway()

    fun checkWithdrawal(){

        // The token starts null. Any exception from Firebase leaves it null, so the stored
        // fallback below is used instead.
        var tempFcmToken : String? = null
        try {
            tempFcmToken = FirebaseInstanceId.getInstance().token
        } catch (e: Exception) {

        }
        // Both a null token and a blank token fall back to the gateway's last known id.
        if (tempFcmToken.isNullOrBlank()) {
            tempFcmToken = gateway.getLastKnownFcmId()
        }
        val appMeta = GmeApplication.getAppRelatedMetaData(useCase.context)
        // The request runs on the io scheduler and delivers results on the main thread, because
        // the observer shows dialogs and progress.
        compositeDisposable.add(
            gateway.checkWithdrawal(gateway.auth,
                gateway.userID, tempFcmToken!!, appMeta.appVersion, appMeta.phoneBrand, appMeta.osName,
                appMeta.deviceId, appMeta.osVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CheckWithdrawalObserver())
        )
    }

    inner class Gateway : PrivilegedGateway() {

        /**
         * Takes the auth header and user id from the gateway itself. Parameter names differ from
         * the JSON keys: deviceId is sent as "uuid" and phoneOs as "phoneOS".
         */
        fun checkWithdrawal(auth: String, userId: String, fcmId : String,
                                                    appVersion: String, phoneBrand : String, phoneOs : String,
                                                    deviceId : String, osVersion: String): Observable<ResponseBody>
        {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", userId)
            jsonObject.addProperty("uuid", deviceId)
            jsonObject.addProperty("appVersion", appVersion)
            jsonObject.addProperty("phoneBrand", phoneBrand)
            jsonObject.addProperty("phoneOS", phoneOs)
            jsonObject.addProperty("fcmId", fcmId)
            jsonObject.addProperty("osVersion", osVersion)

            return HttpClient.getInstance().getUserRelatedInfoV3(auth, jsonObject)
        }
    }
    inner class CheckWithdrawalObserver() : CommonObserverResponse<UserInfoModelV2>(useCase.context){
        override fun getDataType(): Type {
            // Tells the base observer to deserialize the response payload as UserInfoModelV2.
            return TypeToken.getParameterized(UserInfoModelV2::class.java).type
        }

        /**
         * A null response does nothing. The dialog appears only when the data's
         * isWithdrawUserAccount flag is true.
         */
        override fun onSuccess(userInfoModelV2: GenericResponseDataModel<UserInfoModelV2>?) {
            userInfoModelV2?.let {
                if (it.data.isWithdrawUserAccount){
                    useCase.showPopUpDialog(
                        CustomAlertDialog.Param(
                            getLokaliseResources(useCase.context, "withdrawal_customer_msg"),
                            CustomAlertDialog.AlertType.ALERT,
                            object : CustomAlertDialog.CustomDialogActionListener {
                                override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType?) {
                                    // Any press on the dialog logs the user out, whatever alert
                                    // type is passed in.
                                    useCase.logout()
                                }
                            }))
                }
            }
        }

        /**
         * The progress hooks are routed to the use case, so the hosting screen shows and hides its
         * own indicator.
         */
        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }

        override fun onFailed(code: Int, msg: String) {
        }
    }
}
