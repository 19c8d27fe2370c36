/*
 * Fetches the receipt for one international top-up transaction and copies its fields into the view
 * model's live values. getReceiptData takes the transaction id from the view model, calls the
 * receipt endpoint through the inner Gateway on an IO thread, and hands the result on the main
 * thread to a ReceiptObserver. That observer toggles the progress indicator and fills receiptData,
 * amount, date, sentAmount and originalExRate. Each subscription goes into compositeDisposable, so
 * the owner can clear it.
 */
package com.galrorix.online.gmeremittance_native.topup.international.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.topup.international.model.ReceiptResponse
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUpReceipt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InternationalTopUpReceiptRepository(val viewModel: ViewModelInternationalTopUpReceipt) {
    private val gateway: Gateway by lazy { Gateway() }
    /**
     * Holds the subscription of every receipt request, so clearing it from outside stops results
     * that are still in flight from being delivered.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    //------------------------------  API  ----------------------------------------
    inner class Gateway : PrivilegedGateway() {

        fun getReceiptData(auth: String, id: String): Observable<ReceiptResponse> {
            return HttpClient.getInstance().getReceipt(auth, id)
        }
    }

    fun getReceiptData() {
        // Nothing is requested while transactionId is null, so it must be set before this is
        // called.
        viewModel.transactionId?.let { id ->
            compositeDisposable.add(
                gateway.getReceiptData(gateway.auth, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ReceiptObserver())
            )
        }
    }

    inner class ReceiptObserver :
        CommonObserverDirectResponse<ReceiptResponse>(viewModel.useCase.context) {
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)

        }

        override fun onSuccess(response: ReceiptResponse) {
            // Only error code "0" updates the screen; any other code, or a null data field, leaves
            // the view model's values as they were.
            if (response.errorCode == "0") {
                response.data?.let {
                    viewModel.receiptData.value = it
                    viewModel.amount.value = it.productName
                    viewModel.date.value = viewModel.receiptData.value?.date
                    // Sent amount is krw plus fee, parsed as doubles. For example, krw "10000" and
                    // fee "500" give "10500.0" before formatting. If either field is null or
                    // empty, "0" is used instead.
                    viewModel.sentAmount.value = (if (viewModel.receiptData.value?.krw != null
                            && viewModel.receiptData.value?.krw!!.isNotEmpty()
                            && viewModel.receiptData.value?.fee != null
                            && viewModel.receiptData.value?.fee!!.isNotEmpty()
                        ) {
                            "${viewModel.receiptData.value?.krw!!.toDouble() + viewModel.receiptData.value?.fee!!.toDouble()}"
                        } else {
                            "0"
                        }).formatCurrency() + " KRW"

                    try {
                        // A whole-number rate goes through toInt, is formatted, and gets a fixed
                        // ".00" suffix.
                        viewModel.originalExRate.value = ((if (viewModel.receiptData.value != null
                                && viewModel.receiptData.value?.exRate != null
                            ) {
                                viewModel.receiptData.value?.exRate!!.toInt()
                            } else null)!!.toString()).formatCurrency() + ".00"
                    } catch (ex: NumberFormatException) {
                        // A rate that is not a whole number, such as "1200.5", makes toInt throw,
                        // so here the raw string is formatted as it is.
                        viewModel.originalExRate.value = (if (viewModel.receiptData.value != null
                                && viewModel.receiptData.value?.exRate != null
                            ) {
                                viewModel.receiptData.value?.exRate!!
                            } else null).formatCurrency()
                    }
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            // On failure the code and message are shown in a network error dialog, and the receipt
            // values stay untouched.
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }
    }
}
