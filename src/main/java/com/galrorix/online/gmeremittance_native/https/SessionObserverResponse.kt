/*
 * Base RxJava observer for API calls that shows progress when subscribed, hides it once on the
 * first value or error, and passes the outcome to subclass hooks. Each error becomes a code and a
 * message looked up through the context. An HTTP error keeps its status, an I/O error becomes
 * HTTP_TIME_OUT, a session expiry becomes HTTP_SESSION_EXPIRED, and anything else becomes
 * HTTP_RESPONSE_ECT. Subclasses supply the progress and result callbacks.
 */
package com.galrorix.online.gmeremittance_native.https

import android.content.Context
import com.galrorix.online.gmeremittance_native.extensions.getErrorMessageFromCode
import com.galrorix.online.gmeremittance_native.utils.https.SessionExpiredException
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class SessionObserverResponse<T>(val context: Context?): DisposableObserver<T>() {
    /**
     * Set by onStart and cleared by whichever of onNext or onError runs first, so the progress bar
     * is hidden at most once.
     */
    private var isShowProgress : Boolean = false
    override fun onStart() {
        showProgressBar()
        isShowProgress = true
    }

    override fun onNext(t: T) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        e.printStackTrace()

        // With a null context nothing is reported, and onFailed is never called.
        context?.let { ctx ->
            if(e is HttpException) {
                onFailed(e.code(), ctx.getErrorMessageFromCode(e.code(),e.message()))

            } else if(e is SocketTimeoutException || e is IOException) {
                // SocketTimeoutException is a subclass of IOException, so every I/O failure gets
                // the timeout code.
                onFailed(HTTP_TIME_OUT, ctx.getErrorMessageFromCode(HTTP_TIME_OUT, e.message))

            } else  if (e is SessionExpiredException) {
                // Session expiry always reports HTTP_SESSION_EXPIRED to onFailed; only the message
                // lookup changes with whether a message is present.
                if(e.message != null && e.message!!.isNotEmpty())
                onFailed(HTTP_SESSION_EXPIRED, ctx.getErrorMessageFromCode(HTTP_RESPONSE_ECT, e.message))
                else
                onFailed(HTTP_SESSION_EXPIRED, ctx.getErrorMessageFromCode(HTTP_SESSION_EXPIRED,e.message))

            } else {
                onFailed(HTTP_RESPONSE_ECT, ctx.getErrorMessageFromCode(HTTP_RESPONSE_ECT, e.message))
            }
        }
    }

    override fun onComplete() {
    }
    protected abstract fun hideProgressBar()
    protected abstract fun showProgressBar()
    protected abstract fun onSuccess(response: T)
    abstract fun onFailed(code: Int, message: String)
}
