/*
 * Builds the request body for a customer's local top-up history between two dates. It passes the
 * body with the auth key to the shared HttpClient and returns the raw response as an Observable.
 */
package com.galrorix.online.gmeremittance_native.topup.local.gateway.history;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.history.LocalTopUpHistoryInteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class LocalTopUpHistoryGateway extends PrivilegedGateway implements LocalTopUpHistoryInteractorInterface.LocalTopUpHistoryGatewayInterface {

    @Override
    public Observable<ResponseBody> getHistory(String authKey, String customerId, String minDate, String maxDate) {
        // The arguments go under CustomerId, FromDate and ToDate as given. No format check is done
        // here, so callers must supply dates in the form the request expects.
        JsonObject object = new JsonObject();
        object.addProperty("CustomerId", customerId);
        object.addProperty("FromDate", minDate);
        object.addProperty("ToDate", maxDate);
        return HttpClient.getInstance().getLocalTopHistory(authKey, object);
    }
}
