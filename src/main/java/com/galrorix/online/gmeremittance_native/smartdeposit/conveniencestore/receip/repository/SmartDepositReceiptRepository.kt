/*
 * Fetches the smart deposit receipt for the view model's transactionId and writes the result into
 * the view model's observable fields. getReceipt builds the request through the inner Gateway,
 * runs it on the IO scheduler and hands the reply to ReceiptObserver on the main thread. The
 * observer decodes the body as SmartDepositReceipt, shows and hides progress, and sends failures
 * to the use case's error dialog. Every subscription is kept in compositeDisposable.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

class SmartDepositReceiptRepository(val viewModel: ConvenienceStoreReceiptViewModel) {

    /**
     * Created lazily on first use; each receipt request is added here so all of them can be
     * disposed together.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    val gateway: Gateway by lazy { Gateway() }

    fun getReceipt() {
        // A null transactionId means no request is sent and no callback runs.
        viewModel.transactionId?.let { transactionNo ->
            compositeDisposable.add(
                gateway.getReceiptData(transactionNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ReceiptObserver())
            )
        }
    }

    inner class ReceiptObserver :
        CommonObserverResponse<SmartDepositReceipt>(viewModel.useCase.context) {


        /**
         * Tells the base observer to decode the response payload as SmartDepositReceipt.
         */
        override fun getDataType(): Type =
            TypeToken.getParameterized(SmartDepositReceipt::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<SmartDepositReceipt>?) {
            response?.run {
                // Only an errorCode of "0" counts as success; any other code shows the server
                // message with code 0.
                if (errorCode == "0") {
                    viewModel.receiptData.value = data
                    // Each display field is read back from the stored receipt; for example,
                    // depositAmount goes through formatCurrency and then gets " KRW" appended.
                    viewModel.date.value = viewModel.receiptData.value?.transactionDate
                    viewModel.amount.value =
                        viewModel.receiptData.value?.depositAmount?.formatCurrency() + " KRW"
                    viewModel.serviceFee.value =
                        viewModel.receiptData.value?.ServiceFee?.formatCurrency() + " KRW"
                } else {
                    viewModel.useCase.showNetworkErrorDlg(0, msg)
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            // 401: session is no longer authorized, so drop the stored user data
            if (code == 401) gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        /**
         * The base observer calls these overrides around the request to show and hide the shared
         * progress indicator.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    inner class Gateway : PrivilegedGateway() {
        fun getReceiptData(transactionNumber: String): Observable<ResponseBody> {
            // The body keys match the JSON names in SmartDepositReceipt; userIDNumber and auth are
            // inherited from PrivilegedGateway.
            val obj = JsonObject().apply {
                addProperty("UserID", userIDNumber)
                addProperty("TXNNumber", transactionNumber)
            }
            return HttpClient.getInstance().getSmartDepositReceipt(auth, obj)
        }
    }
}
