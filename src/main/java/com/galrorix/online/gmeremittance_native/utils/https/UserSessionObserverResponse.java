/*
 * Turns an Rx stream's signals into four callbacks. Each item goes to onSuccess, and onError sorts
 * the throwable by type into onSessionExpired, onFailed or onConnectionNotEstablished, each with a
 * message.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Observer that maps network errors to failure, connection and session-expired callbacks.
 */
public abstract class UserSessionObserverResponse<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            // Only status 401 counts as an expired session, and its message is Retrofit's
            // exception text rather than a looked-up one.
            if (httpException.code() == 401) {  //session expired
                onSessionExpired(e.getMessage());
            } else {  // show failed for rest
                onFailed(HTTPConstants.getErrorMessageFromCode(httpException.code()));
            }

        } else if (e instanceof SocketTimeoutException) {   //time out here
            onFailed("No internet");
        } else if (e instanceof IOException) {  //cannot connect to the internet here
            onConnectionNotEstablished("No internet");
        } else if (e instanceof SessionExpiredException) { //user session is expired
            onSessionExpired(e.getMessage());
        } else {
            onFailed(e.getMessage());
        }
    }

    private String checkIfResponseIsValidOrNot(T object) {
        try {
            // A T that is not a ResponseBody, a body that is not JSON, or a missing key all land
            // in the catch and return the exception's message. Calling string() consumes the body,
            // so it cannot be read again.
            ResponseBody responseBody = (ResponseBody) object;

            String responseBodyString = responseBody.string();

            JSONObject jsonObject = new JSONObject(responseBodyString);

            String errorCode = jsonObject.getString("errorCode");

            // errorCode "1" returns the response description, anything else returns null
            if (errorCode.equalsIgnoreCase("1")) {
                return jsonObject.getString("responseDescription");
            } else {
                return null;
            }
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    protected abstract void onConnectionNotEstablished(String message);

    public abstract void onFailed(String message);

    protected abstract void onSessionExpired(String message);
}
