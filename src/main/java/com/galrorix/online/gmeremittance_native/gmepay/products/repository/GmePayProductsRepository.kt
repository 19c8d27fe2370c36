/*
 * Loads the user's profile and then the GmePay product list, and writes the results into
 * GmePayProductsViewModel LiveData. getUserProfile resolves an FCM token, falling back to the
 * gateway's stored id, and sends device metadata through Gateway. UserProfileObserver then writes
 * a formatted balance and stores the raw balance. Only after that does it call getGmePayProducts,
 * whose ProductObserver publishes the products or shows an error dialog. Both requests run on the
 * io scheduler, deliver to the main thread, and are held in one CompositeDisposable so the owner
 * can cancel them together.
 */
package com.galrorix.online.gmeremittance_native.gmepay.products.repository

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.view.ActivityGmePay
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import java.lang.reflect.Type

class GmePayProductsRepository(val viewModel : GmePayProductsViewModel) {

    val gateway : Gateway by lazy {
        Gateway()
    }

    /**
     * Every request from this repository is added here, so a single dispose cancels both the
     * profile call and the product call.
     */
    val compositeDisposable : CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Results arrive on the main thread, so the observers can assign LiveData.value directly.
     */
    fun getGmePayProducts(){
        compositeDisposable.add(
            gateway.getGmePayProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ProductObserver()))
    }

    fun getUserProfile(){

        var fcmId:String? = null
        // Any exception from reading the token is swallowed, and the empty-token fallback below
        // then applies.
        try {
            fcmId = FirebaseInstanceId.getInstance().token
        }catch (e :Exception){

        }

        // A null or blank token is replaced by gateway.lastKnownFcmId. If that is also null, the
        // !! below throws a NullPointerException before any request is made.
        if(fcmId.isNullOrBlank()){

            fcmId = gateway.lastKnownFcmId
        }

        val appRelatedMetaData = GmeApplication.getAppRelatedMetaData(viewModel.useCase.context)
        compositeDisposable.add(
            gateway.getUserRelatedData(gateway.auth, gateway.userID, fcmId!!
                , appRelatedMetaData.appVersion, appRelatedMetaData.phoneBrand
                    ,appRelatedMetaData.osName, appRelatedMetaData.deviceId, appRelatedMetaData.osVersion
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(UserProfileObserver()))
    }

    inner class Gateway : PrivilegedGateway(){

        fun getGmePayProducts() : Observable<ResponseBody> {
            return HttpClient.getInstance().getGmePayProductList(auth)
        }

        /**
         * Builds the JSON body for the user info request. deviceId is sent under "uuid" and
         * phoneOs under "phoneOS", while auth goes as a separate argument rather than in the body.
         */
        fun getUserRelatedData(auth : String, userId: String, fcmId: String, appVersion: String, phoneBrand: String
                               , phoneOs: String, deviceId: String, osVersion: String): Observable<ResponseBody> {
            val params = JsonObject()

            params.addProperty("userId", userId)
            params.addProperty("uuid", deviceId)
            params.addProperty("appVersion", appVersion)
            params.addProperty("phoneBrand", phoneBrand)
            params.addProperty("phoneOS", phoneOs)
            params.addProperty("fcmId", fcmId)
            params.addProperty("osVersion", osVersion)

            return HttpClient.getInstance().getUserRelatedInfoV3(auth, params)
        }

    }

    inner class ProductObserver : CommonObserverResponse<GmePayProducts>(viewModel.useCase.context){

        override fun getDataType(): Type {
            return TypeToken.getParameterized(GmePayProducts::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<GmePayProducts>?) {
            // The refresh indicator is finished first on both the success and the failure path, so
            // it stops whatever the response holds.
            ActivityGmePay.refreshListener.finished()
            // Only errorCode "0" updates products. Any other code, or a null response, leaves the
            // previous products in place and shows nothing.
            if(response != null && response.errorCode == "0"){
                viewModel.products.value = response.data
            }
        }

        override fun onFailed(code: Int, msg: String) {

            ActivityGmePay.refreshListener.finished()

            // 401 and HTTP_SESSION_EXPIRED also wipe the stored user data before the error dialog
            // is shown.
            if(code == 401 || code == HTTP_SESSION_EXPIRED) {
                gateway.clearAllUserData()
            }

            // The dialog is shown for every failure code, including the 401 and session-expired
            // cases after their data wipe.
            viewModel.useCase.showNetworkErrorDlg(code, msg)


        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    inner class UserProfileObserver : CommonObserverResponse<UserInfoModelV2>(viewModel.useCase.context){

        override fun getDataType(): Type {
            return TypeToken.getParameterized(UserInfoModelV2::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<UserInfoModelV2>?) {

            response?.data?.let {profile ->
                var gmePayBalance = profile.gmePayBalance()
                if(gmePayBalance != null){

                    if(gmePayBalance.isNotEmpty()){

                        viewModel.gmePayBalanceValue.value = "${gmePayBalance.formatCurrency()} KRW"
                    }else{
                        viewModel.gmePayBalanceValue.value = "0"
                    }

                    // The raw unformatted string is stored, an empty one included.
                    GmeApplication.getStorage().edit().putString("USER_GME_PAY_BALANCE", gmePayBalance).apply()

                    // Products are requested only from here, so they load after a successful
                    // profile response that carries a non-null balance.
                    getGmePayProducts()
                }
            }

        }

        /**
         * Unlike ProductObserver, this path neither clears user data on 401 nor finishes the
         * refresh indicator.
         */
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
}
