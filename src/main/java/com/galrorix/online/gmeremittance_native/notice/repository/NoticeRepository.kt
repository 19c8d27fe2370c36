/*
 * Fetches notice lists, push-notification lists and single notice details from the server, stores
 * the lists in the database through NoticeUseCase, and reports results back to the caller. Each
 * public request method takes an Observable from Gateway, subscribes on the IO scheduler, delivers
 * to one of the three observers on the main thread, and keeps the subscription in the shared
 * CompositeDisposable. List observers hand successful data to the use case on an IO coroutine and
 * end the caller's refresh only after the save callback. The detail observer passes the item
 * straight to a DetailResultListener instead of saving it.
 */
package com.galrorix.online.gmeremittance_native.notice.repository

import android.annotation.SuppressLint
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.notice.repository.model.NoticeItem
import com.galrorix.online.gmeremittance_native.notice.repository.model.NotificationItem
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * 공지사항/알림 Repository.
 *
 * Model: 공지사항, 알림 목록 조회 및 상세, 읽음 처리
 * Gateway(API 호출), DB 저장 요청 → UseCase(DB)
 *
 */
class NoticeRepository(val useCase : NoticeUseCase) {

    /**
     * Created on first request; being an inner class it reads auth and userIDNumber from its
     * PrivilegedGateway base, not from the repository.
     */
    private val gateway by lazy { Gateway() }
    /**
     * Every subscription made by getNoticeDetail, getNotice and getNotification is added here.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    // 공지사항/알림 상세 조회 콜백
    interface DetailResultListener { fun onResult(data : NoticeItem) }

    /**
     * 각종 GW(Gateway) 관련 함수
     */
    inner class Gateway : PrivilegedGateway() {


        // 공지사항목록 조회
        @SuppressLint("CheckResult")
        fun getNoticeList(): Observable<ResponseBody> {
            // The request carries the base gateway's auth value and user id; the raw ResponseBody
            // is parsed later by the observer.
            return HttpClient.getInstance().postNoticeList(auth, userIDNumber)

        }

        // 푸시 알림 목록 조회
        @SuppressLint("CheckResult")
        fun getNotificationList() : Observable<ResponseBody> {

            return HttpClient.getInstance().postNotificationList(auth, userIDNumber)
        }

        // 공지사항/알림 상세
        fun notiDetail(id : String) : Observable<ResponseBody> {

            // The detail request is the only one with a JSON body, pairing the user's id as
            // customerId with the requested notice id as masterId.
            val postData = JsonObject().apply {
                addProperty("customerId", userIDNumber)
                addProperty("masterId", id)
            }
            return HttpClient.getInstance().postNotiDetail(auth, postData)
        }
    }

    /**
     * 공지사항 Observer (http observer)
     */
    inner class NoticeObserver(val listener: RefreshFinishedListener?) : CommonObserverResponse<ArrayList<NoticeItem>>(useCase.context) {
        override fun getDataType(): Type {
            // Builds the reflective type List<NoticeItem> so the base observer can deserialize the
            // response data as a list rather than a single object.
            return TypeToken.getParameterized(List::class.java, NoticeItem::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<ArrayList<NoticeItem>>?) {
            // A null response does nothing, so the listener is not called in that case; any error
            // code other than "0" ends the refresh without saving.
            response?.let {
                if (response.errorCode == "0")
                    setNoticeDataBase(response.data)
                else
                    listener?.finished()
            }
        }

        /**
         * The network error dialog is shown before the refresh listener is released.
         */
        override fun onFailed(code: Int, msg: String) {
            useCase.showNetworkErrorDlg(code, msg)
            listener?.finished()
        }

        /**
         * Left empty so list refreshes show no progress overlay; the caller's refresh state ends
         * through the listener instead.
         */
        override fun showProgressBar() {
        }

        override fun hideProgressBar() {
        }

        private fun setNoticeDataBase(data : ArrayList<NoticeItem>){
            // Callbacks arrive on the main thread, so the database write moves to an IO coroutine.
            // The refresh listener fires from the use case once the save ends, handed to the main
            // thread because it updates views.
            CoroutineScope(Dispatchers.IO).launch {
                useCase.setNoticeDataBase(data, object : RefreshFinishedListener {
                    override fun finished() { AndroidSchedulers.mainThread().scheduleDirect { listener?.finished() } }
                })
            }
        }
    }


    /**
     * 푸시 알림 Observer (http observer)
     */
    inner class NotificationObserver(val listener: RefreshFinishedListener) : CommonObserverResponse<ArrayList<NotificationItem>>(useCase.context) {

        private fun setNotificationDataBase(data : ArrayList<NotificationItem>){
            // Same pattern as notices: save on IO, and finish the refresh from the use case
            // callback on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                useCase.setNotificationDataBase(data, object : RefreshFinishedListener {
                    override fun finished() { AndroidSchedulers.mainThread().scheduleDirect { this@NotificationObserver.listener.finished() } }
                })
            }

        }

        override fun showProgressBar() {
        }

        override fun hideProgressBar() {
        }

        override fun getDataType(): Type {
            // Same list-type construction as the notice observer, here for NotificationItem.
            return TypeToken.getParameterized(List::class.java, NotificationItem::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<ArrayList<NotificationItem>>?) {
            // Only errorCode "0" triggers a save; other codes end the refresh immediately, and a
            // null response ends nothing.
            response?.let {
                if (response.errorCode == "0")
                    setNotificationDataBase(response.data)
                else
                    listener.finished()
            }
        }

        override fun onFailed(code: Int, msg: String) {
            // Unlike NoticeObserver, this releases the refresh before showing the error dialog.
            listener.finished()
            useCase.showNetworkErrorDlg(code, msg)
        }

    }

    /**
     * 공지사항/알림 상세 Observer (http observer)
     */
    inner class DetailObserver(private val listener: DetailResultListener) : CommonObserverResponse<NoticeItem>(useCase.context) {

        /**
         * Only detail requests show the blocking progress indicator, toggled by the base observer
         * around the request.
         */
        override fun showProgressBar() { useCase.showGMEProgress(true) }

        override fun hideProgressBar() { useCase.showGMEProgress(false) }

        override fun getDataType(): Type {
            // A plain NoticeItem type, since the detail response holds a single object rather than
            // a list.
            return TypeToken.getParameterized(NoticeItem::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<NoticeItem>?) {
            response?.let {
                // On any non-zero error code neither the listener nor an error dialog is invoked.
                if (response.errorCode == "0") {

                    // After a successful detail load, the stored NOTICE_ID value is overwritten
                    // with an empty string before the result is delivered.
                    GmeApplication.getStorage().edit().putString("NOTICE_ID", "").apply()

                    listener.onResult(data = response.data)
                }
            }
        }

        override fun onFailed(code: Int, msg: String) { useCase.showNetworkErrorDlg(code, msg) }
    }


    // 공지사항/알림 상세 API 요청
    @SuppressLint("CheckResult")
    fun getNoticeDetail(id : String, listener: DetailResultListener) {

        // subscribeOn moves the network call to an IO thread, and observeOn makes every
        // DetailObserver callback run on the main thread.
        gateway.notiDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DetailObserver(listener))
            .let { compositeDisposable.add(it) }
    }

    // 공지사항 목록 API 요청
    @SuppressLint("CheckResult")
    fun getNotice(listener: RefreshFinishedListener) {

        // The listener passed here is wrapped by NoticeObserver and fires only after the list is
        // saved or the request fails.
        gateway.getNoticeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(NoticeObserver(listener))
            .let { compositeDisposable.add(it) }
    }


    // 푸시 알림 API 요청
    @SuppressLint("CheckResult")
    fun getNotification(listener: RefreshFinishedListener) {

        // Same flow as getNotice, but for push notifications handled by NotificationObserver.
        gateway.getNotificationList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(NotificationObserver(listener))
            .let { compositeDisposable.add(it) }
    }

    // 읽음 처리
    fun updateReadState(id: String, isRead: Boolean, type: NoticeUseCase.Type){ useCase.updateReadState(id, isRead, type) }
}
