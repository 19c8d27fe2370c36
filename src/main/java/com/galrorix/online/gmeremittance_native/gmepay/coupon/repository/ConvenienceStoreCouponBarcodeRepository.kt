/*
 * Fetches a coupon barcode by order number and cancels an issued coupon for the convenience-store
 * barcode screen, then passes each outcome back to the view model. Each public method gets its
 * request from the inner Gateway, runs it on the IO scheduler, delivers results on the main thread
 * and adds the subscription to the shared compositeDisposable. Both observers show the progress
 * indicator while the call runs. They clear user data on 401 or session expiry, and then either
 * update view-model state or show a dialog. Both observers read viewModel.useCase when they are
 * constructed, so the view model must be ready before a request starts.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.repository

import android.app.Activity
import com.galrorix.online.gmeremittance_native.base.CANCEL_ISSUE_COUPON
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CouponBarcodeResponse
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponCancel
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

class ConvenienceStoreCouponBarcodeRepository(val viewModel: ConvenienceStoreCouponBarcodeViewModel) {
    /**
     * Created lazily and holds every subscription started by this repository, so they can all be
     * disposed together.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Gateway is an inner class built on PrivilegedGateway, which gives it getAuth and
     * clearAllUserData. The observers call clearAllUserData through this same instance.
     */
    val gateway: Gateway by lazy {
        Gateway()
    }

    fun couponsIssueCancel(data: RequestCouponCancel){
        compositeDisposable.add(
            gateway.couponIssueCancel(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CouponCancelObserver())
        )
    }

    /**
     * A null orderId does nothing: no request is sent, no progress is shown and no dialog appears.
     */
    fun getBarcodeData(orderId: String?){
        if (orderId != null) {
            compositeDisposable.add(
                gateway.getCouponBarcode(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(BarcodeObserver())
            )
        }
    }

    inner class Gateway: PrivilegedGateway(){
        /**
         * The reply is typed as ChangePinCodeResponse, and CouponCancelObserver checks only its
         * errorCode and msg.
         */
        fun couponIssueCancel(data: RequestCouponCancel) : Observable<ChangePinCodeResponse>{
            return HttpClient.getInstance().postCancelGiftCardCoupon(getAuth(), data)
        }

        fun getCouponBarcode(id: String) : Observable<ResponseBody>{
            // The body is a JSON object with one orderNumber field, so id "A1" is sent as
            // {"orderNumber":"A1"}. The raw ResponseBody is parsed later by BarcodeObserver using
            // the type from getDataType.
            val param = JsonObject()
            param.addProperty("orderNumber", id)
            return HttpClient.getInstance().postCouponBarcode(getAuth(), param)
        }
    }

    /**
     * This is the direct-response base, so onSuccess receives ChangePinCodeResponse itself rather
     * than a GenericResponseDataModel wrapper.
     */
    inner class CouponCancelObserver : CommonObserverDirectResponse<ChangePinCodeResponse>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(ChangePinCodeResponse::class.java).type
        }
        override fun onFailed(code:Int, msg:String) {
            // Codes 401 and HTTP_SESSION_EXPIRED clear the stored user data before the error dialog
            // is shown.
            if (code == 401 || code == HTTP_SESSION_EXPIRED){
                gateway.clearAllUserData()
            }
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
        override fun onSuccess(response: ChangePinCodeResponse) {
            // Only errorCode "0" posts CANCEL_ISSUE_COUPON. Any other code shows the server msg
            // with code 0 in the error dialog.
            if (response.errorCode == "0"){
                viewModel.event.value = Event(CANCEL_ISSUE_COUPON)
            }else viewModel.useCase.showNetworkErrorDlg(0, response.msg)
        }
    }

    inner class BarcodeObserver : CommonObserverResponse<CouponBarcodeResponse>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(CouponBarcodeResponse::class.java).type
        }
        override fun onFailed(code:Int, msg:String) {
            if (code == 401 || code == HTTP_SESSION_EXPIRED){
                gateway.clearAllUserData()
            }
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
        override fun onSuccess(response: GenericResponseDataModel<CouponBarcodeResponse>?) {
            // There are three branches. An errorCode of "0" stores data in viewModel.result before
            // makeDepositResultData runs. The exact message "Empty Barcode." shows a failure
            // popup. Anything else, including a null response, shows the error dialog with code 0
            // and a msg that may be null.
            if (response?.errorCode == "0") {
                viewModel.result = response.data
                viewModel.makeDepositResultData()
            } else if(response?.msg == "Empty Barcode."){
                viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(response.msg, CustomAlertDialog.AlertType.FAILED, object: CustomAlertDialog.CustomDialogActionListener{
                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                        // Pressing the popup's action closes the screen with RESULT_OK, not a
                        // cancel code, even though no barcode was returned.
                        viewModel.useCase.setResult(Activity.RESULT_OK)
                        viewModel.useCase.finish()
                    }
                }))
            } else viewModel.useCase.showNetworkErrorDlg(0, response?.msg)
        }
    }
}
