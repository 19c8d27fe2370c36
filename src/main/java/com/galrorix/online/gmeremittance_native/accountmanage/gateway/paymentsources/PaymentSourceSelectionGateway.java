/*
 * Fetches the available payment sources and checks a payment account's balance through the
 * HttpClient singleton. Arguments are wrapped in JSON bodies, and each call returns an Observable
 * of the raw response.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources;

import com.galrorix.online.gmeremittance_native.accountmanage.presenter.paymentsources.PaymentSourceSelectionInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PaymentSourceSelectionGateway extends PrivilegedGateway implements PaymentSourceSelectionInteractorInterface.PaymentSourceSelectionGatewayInterface {

    @Override
    public Observable<ResponseBody> getAvailablePaymentSource(String authToken, String customerId) {
        // This body uses the lowercase key customerId, while the balance check below sends
        // CustomerId. Each key must match what its own endpoint reads.
        JsonObject jo = new JsonObject();
        jo.addProperty("customerId", customerId);

        return HttpClient.getInstance().getPaymentSource(authToken, jo);
    }

    @Override
    public Observable<ResponseBody> checkPaymentAccountBalance(String authToken, String customerId, String fintechUseNo, String paymentType) {
        JsonObject jo = new JsonObject();
        jo.addProperty("CustomerId", customerId);
        jo.addProperty("FintechUseNo", fintechUseNo);
        // paymentType goes under the lowercase key type, next to the capitalised keys.
        jo.addProperty("type", paymentType);

        return HttpClient.getInstance().checkAutoDebitBalance(authToken, jo);
    }
}
