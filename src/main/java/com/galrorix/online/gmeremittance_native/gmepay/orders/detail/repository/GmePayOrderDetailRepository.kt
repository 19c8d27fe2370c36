/*
 * Fetches the receipt for one GME Pay order and hands it to the order detail view model.
 * getReceipt builds the request through the inner Gateway, runs it on the IO scheduler and
 * delivers the result on the Android main thread to ReceiptObserver. The subscription is kept in
 * compositeDisposable. ReceiptObserver reports progress and errors through the view model's
 * useCase. When the response carries a success code, it fills in the display price and product
 * name before it sets viewModel.receipt.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

class GmePayOrderDetailRepository(val viewModel: GmePayOrderDetailViewModel) {

    /**
     * Collects each getReceipt subscription; it is public, and this class never disposes it.
     */
    val compositeDisposable: CompositeDisposable by lazy {CompositeDisposable()}
    private val gateway: Gateway by lazy { Gateway() }

    fun getReceipt(orderId: String){
        compositeDisposable.add(gateway.getReceipt(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ReceiptObserver())
        )
    }

    inner class Gateway: PrivilegedGateway(){

        fun getReceipt(orderId: String): Observable<ResponseBody> {
            val jsonRequest = JsonObject()

            jsonRequest.addProperty("orderNumber", orderId)

            // getAuth comes from PrivilegedGateway, and the body sent is {"orderNumber": orderId}.
            return HttpClient.getInstance().gmePayReceipt(getAuth(), jsonRequest)
        }

    }

    inner class ReceiptObserver : CommonObserverResponse<GmePayReceipt>(viewModel.useCase.context) {
        override fun getDataType(): Type {

            // Supplies the type that the base observer uses for GmePayReceipt responses.
            val type = TypeToken.getParameterized(GmePayReceipt::class.java)
            return type.type
        }

        override fun onFailed(code: Int, msg: String) {

            // Codes 401 and HTTP_SESSION_EXPIRED also wipe stored user data before the error
            // dialog.
            if (code == 401 || code == HTTP_SESSION_EXPIRED) {
                gateway.clearAllUserData()
            }

            viewModel.useCase.showNetworkErrorDlg(code,msg)

        }

        override fun showProgressBar() {

            viewModel.useCase.showGMEProgress(true)

        }

        override fun hideProgressBar() {

            viewModel.useCase.showGMEProgress(false)

        }

        override fun onSuccess(response: GenericResponseDataModel<GmePayReceipt>?) {

            if(response != null){

                // Only errorCode "0" counts as success; any other value shows response.msg in the
                // dialog with code 0.
                if(response.errorCode == "0"){

                    // If formatCurrency yields 12,000, then showPrice becomes "12,000 KRW".
                    response.data.showPrice = "${response.data.price.formatCurrency()} KRW"

                    // Prefixes the brand name, which gives for example "Brand 12,000 KRW";
                    // brandName must be non-null here, or the !! operator throws.
                    response.data.showProductName = viewModel.brandName?.let { "$it " + response.data.showPrice }!!

                    // Assigned last, so the receipt is published with both display strings already
                    // filled.
                    viewModel.receipt.value = response.data

                }else{

                    viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }
    }

}
