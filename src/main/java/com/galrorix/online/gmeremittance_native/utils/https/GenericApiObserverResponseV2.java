/*
 * Observes raw response bodies and decodes each one itself into GenericResponseDataModel, with a
 * payload type the subclass picks through getDataType. Decoding failures are routed into onError,
 * so they reach the same failure callbacks as network errors. Those errors are sorted the same way
 * as in GenericApiObserverResponse.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Reads the raw body as GenericResponseDataModel<T> (T given by getDataType()) and passes it to
 * onSuccess; a body that does not parse goes to onFailed like a network failure.
 */
public abstract class GenericApiObserverResponseV2<T> extends DisposableObserver<ResponseBody> {

    /**
     * Defaults to MessageResponseDataModel. A subclass whose payload T differs must override this,
     * because T is erased at runtime and Gson builds the payload from this Type.
     */
    protected Type getDataType() {
        return TypeToken.getParameterized(MessageResponseDataModel.class).getType();
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        GenericResponseDataModel<T> response;
        try {
            // Builds the parameterized type GenericResponseDataModel<getDataType()> at runtime so
            // Gson fills Data with the right class.
            response = HttpClient.INSTANCE.getDeserializer().fromJson(responseBody.string(),
                    TypeToken.getParameterized(GenericResponseDataModel.class, getDataType()).getType());
        } catch (Exception e) {
            // An IOException while reading the body lands on the no-connection branch, and a JSON
            // error goes to onFailed with its own message. Either way onSuccess is skipped.
            onError(e);
            return;
        }
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401) {
                unauthorizedAccess(HTTPConstants.getErrorMessageFromCode(code));
            } else {
                onFailed(HTTPConstants.getErrorMessageFromCode(code));
            }
        } else if (e instanceof SocketTimeoutException) {
            // Checked before IOException, its superclass, so timeouts keep their own text.
            onFailed("Request timed out. Please try again");
        } else if (e instanceof IOException) {
            onConnectionNotEstablished("No internet connection");
        } else {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(GenericResponseDataModel<T> response);

    public abstract void onFailed(String message);

    protected abstract void onConnectionNotEstablished(String message);

    protected abstract void unauthorizedAccess(String message);
}
