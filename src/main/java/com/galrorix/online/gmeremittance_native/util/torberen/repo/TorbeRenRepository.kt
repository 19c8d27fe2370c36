/*
 * Loads TorbeRen data for the user and hands the parsed result to a
 * TorbeRenUtil.TorbeRenResultListener. Gateway posts auth and userIDNumber through
 * HttpClient.postTorbeRen and returns the raw ResponseBody. TorbeRenListener, a
 * CommonObserverResponse, parses that body with the type that getDataType returns. It then routes
 * the outcome either to the listener or to an error dialog through useCase. Both the gateway and
 * the CompositeDisposable are created lazily on first use and shared by every call.
 */
package com.galrorix.online.gmeremittance_native.util.torberen.repo

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.util.torberen.TorbeRenUtil
import com.galrorix.online.gmeremittance_native.util.torberen.repo.model.TorbeRenResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONException

/**
 * Fetches TorbeRen data for the current user and sends it to the listener, or shows an error
 * dialog through useCase.
 */
class TorbeRenRepository(val useCase: BaseUseCase) {

    private val gateway: Gateway by lazy {
        Gateway()
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun getTorbeRenData(listener: TorbeRenUtil.TorbeRenResultListener) {

        // The request runs on the io scheduler, but results are observed on the Android main
        // thread, so the progress bar, dialogs and listener all run there.
        compositeDisposable.add(
            gateway.getTorbeRenData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TorbeRenListener(listener))
        )

    }

    inner class Gateway : PrivilegedGateway() {

        fun getTorbeRenData(): Observable<ResponseBody> {
            return HttpClient.getInstance().postTorbeRen(
                auth,
                userIDNumber
            )
        }

    }

    /**
     * Being inner lets it use the repository's useCase, whose context also goes to the base
     * observer.
     */
    inner class TorbeRenListener(val listener: TorbeRenUtil.TorbeRenResultListener) :
        CommonObserverResponse<TorbeRenResponse>(useCase.context) {

        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }

        override fun onFailed(code: Int, msg: String) {
            useCase.showNetworkErrorDlg(code, msg)
        }

        @Throws(JSONException::class)
        override fun onSuccess(response: GenericResponseDataModel<TorbeRenResponse>?) {
            // A null response is dropped, so neither the listener nor any dialog is called.
            response?.let {
                // errorCode is compared as the string "0"; any other value, such as "1", shows a
                // dialog with code 0 and the server's msg instead of calling the listener.
                if (response.errorCode == "0") {
                    listener.onResult(response.data)
                } else {
                    useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }

        override fun getDataType(): Type {
            // This tells the base observer to parse the data field as TorbeRenResponse.
            return TypeToken.getParameterized(TorbeRenResponse::class.java).type
        }

    }
}
