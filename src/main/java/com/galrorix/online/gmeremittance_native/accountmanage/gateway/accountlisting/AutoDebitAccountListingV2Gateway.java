/*
 * Turns the auto-debit and inbound account listing requests into network calls through the shared
 * HttpClient singleton. Each call returns an Observable of the raw response body. The auth token
 * and customer ID are passed through unchanged, and nothing is parsed or cached here, so the
 * caller subscribes and decodes.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.accountlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class AutoDebitAccountListingV2Gateway extends PrivilegedGateway implements AutoDebitAccountListingV2InteractorInterface.AutoDebitAccountListingV2GatewayInterface {

    @Override
    public Observable<ResponseBody> getAutDebitAccountsFromNetwork(String authToken, String customerID) {
        return HttpClient.getInstance().getAutoDebitRelatedData(authToken, customerID);
    }

    @Override
    public Observable<ResponseBody> getInboundAccountsFromNetwork(String authToken, String customerID) {
        return HttpClient.getInstance().getInboundAccountList(authToken, customerID);
    }

    @Override
    public Observable<ResponseBody> checkAutoDebitAccountForRenewal(String authToken, String customerID) {
        return HttpClient.getInstance().checkAutoDebitForRenewal(authToken, customerID);
    }

    @Override
    public Observable<ResponseBody> deleteAccountFromNetwork(String authToken, String customerID, String kftcLogId) {
        // The delete endpoint takes the log ID in a JSON body under the key KftcLogId, while the
        // customer ID travels as a separate argument.
        JsonObject jo = new JsonObject();
        jo.addProperty("KftcLogId", kftcLogId);
        return HttpClient.getInstance().deleteAutoDebitAccount(authToken, jo, customerID);
    }

    @Override
    public Observable<ResponseBody> deleteInboundAccount(String authToken, String customerID, String inboundAccountId) {
        // Inbound deletion sends the account ID as a plain argument, not wrapped in a JSON body.
        return HttpClient.getInstance().deleteInboundAccount(authToken, customerID, inboundAccountId);
    }
}
