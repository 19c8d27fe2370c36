/*
 * Turns domestic remittance calls into request bodies for HttpClient and hands back its Observable
 * of raw ResponseBody, leaving parsing to the subscriber. Three methods build a small Gson
 * JsonObject whose keys must keep the server's exact casing. The transaction call forwards a
 * prepared DomesticRemitTxnRequestBody unchanged. Every call takes the access token as a separate
 * argument rather than placing it in the body.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnRequestBody;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitGatewayInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class DomesticRemitGateway extends PrivilegedGateway implements DomesticRemitGatewayInterface {

    @Override
    public Observable<ResponseBody> getDomesticRelatedData(String accessToken, String customerId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId", customerId);
        return HttpClient.getInstance().getDomesticRelatedInfo(accessToken, jsonObject);
    }

    @Override
    public Observable<ResponseBody> checkPaymentAccountBalance(String accessToken, String customerId, String fintechUseNo, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId", customerId);
        jsonObject.addProperty("FintechUseNo", fintechUseNo);
        // The key is lowercase "type", unlike the capitalised keys beside it, and must stay
        // spelled this way for the server.
        jsonObject.addProperty("type", type);
        return HttpClient.getInstance().checkAutoDebitBalance(accessToken, jsonObject);
    }

    @Override
    public Observable<ResponseBody> verifyKFTCBank(String accessToken, String customerId, String bankCode, String accountNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId", customerId );
        jsonObject.addProperty("BankCode", bankCode );
        jsonObject.addProperty("AccountNumber", accountNumber );
        return HttpClient.getInstance().verifyAutoDebitBank(accessToken, jsonObject);
    }

    @Override
    public Observable<ResponseBody> doDomesticTransaction(String accessToken, DomesticRemitTxnRequestBody requestBody) {
        // No body is built here; the caller fills DomesticRemitTxnRequestBody, and it is passed
        // through as is.
        return HttpClient.getInstance().doDomesticTxn(accessToken, requestBody);
    }
}
