/*
 * Supplies the two network calls for the completed-transfer step. Each one fetches the shared
 * HttpClient instance and returns its Observable as is. The receipt lookup forwards the session
 * and transaction id unchanged, while the lucky-draw call first packs the customer and transaction
 * id into a small JSON body. No fields or state are kept between calls.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteV2ResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyTransactionCompleteV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class SendMoneyTransactionCompleteV2Gateway
        extends PrivilegedGateway
        implements SendMoneyTransactionCompleteV2InteractorInterface.SendMoneyTransactionCompleteV2PresenterInterfaceV2GatewayInterface {




    /**
     * Both session and transaction id are passed straight through to HttpClient; this gateway adds no
     * checks of its own.
     */
    @Override
    public Observable<SendMoneyTransactionCompleteV2ResponseBody> getReceiptData(String sessionId,
                                                                                 String tranId) {
        return HttpClient.getInstance().
                getSendMoneyReceiptV2(sessionId,tranId);
    }


    @Override
    public Observable<ResponseBody> getLuckyDraw(String session, String customerID, String TransactionID) {
        // Keys are written exactly as CustomerId and TranId, and a null argument is stored as a
        // JSON null element rather than skipped.
        JsonObject body=new JsonObject();
        body.addProperty("CustomerId", customerID);
        body.addProperty("TranId", TransactionID);
        return HttpClient.getInstance().postLuckyDraw(session, body);
    }
}
