/*
 * Turns an RxJava stream of typed responses into four callbacks. Each emitted item goes to
 * onSuccess. Each error is sorted by kind into failure, no connection or unauthorized, with texts
 * from HTTPConstants.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Passes a typed response to onSuccess and maps failures to onFailed, onConnectionNotEstablished
 * (no connection) and unauthorizedAccess (HTTP 401).
 */
public abstract class GenericApiObserverResponse<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // HTTP 401 goes to unauthorizedAccess as "Session expired"; any other status gets its
        // mapped text through onFailed.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401) {
                unauthorizedAccess(HTTPConstants.getErrorMessageFromCode(code));
            } else {
                onFailed(HTTPConstants.getErrorMessageFromCode(code));
            }
        } else if (e instanceof SocketTimeoutException) {
            // This check must come before the IOException branch. SocketTimeoutException is an
            // IOException and would otherwise be reported as no connection.
            onFailed("Request timed out. Please try again");
        } else if (e instanceof IOException) {
            onConnectionNotEstablished("No internet connection");
        } else {
            // Other errors pass their own message, which may be null.
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    public abstract void onFailed(String message);

    protected abstract void onConnectionNotEstablished(String message);

    protected abstract void unauthorizedAccess(String message);
}
