/*
 * Fetches the GME Pay order list for a date range and turns the reply into state on the owning
 * view model. getGmePayOrders asks the inner Gateway for the raw response. It runs the request on
 * the IO scheduler, delivers results on the main thread and hands them to an OrderObserver that
 * remembers whether the request came from the date filter. The observer writes the orders, a
 * second order holder, date fields and empty-state flags to the view model, or shows an error
 * dialog through its use case. Each subscription is collected in compositeDisposable.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders
import com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel
import com.galrorix.online.gmeremittance_native.gmepay.view.ActivityGmePay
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

class GmePayOrdersRepository(val viewModel: GmePayOrdersViewModel) {

    /**
     * Both the gateway and the disposable container are created lazily, so a repository that never
     * fetches builds neither.
     */
    val gateway by lazy { Gateway() }
    val compositeDisposable by lazy { CompositeDisposable() }

    fun getGmePayOrders(startDate: String, endDate: String, initFilerView: Boolean) {
        // The observer updates view-model state and shows dialogs, so results are delivered on the
        // Android main thread while the request itself runs on Schedulers.io().
        compositeDisposable.add(gateway.getGmePayOrders(
                startDate,
                endDate,
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(OrderObserver(initFilerView)))
    }

    /**
     * initFilerView is true when the call came from the date-range filter, and on success it
     * decides whether the date filter fields are reset.
     */
    inner class OrderObserver(initFilerView: Boolean) : CommonObserverResponse<ArrayList<GmePayOrderItem>>(viewModel.useCase.context) {

        private val isInitiatedByFilterView: Boolean = initFilerView

        /**
         * Builds the runtime type List<GmePayOrderItem> with Gson's TypeToken, because the element
         * type of a generic list cannot be read at runtime from the class alone.
         */
        override fun getDataType(): Type {
            return TypeToken.getParameterized(List::class.java, GmePayOrderItem::class.java).type
        }

        override fun onFailed(code: Int, msg: String) {

            // The refresh indicator is ended first, as in onSuccess, so it stops whatever the
            // error code is.
            ActivityGmePay.refreshListener.finished()

            // Codes 401 and HTTP_SESSION_EXPIRED clear the stored user data before the error dialog
            // is shown.
            if (code == 401 || code == HTTP_SESSION_EXPIRED) {
                gateway.clearAllUserData()
            }

            // Every failure, session expiry included, ends in the error dialog with the original
            // code and message.
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        override fun onSuccess(response: GenericResponseDataModel<ArrayList<GmePayOrderItem>>?) {

            ActivityGmePay.refreshListener.finished()

            response?.run {

                // There are three outcomes. errorCode "0" stores the list. A reply whose msg is
                // exactly the zero-count text shows the empty view without an error. Any other
                // reply shows the error dialog with code 0 and the server message.
                when {
                    this.errorCode == "0" -> {
                        // Two GmePayOrders are built from the same data: one for the displayed
                        // list and one kept as neverChangeOrdersData.
                        viewModel.orders.value = GmePayOrders(this.data)

                        viewModel.neverChangeOrdersData = GmePayOrders(this.data)

                        when {
                            this.data.isNotEmpty() -> {
                                when {
                                    // Only a non-filter load, made with false, clears
                                    // fromOrderDate and toOrderDate and hides the date container.
                                    // A filter load leaves the chosen range on screen.
                                    !isInitiatedByFilterView -> {
                                        viewModel.fromOrderDate.value = ""
                                        viewModel.toOrderDate.value = ""

                                        viewModel.visibleDateContainer.value = false
                                    }
                                }

                                viewModel.showDataNotFoundView.value = false
                            }
                            else -> {
                                viewModel.showDataNotFoundView.value = true
                            }
                        }
                    }
                    "Orderd List count is 0" == this.msg -> {
                        viewModel.showDataNotFoundView.value = true
                    }
                    else -> {
                        viewModel.useCase.showNetworkErrorDlg(0, msg)
                    }
                }

                // Returns after any non-null response, so the line below runs only when the
                // response is null. A null response is also shown as no data.
                return@onSuccess
            }

            viewModel.showDataNotFoundView.value = true
        }
    }

    inner class Gateway : PrivilegedGateway() {

        /**
         * Sends the auth value inherited from PrivilegedGateway along with the two dates exactly
         * as given.
         */
        fun getGmePayOrders(startDate: String, endDate: String): Observable<ResponseBody>
        = HttpClient
                .getInstance()
                .getGmePayOrderList(
                        auth,
                        startDate,
                        endDate,
                        )

        /**
         * Builds a JSON body from the user and device details, sending deviceId under the key uuid
         * and phoneOs as phoneOS. The request uses the auth passed in as a parameter, which
         * shadows the inherited auth.
         */
        fun getUserRelatedData(auth: String,
                               userId: String,
                               fcmId: String,
                               appVersion: String,
                               phoneBrand: String,
                               phoneOs: String,
                               deviceId: String,
                               osVersion: String,
        ): Observable<ResponseBody> {

            val reqBody = JsonObject()
            reqBody.addProperty("userId", userId)
            reqBody.addProperty("uuid", deviceId)
            reqBody.addProperty("appVersion", appVersion)
            reqBody.addProperty("phoneBrand", phoneBrand)
            reqBody.addProperty("phoneOS", phoneOs)
            reqBody.addProperty("fcmId", fcmId)
            reqBody.addProperty("osVersion", osVersion)
            return HttpClient.getInstance().getUserRelatedInfoV3(auth, reqBody)
        }
    }
}
