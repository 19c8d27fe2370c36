/*
 * Builds the JSON body for the domestic recent-history request and hands it, with the auth token,
 * to the shared HttpClient. The resulting Observable is returned to the presenter unchanged.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter.DomesticRemitRecipientHistoryGatewayInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class DomesticRemitRecipientHistoryGateway extends PrivilegedGateway implements DomesticRemitRecipientHistoryGatewayInterface {

    @Override
    public Observable<ResponseBody> getRecentHistory(String authToken,String customerId, String fromDate, String toDate, String senderType) {
        // Key spelling and case are mixed ("senderType" beside "CustomerId", "FromDate",
        // "ToDate"), so each key must stay exactly as written.
        JsonObject object = new JsonObject();
        object.addProperty("senderType", senderType);
        object.addProperty("CustomerId", customerId);
        object.addProperty("FromDate", fromDate);
        object.addProperty("ToDate", toDate);

        // The token travels as its own argument, separate from the JSON body.
        return HttpClient.getInstance().getDomesticRecentHistory(authToken, object);
    }




}
