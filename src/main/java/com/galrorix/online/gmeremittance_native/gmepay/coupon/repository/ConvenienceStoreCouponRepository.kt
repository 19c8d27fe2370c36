/*
 * Issues a convenience-store coupon through an authenticated request and reports the outcome to
 * ConvenienceStoreCouponViewModel. couponsIssue gets the call from the inner Gateway, runs it on
 * the IO scheduler, observes it on the main thread and keeps the subscription in
 * compositeDisposable. The observer shows progress while the call runs and clears user data on 401
 * or session expiry. On success it stores the order number in the view model and posts
 * RESULT_ISSUE_COUPON.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.repository

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.RESULT_ISSUE_COUPON
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CouponIssieResponse
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponIssue
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

class ConvenienceStoreCouponRepository(val viewModel: ConvenienceStoreCouponViewModel) {
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    val gateway: Gateway by lazy {
        Gateway()
    }

    /**
     * Each call sends a new request and adds another disposable. Repeated calls are not merged or
     * skipped.
     */
    fun couponsIssue(data: RequestCouponIssue){
        compositeDisposable.add(
            gateway.couponIssue(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConvenienceStoreCouponIssueObserver())
        )
    }

    inner class Gateway: PrivilegedGateway(){
        fun couponIssue(data: RequestCouponIssue) : Observable<ResponseBody>{
            return HttpClient.getInstance().couponIssue(getAuth(), data)
        }
    }

    /**
     * Parses the raw ResponseBody into GenericResponseDataModel<CouponIssieResponse>, using the
     * type returned by getDataType.
     */
    inner class ConvenienceStoreCouponIssueObserver : CommonObserverResponse<CouponIssieResponse>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(CouponIssieResponse::class.java).type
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
        override fun onSuccess(response: GenericResponseDataModel<CouponIssieResponse>?) {
            // A null response is ignored: no event is posted and no dialog is shown. A non-"0"
            // errorCode shows the server msg with code 0.
            if (response != null) {
                if (response.errorCode == "0") {
                    // The order number is set before event RESULT_ISSUE_COUPON is posted.
                    viewModel.orderId = response.data.orderNumber
                    viewModel.event.value = Event(RESULT_ISSUE_COUPON)
                } else viewModel.useCase.showNetworkErrorDlg(0, response.msg)
            }
        }
    }



}
