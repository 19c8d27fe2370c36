/*
 * Base RxJava observer for raw ResponseBody results. It reads the body and parses it with Gson
 * into GenericResponseDataModel, whose type argument comes from getDataType, then passes the model
 * to onSuccess. Progress hooks wrap the request. Any failure, whether network, HTTP status,
 * parsing or an exception thrown in onSuccess, ends in onFailed with a code and a message. The
 * class's T only types the parsed model; the observed item is always ResponseBody.
 */
package com.galrorix.online.gmeremittance_native.https

import android.content.Context
import com.galrorix.online.gmeremittance_native.extensions.getErrorMessageFromCode
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel
import com.google.gson.reflect.TypeToken
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.HttpException

abstract class CommonObserverResponse<T>(private val context: Context?) : DisposableObserver<ResponseBody>() {

    private var isShowProgress = false

    /**
     * Subclasses override this to name the payload type; parseResponseBody nests it inside
     * GenericResponseDataModel.
     */
    protected open fun getDataType(): Type {
        return TypeToken.getParameterized(MessageResponseDataModel::class.java).type
    }

    /**
     * No guard here, so each onStart call shows the progress bar.
     */
    override fun onStart() {
        isShowProgress = true
        showProgressBar()
    }

    override fun onNext(response: ResponseBody) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        try {
            // Parse failures (malformed JSON, or an IOException while reading the body) and
            // onSuccess exceptions all reach onError after progress is already hidden.
            val gmeResponse = parseResponseBody(response)
            onSuccess(gmeResponse)
        } catch (e: Exception) {
            onError(e)
        }
    }

    @Throws(IOException::class)
    private fun parseResponseBody(body: ResponseBody): GenericResponseDataModel<T> {
        // string() reads the whole body and consumes it. The Type built here is, by default,
        // GenericResponseDataModel<MessageResponseDataModel>, so Gson can fill the generic field.
        // This uses HttpClient's plain Gson, not the Retrofit one with the date format.
        return HttpClient.deserializer.fromJson(
            body.string(),
            TypeToken.getParameterized(GenericResponseDataModel::class.java, getDataType()).type
        )
    }

    override fun onError(e: Throwable) {
        if (isShowProgress) {
            hideProgressBar()
            isShowProgress = false
        }
        // Same code mapping as CommonObserverDirectResponse, but without the password-text case,
        // and with a shorter fallback message when there is no context.
        context?.let { cxt ->
            when (e) {
                is HttpException -> onFailed(e.code(), cxt.getErrorMessageFromCode(e.code(), e.message()))
                is SocketTimeoutException -> onFailed(HTTP_TIME_OUT, cxt.getErrorMessageFromCode(HTTP_TIME_OUT, e.message))
                is UnknownHostException -> onFailed(HTTP_UN_KNOWN_HOST, cxt.getErrorMessageFromCode(HTTP_UN_KNOWN_HOST, e.message))
                else -> onFailed(HTTP_RESPONSE_ECT, cxt.getErrorMessageFromCode(HTTP_RESPONSE_ECT, e.message))
            }
        } ?: onFailed(HTTP_RESPONSE_ECT, "please try again")
    }


    /**
     * Nullable because Gson returns null when the body is empty.
     */
    @Throws(InterruptedException::class, JSONException::class)
    protected abstract fun onSuccess(response: GenericResponseDataModel<T>?)

    protected abstract fun onFailed(code: Int, msg: String)

    protected abstract fun showProgressBar()

    override fun onComplete() {}

    protected abstract fun hideProgressBar()
}
