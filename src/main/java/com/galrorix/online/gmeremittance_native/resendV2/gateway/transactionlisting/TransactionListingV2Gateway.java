/*
 * Requests the user's transaction history for a date range through the shared HttpClient and
 * returns the raw response body as an Observable for the caller to parse.
 */
package com.galrorix.online.gmeremittance_native.resendV2.gateway.transactionlisting;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting.TransactionListingV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class TransactionListingV2Gateway
        extends PrivilegedGateway
        implements TransactionListingV2InteractorInterface.TransactionListingV2GatewayInterface {


    @Override
    public Observable<ResponseBody> getTransactionHistory(String authToken, String fromDate, String toDate) {
        // Puts the dates into the body under "FromDate" and "ToDate" exactly as given; no format
        // or ordering check is done here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", fromDate);
        jsonObject.addProperty("ToDate", toDate);
        return HttpClient.getInstance().fetchTransactionListAndPaymentSource(authToken, jsonObject);
    }
}
