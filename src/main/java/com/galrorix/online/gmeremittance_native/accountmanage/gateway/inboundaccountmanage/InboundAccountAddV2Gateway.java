/*
 * Backs the inbound account add flow with three network calls: a bank list, a penny test start and
 * a penny test submit. The start call forwards a ready request body object and a sequence number.
 * Submit instead builds a JSON object from separate strings, so the two steps send data in
 * different shapes. All three go through the HttpClient singleton and return raw response bodies.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.inboundaccountmanage;

import com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage.InboundAccountAddRequestBody;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class InboundAccountAddV2Gateway extends PrivilegedGateway implements InboundAccountAddV2InteractorInterface.InboundAccountAddV2GatewayInterface {

    /**
     * customerId is accepted to satisfy the interface but is not sent. The same bank list request
     * as the validation gateway is used.
     */
    @Override
    public Observable<ResponseBody> getKoreanBankList(String authToken, String customerId) {
        return HttpClient.getInstance().getAvailableKFTCBankList(authToken);
    }

    @Override
    public Observable<ResponseBody> startPennyTest(String authToken, String customerId, InboundAccountAddRequestBody data, String useSeqNo) {
        return HttpClient.getInstance()
                .startInboundPennyTestStart(authToken, customerId, data, useSeqNo);
    }

    @Override
    public Observable<ResponseBody> submitPennyTest(String authToken, String customerId, String bankCode,
                                                    String accountNo, String certNumber, String accountType, String kftcAccountId) {

        // The first four keys are capitalised, while accountId and accountType start lowercase,
        // and kftcAccountId is sent under accountId. The server receives exactly these names, so
        // renaming a key changes the request.
        JsonObject jo = new JsonObject();
        jo.addProperty("CustomerId", customerId);
        jo.addProperty("BankCode", bankCode);
        jo.addProperty("AccountNo", accountNo);
        jo.addProperty("CertNumber", certNumber);
        jo.addProperty("accountId", kftcAccountId);
        jo.addProperty("accountType", accountType);

        return HttpClient.getInstance().performInboundPennyTestSubmit(authToken, jo);
    }
}
