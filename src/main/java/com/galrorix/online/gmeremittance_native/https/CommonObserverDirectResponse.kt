/*
 * Base RxJava observer that hands each emitted value straight to a subclass, wraps the request in
 * subclass progress-bar hooks, and turns every failure into a numeric code and a message through
 * onFailed. onStart shows progress, and onNext or onError hides it. The isShowProgress flag keeps
 * show and hide paired even when both of those paths run. An exception thrown inside onSuccess is
 * routed back through onError, so subclasses have a single failure path.
 */
package com.galrorix.online.gmeremittance_native.https

import android.content.Context
import com.galrorix.online.gmeremittance_native.extensions.getErrorMessageFromCode
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel
import com.google.gson.reflect.TypeToken
import io.reactivex.observers.DisposableObserver
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class CommonObserverDirectResponse<T>(private val context: Context?) : DisposableObserver<T>() {

    /**
     * True only between a show and its matching hide; it guards against showing twice or hiding
     * twice.
     */
    private var isShowProgress = false

    /**
     * Subclasses can override this to supply another Gson type; the default names
     * MessageResponseDataModel.
     */
    protected open fun getDataType(): Type {
        return TypeToken.getParameterized(MessageResponseDataModel::class.java).type
    }

    override fun onStart() {
        if (!isShowProgress) {
            isShowProgress = true
            showProgressBar()
        }
    }

    override fun onNext(response: T) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        // An exception from onSuccess goes to onError, where the flag is already false, so
        // hideProgressBar is not called a second time.
        try {
            onSuccess(response)
        } catch (e: Exception) {
            onError(e)
        }

    }


    override fun onError(e: Throwable) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        // With a context, the exception type picks the code: the HTTP status for HttpException,
        // HTTP_TIME_OUT (-1) for timeouts, HTTP_UN_KNOWN_HOST (-4) for lookup failures, and
        // otherwise HTTP_RESPONSE_ECT (-2); with no context, a fixed English message is used.
        context?.let { cxt ->
            when (e) {
                is HttpException -> onFailed(e.code(), cxt.getErrorMessageFromCode(e.code(), e.message()))
                is SocketTimeoutException -> onFailed(HTTP_TIME_OUT, cxt.getErrorMessageFromCode(HTTP_TIME_OUT, e.message))
                is UnknownHostException -> onFailed(HTTP_UN_KNOWN_HOST, cxt.getErrorMessageFromCode(HTTP_UN_KNOWN_HOST, e.message))
                else -> { if (e.message != null && e.message!!.equals("The username/password do not match.", false))
                    // Only an exact, case-sensitive match on that text sends the raw message with
                    // PW_NOT_MATCHED (-6) instead of a message looked up by code.
                    onFailed(PW_NOT_MATCHED,e.message!!)
                else
                onFailed(HTTP_RESPONSE_ECT, cxt.getErrorMessageFromCode(HTTP_RESPONSE_ECT, e.message))
                }
            }
        } ?: onFailed(HTTP_RESPONSE_ECT, "A temporary error has occurred. Please try again")
    }


    protected abstract fun onSuccess(response: T)

    protected abstract fun onFailed(code: Int, msg: String)

    protected abstract fun showProgressBar()

    override fun onComplete() {}

    protected abstract fun hideProgressBar()
}
