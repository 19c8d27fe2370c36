/*
 * Base RxJava observer that takes a raw response body, parses it as JSON into a
 * GenericResponseDataModel whose data type a subclass chooses, and passes the result to onSuccess.
 * Progress is shown on subscribe and hidden once, on the first value or error. Parse failures and
 * stream errors both go through onError. There, an HTTP status, a socket timeout or any other
 * error becomes a code with a transfer-specific message.
 */
package com.galrorix.online.gmeremittance_native.https

import android.content.Context
import com.galrorix.online.gmeremittance_native.extensions.getErrorMessageFromCodeForTransfer
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel
import com.google.gson.reflect.TypeToken
import io.reactivex.observers.DisposableObserver
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.HttpException

abstract class TransferObserverResponse<T>(private val context: Context?) :
    DisposableObserver<ResponseBody>() {
    private var isShowProgress: Boolean = false

    /**
     * The payload type defaults to MessageResponseDataModel, and subclasses override this to parse
     * a different data shape.
     */
    protected open fun getDataType(): Type {
        val type = TypeToken.getParameterized(MessageResponseDataModel::class.java).type
        return type
    }

    override fun onStart() {
        showProgressBar()
        isShowProgress = true
    }

    override fun onNext(t: ResponseBody) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        // A parse failure is sent to onError and reported as HTTP_RESPONSE_ECT.
        try {
            val responseObj = parseResponseBody(t)
            onSuccess(responseObj)
        } catch (e: Exception) {
            // The progress flag is already cleared here, so onError does not hide the bar a second
            // time.
            onError(e)
        }
    }

    private fun parseResponseBody(body: ResponseBody): GenericResponseDataModel<T> {
        // body.string() reads and consumes the whole body, so it can be parsed only once. The
        // target type is GenericResponseDataModel parameterised by getDataType().
        return HttpClient.deserializer.fromJson(
            body.string(),
            TypeToken.getParameterized(
                GenericResponseDataModel::class.java,
                getDataType()
            ).type
        )
    }

    override fun onError(e: Throwable) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        // With a null context, failure is still reported as HTTP_RESPONSE_ECT with a fixed
        // message.
        context?.let { ctx ->
            if (e is HttpException) {
                onFailed(e.code(), ctx.getErrorMessageFromCodeForTransfer(e.code(), e.message))

            } else if (e is SocketTimeoutException) {
                // Only a socket timeout gets HTTP_TIME_OUT here, and any other IOException falls
                // through to the generic code.
                onFailed(HTTP_TIME_OUT, ctx.getErrorMessageFromCodeForTransfer(HTTP_TIME_OUT, e.message))

            } else {

                onFailed(HTTP_RESPONSE_ECT, ctx.getErrorMessageFromCodeForTransfer(HTTP_RESPONSE_ECT, e.message))
            }

        } ?: onFailed(HTTP_RESPONSE_ECT, "please try again")
    }

    override fun onComplete() {
    }

    protected abstract fun hideProgressBar()
    protected abstract fun showProgressBar()
    protected abstract fun onSuccess(response: GenericResponseDataModel<T>?)
    protected abstract fun onFailed(code: Int, msg: String)
}
