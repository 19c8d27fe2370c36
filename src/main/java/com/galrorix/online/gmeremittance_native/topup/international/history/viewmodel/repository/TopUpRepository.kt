/*
 * Fetches a customer's international top-up history and pushes the result and any messages back
 * into the owning view model. getHistoryList builds the request through the inner Gateway, runs it
 * on the IO scheduler, and delivers it on the main thread to HistoryObserver. The subscription is
 * kept in compositeDisposable, which the view model disposes when it is cleared. Both inner
 * classes reach the view model's useCase for context, toasts, dialogs and the progress indicator.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

class TopUpRepository(val viewModel: TopUpHistoryViewModel) {

    /**
     * Once this is disposed, RxJava disposes any later subscription added to it at once, so a
     * request started after clearing never delivers.
     */
    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    private val gateway by lazy { Gateway() }

    /**
     * The listener may be null; when it is given, it is told the request finished on both success
     * and failure. The view model's first call passes null and empty dates.
     */
    fun getHistoryList(
        listener: RefreshFinishedListener?,
        startDate:String,
        endDate: String
    ) {
        compositeDisposable.add(

            gateway.getHistory(
                gateway.auth, startDate, endDate
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeWith(
                HistoryObserver(listener)
            )
        )
    }

    inner class Gateway : PrivilegedGateway() {

        fun getHistory(
            auth: String,
            startDate: String,
            endDate: String
        ): Observable<ResponseBody> {
            // The dates are sent exactly as given, so the empty strings from the first call go out
            // as empty FromDate and ToDate. userIDNumber and auth are inherited from
            // PrivilegedGateway.
            val body = JsonObject().apply {
                addProperty("CustomerId", userIDNumber)
                addProperty("FromDate", startDate)
                addProperty("ToDate", endDate)
            }
            return HttpClient.getInstance().getTopUpHistory(auth, body)
        }
    }

    inner class HistoryObserver(
        val listener: RefreshFinishedListener?
    ) : CommonObserverResponse<Any>(viewModel.useCase.context) {

        /**
         * Tells the base observer to parse the data as a List of InternationalTopUpHistoryData,
         * and the casts in onSuccess depend on this.
         */
        override fun getDataType(): Type {
            val type = TypeToken.getParameterized(
                List::class.java, InternationalTopUpHistoryData::class.java
            ).type
            return type
        }

        /**
         * The listener is told first, so the refresh stops whatever the outcome. With errorCode
         * "0", a null or empty list shows the server message as a toast. For any other code, "No
         * Charge History" is shown as a toast and every other message appears as a FAILED dialog.
         * A null response changes nothing else.
         */
        override fun onSuccess(response: GenericResponseDataModel<Any>?) {
            listener?.finished()
            if (response != null) {
                if (response.errorCode == "0" ) {
                    val data = response.data as List<InternationalTopUpHistoryData>?
                    if (data != null) {
                        if (data.isEmpty()) viewModel.useCase.showToast(response.msg)
                    } else viewModel.useCase.showToast(response.msg)
                } else {
                    if (response.msg == "No Charge History") viewModel.useCase.showToast(response.msg) else viewModel.useCase.showPopUpDialog(
                        CustomAlertDialog.Param(
                            response.msg, CustomAlertDialog.AlertType.FAILED, null
                        )
                    )
                }

                // This runs for every non-null response, whatever its errorCode. For example, an
                // error reply with null data sets both fields to a response that wraps null. Each
                // field gets its own wrapper around the same list.
                viewModel.historyData.value =
                    InternationalTopUpResponse( response.data as List<InternationalTopUpHistoryData>?)
                viewModel.neverChangeHistoryData =
                    InternationalTopUpResponse( response.data as List<InternationalTopUpHistoryData>?)


            }
        }

        override fun onFailed(code: Int, msg: String) {
            listener?.finished()
            // A 401 reply clears the stored user data before the error dialog is shown. Other
            // codes only show the dialog.
            if (code == 401) {
                gateway.clearAllUserData()
            }
            viewModel.useCase.showNetworkErrorDlg(code, msg)

        }

        /**
         * When this and hideProgressBar are called is up to CommonObserverResponse. Both only
         * toggle the shared progress indicator through the use case.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)

        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

    }
}
