/*
 * Fetches and deletes the signed-in user's notifications over HTTP and mirrors the results into a
 * local notification database through the view model's use case. Each public call builds its
 * request in the inner Gateway, runs it on the IO scheduler, receives the result on the main
 * thread and hands it to an inner observer. Both observers toggle the same progress indicator and
 * show network errors through the use case. The caller's RefreshFinishedListener is called only on
 * the success paths, and never on failure.
 */
package com.galrorix.online.gmeremittance_native.notice.repository

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.model.NotificationItem
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class NotificationRepository(val viewModel: NotificationListViewModel) {

    /**
     * Gateway is an inner class, so it is created lazily from this repository; auth and
     * userIDNumber are read from PrivilegedGateway.
     */
    private val gateway: Gateway by lazy {
        Gateway()
    }

    /**
     * Collects the subscriptions from getNotification and deleteNotification so they can be
     * disposed together.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    inner class Gateway: PrivilegedGateway() {

        fun getNotificationList() : Observable<ResponseBody> {
            return HttpClient.getInstance().postNotificationList(this.auth, this.userIDNumber)
        }

        /**
         * The JSON body pairs the signed-in user's id as customerId with the notification id as
         * masterId.
         */
        fun deleteNotification(id: String) : Observable<ResponseBody> {
            val data = JsonObject()
            data.addProperty("customerId", this.userIDNumber)
            data.addProperty("masterId", id)

            return HttpClient.getInstance().postDeleteNotification(this.auth, data)
        }

    }

    /**
     * Parses the list response and hands it to the use case, which stores it and reports back
     * through the listener.
     */
    inner class NotificationObserver(val listener: RefreshFinishedListener): CommonObserverResponse<ArrayList<NotificationItem>>(viewModel.useCase.context) {

        /**
         * A null response, or any errorCode other than "0", does nothing: no dialog is shown and
         * the listener is never called.
         */
        override fun onSuccess(response: GenericResponseDataModel<ArrayList<NotificationItem>>?) {
            response?.let {
                if (it.errorCode == "0") {
                    setNotificationDataBase(it.data)
                }
            }
        }

        private fun setNotificationDataBase(data: ArrayList<NotificationItem>) {

            // The database write runs in an IO coroutine off the main thread. The caller's
            // listener is called from the use case's callback, on whatever thread the use case
            // uses.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.useCase.setNotificationDataBase(data, object: RefreshFinishedListener {
                    override fun finished() {
                        listener.finished()
                    }
                })
            }
        }

        /**
         * Tells the base observer to parse the data field as a List of NotificationItem.
         */
        override fun getDataType(): Type = TypeToken.getParameterized(List::class.java, NotificationItem::class.java).type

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

    inner class NotificationDeleteObserver(val id: String, val listener: RefreshFinishedListener): CommonObserverResponse<ChangePinCodeResponse>(viewModel.useCase.context) {

        /**
         * If errorCode is "0", the local row is deleted and the caller is notified. Any other code
         * shows the server's msg. A null errorCode shows a generic failure. A null response is
         * ignored.
         */
        override fun onSuccess(response: GenericResponseDataModel<ChangePinCodeResponse>?) {
            response?.let {
                if (it.errorCode != null) {
                    when(response.errorCode) {
                        "0" -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                viewModel.useCase.notificationDB.gmeNotificationDao.delete(id)
                                // Switches back to the main thread so the listener runs after the
                                // DAO delete has finished on IO.
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    listener.finished()
                                }
                            }
                        }
                        else -> {
                            viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(it.msg, CustomAlertDialog.AlertType.FAILED, null))
                        }
                    }
                } else {
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param("data is null", CustomAlertDialog.AlertType.FAILED, null))
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            // A 401 clears all stored user data before the error dialog is shown.
            if (code == 401) {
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
    }

    fun getNotification(listener: RefreshFinishedListener) {
        compositeDisposable.add(
            gateway.getNotificationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(NotificationObserver(listener))
        )
    }

    /**
     * The server is asked to delete first. The local row is removed only after the server answers
     * with errorCode "0".
     */
    fun deleteNotification(id: String, listener: RefreshFinishedListener) {
        compositeDisposable.add(
            gateway.deleteNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(NotificationDeleteObserver(id, listener))
        )
    }

}
