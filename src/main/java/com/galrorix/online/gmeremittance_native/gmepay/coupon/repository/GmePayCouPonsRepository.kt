/*
 * Fetches the user's GME Pay coupon box over HTTP and pushes the result into a
 * GmePayCouponsViewModel. getGmePayCouponList runs the Gateway request on an IO thread, delivers
 * it on the main thread to CouponObserver, and keeps the subscription in compositeDisposable.
 * CouponObserver parses the data as a list of GmePayBoxProductItem and stops the activity's
 * refresh indicator. It then either fills the coupon map, the not-found flag and the count text,
 * or shows an error dialog through the view model's use case.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.GmePayBoxProductItem
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons
import com.galrorix.online.gmeremittance_native.gmepay.view.ActivityGmePay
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

class GmePayCouPonsRepository constructor(val viewModel: GmePayCouponsViewModel) {

    /**
     * Holds every coupon request subscription made through this repository; it is created on first
     * use.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    val gateway: Gateway by lazy {
        Gateway()
    }

    /**
     * The result is delivered on the main thread, so CouponObserver can set the view model values
     * directly.
     */
    fun getGmePayCouponList() {
        compositeDisposable.add(
            gateway.getGmePayCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CouponObserver())
        )
    }

    inner class Gateway : PrivilegedGateway() {

        /**
         * Sends the auth value inherited by the gateway with the request; the raw body is parsed
         * later by CouponObserver.
         */
        fun getGmePayCouponList(): Observable<ResponseBody> =
            HttpClient.getInstance().getGmePayCouponBox(auth)
    }

    inner class CouponObserver : CommonObserverResponse<ArrayList<GmePayBoxProductItem>>(viewModel.useCase.context) {

        /**
         * Gives the parser a List<GmePayBoxProductItem> type for the response data, although the
         * observer is typed with ArrayList.
         */
        override fun getDataType(): Type =
            TypeToken.getParameterized(List::class.java, GmePayBoxProductItem::class.java).type

        override fun onFailed(code: Int, msg: String) {
            // The refresh indicator is finished first, so it stops on failure as well as on
            // success.
            ActivityGmePay.refreshListener.finished()
            // Only 401 or HTTP_SESSION_EXPIRED wipes stored user data; other codes just show the
            // error dialog.
            if (code == 401 || code == HTTP_SESSION_EXPIRED) {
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

        override fun onSuccess(response: GenericResponseDataModel<ArrayList<GmePayBoxProductItem>>?) {
            ActivityGmePay.refreshListener.finished()
            // A null response changes nothing but the refresh indicator: the view model values
            // stay as they were and no dialog is shown.
            if (response != null) {
                // Text with an "xxx" placeholder for the number of coupons
                val possessCouponNumber = viewModel.useCase.getStringFromStringId("possessed_coupon_number_text")!!
                if (response.errorCode == "0") {
                    val list = response.data
                    if (list != null) {
                        val map = HashMap<Int, ArrayList<GmePayBoxProductItem>>()
                        // All coupons go under key 0; any other outcome below stores an empty map
                        // and shows the not-found view.
                        if (list.isNotEmpty()) {
                            map[0] = list
                            viewModel.coupons.value = GmePayCoupons(map)
                            // This is always false here, since key 0 was set just above.
                            viewModel.couponShowDataNotFoundView.value = map.isEmpty()
                            // For example, three items turn "xxx" into "3".
                            viewModel.couponTotalCount.value = possessCouponNumber.replace("xxx", "${map[0]?.size}", false)
                        } else {
                            viewModel.coupons.value = GmePayCoupons(HashMap())
                            viewModel.couponShowDataNotFoundView.value = true
                            viewModel.couponTotalCount.value = possessCouponNumber.replace("xxx", "0", false)
                        }
                    } else {
                        viewModel.coupons.value = GmePayCoupons(HashMap())
                        viewModel.couponShowDataNotFoundView.value = true
                        viewModel.couponTotalCount.value = possessCouponNumber.replace("xxx", "0", false)
                    }
                } else {
                    // A failing errorCode whose message is exactly "Empty product." counts as an
                    // empty coupon box. Any other failure message is shown in a dialog with code
                    // 0, and the coupon values are left unchanged.
                    if (response.msg != "Empty product.") {
                        viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                    } else {
                        viewModel.coupons.value = GmePayCoupons(HashMap())
                        viewModel.couponShowDataNotFoundView.value = true
                        viewModel.couponTotalCount.value = possessCouponNumber.replace("xxx", "0", false)
                    }
                }
            }
        }
    }
}
