/*
 * Provides the two network calls of the bank account validation flow: fetching the bank list and
 * running a real-name check for a bank account. Both delegate to the HttpClient singleton and
 * return the raw response body as an Observable.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.bankaccountvalidation;

import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public class BankAccountValidationV2Gateway extends PrivilegedGateway implements BankAccountValidationV2InteractorInterface.BankAccountValidationV2GatewayInterface {

    @Override
    public Observable<ResponseBody> getAvailableBankList(String authToken) {
        return HttpClient.getInstance().getAvailableKFTCBankList(authToken);
    }

    @Override
    public Observable<ResponseBody> verifyBankDetail(String authToken, Map<String, String> unPrivilegedHeader, String customerId, String bankCode, String accountNum) {
        // The body carries the customer ID, bank code and account number as JSON keys. The
        // unprivileged header map is passed beside it to verifyRealName unchanged.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CustomerId", customerId);
        jsonObject.addProperty("BankCode", bankCode);
        jsonObject.addProperty("AccountNumber", accountNum);
        return HttpClient.getInstance().verifyRealName(authToken, unPrivilegedHeader, jsonObject);
    }
}
