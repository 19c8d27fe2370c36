/*
 * Adapts the auto-debit gateway contract to the shared HttpClient singleton. Two calls pass their
 * tokens straight through, and bank verification first packs its account fields into a JSON body.
 * Each method returns the Observable from HttpClient as is, so subscribing and choosing threads
 * are left to the caller.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.gateway;

import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2GatewayInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public class AddAutoDebitV2Gateway extends PrivilegedGateway implements AddAutoDebitV2GatewayInterface {

    @Override
    public Observable<ResponseBody> getAddAutoDebitRelatedData(String token, String serviceToken) {
        return HttpClient.getInstance().getAutoDebitRelatedDataV4(token, serviceToken);
    }

    @Override
    public Observable<ResponseBody> getAvailableBankList(String token) {
        return HttpClient.getInstance().getAvailableKFTCBankList(token);
    }

    @Override
    public Observable<ResponseBody> verifyBankDetail(String accessToken, Map<String, String> headers, String customerId, String bankCode, String accountNum) {
        // These property names are the keys the verification request body carries, while the
        // access token and headers travel to HttpClient as separate arguments.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId", customerId);
        jsonObject.addProperty("BankCode", bankCode);
        jsonObject.addProperty("AccountNumber", accountNum);
        return HttpClient.getInstance().verifyRealName(accessToken, headers, jsonObject);
    }
}
