/*
 * Backs the splash screen with reads and writes to app storage and an upload of the device's
 * advertising ID. Session status and a "language recently updated" flag are read from
 * GmeApplication storage. postADID hands the request to the inner Gateway, which subscribes on the
 * io scheduler and delivers callbacks on the main thread. Success calls the listener, and failure
 * shows a network error dialog through the use case. Each subscription is added to a
 * CompositeDisposable that is created lazily.
 */
package com.galrorix.online.gmeremittance_native.main.model.repository

import android.content.Context
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.https.NETWORK_NOT_ABLE
import com.galrorix.online.gmeremittance_native.service.ad.GoogleAdService
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashRepository(val useCase: BaseUseCase) {
    private val gateway : Gateway by lazy {
        Gateway()
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Returns the stored login status string, or null when none has been saved.
     */
    fun checkSession() = (GmeApplication.getStorage().getString("LOGGED_IN_STATUS", null))

    /**
     * Read from storage on every access and defaults to false when the key is absent.
     */
    val langFlag:Boolean
        get() = GmeApplication.getStorage().getBoolean("LANG_RECENTLY_UPDATED", false)

    /**
     * apply makes the new value visible to later reads straight away and writes it to disk in the
     * background.
     */
    fun updateLangFlag(action:Boolean){
        GmeApplication.getStorage().edit().putBoolean("LANG_RECENTLY_UPDATED", action).apply()
    }

    fun postADID(listener: RefreshFinishedListener) {
        // When the use case has no context, no request is sent and the listener is never called.
        useCase.context?.let {
            compositeDisposable.add(gateway.postADID(it, listener))
        }
    }


    /**
     * Declared inner so its callbacks can reach the outer useCase.
     */
    inner class Gateway : PrivilegedGateway() {
        fun postADID(context: Context, listener: RefreshFinishedListener): Disposable {
            val jsonBody = JsonObject()
            jsonBody.addProperty("ADID", GoogleAdService.getGoogleAdId())

            return HttpClient.getInstance()
                .postAddId(getBasicAuth(context), jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CommonObserverResponse<MessageResponseDataModel>(context) {

                    // The error code and message are not used. The dialog always uses
                    // NETWORK_NOT_ABLE with an empty message, and the listener is not called on
                    // this path.
                    override fun onFailed(
                        errorCode: Int,
                        errorMessage: String
                    ) {
                        useCase.showNetworkErrorDlg(NETWORK_NOT_ABLE, "")
                    }

                    override fun onSuccess(response: GenericResponseDataModel<MessageResponseDataModel>?) {
                        listener.finished()
                    }

                    // Both progress hooks are empty, so this request shows no progress bar.
                    override fun hideProgressBar() {
                    }

                    override fun showProgressBar() {
                    }
                })
        }
    }

}
