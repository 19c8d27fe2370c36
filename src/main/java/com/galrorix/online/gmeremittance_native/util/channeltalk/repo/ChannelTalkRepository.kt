/*
 * Fetches Channel Talk data for the stored user ID number and hands it to a caller's listener.
 * getChannelTalkData asks the inner Gateway for a call built from the stored auth and user ID
 * number. It runs that call on an IO thread and delivers the result on the main thread to
 * ChannelTalkListener. The listener toggles the progress indicator and routes failures to the use
 * case's error dialog. Subscriptions are held in a private CompositeDisposable.
 */
package com.galrorix.online.gmeremittance_native.util.channeltalk.repo

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.util.channeltalk.repo.model.ChannelTalkData
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

class ChannelTalkRepository(val useCase: BaseUseCase) {
    /**
     * Created lazily on the first request.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private val gateway: Gateway by lazy { Gateway() }

    fun getChannelTalkData(listener: ChannelTalkResultListener) {
        compositeDisposable.add(
            gateway.getChannelTalkData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ChannelTalkListener(listener))
        )
    }

    inner class Gateway : PrivilegedGateway() {
        fun getChannelTalkData(): Observable<ResponseBody> {
            return HttpClient.getInstance().channelTalk(getAuth(), getUserIDNumber())
        }
    }

    inner class ChannelTalkListener(val listener: ChannelTalkResultListener) :
        CommonObserverResponse<ChannelTalkData>(useCase.context) {
        override fun getDataType(): Type {
            // Tells the base observer which class to parse the response data into.
            val type = TypeToken.getParameterized(ChannelTalkData::class.java).type
            return type
        }

        override fun onFailed(code: Int, msg: String) {
            useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }

        /**
         * A null response is dropped silently; errorCode "0" means success and passes data to the
         * listener, and any other code shows the server's msg in the error dialog with code 0.
         */
        override fun onSuccess(response: GenericResponseDataModel<ChannelTalkData>?) {
            response?.let {
                if (response.errorCode == "0") {
                    listener.onResult(response.data)
                } else {
                    useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }
    }

    interface ChannelTalkResultListener {
        fun onResult(data: ChannelTalkData)
    }
}
