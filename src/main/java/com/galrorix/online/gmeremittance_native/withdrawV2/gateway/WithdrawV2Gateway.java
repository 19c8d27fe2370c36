/*
 * Bridges the withdraw presenter to the HTTP client. One call fetches the refund settings for a
 * user, and the other posts a withdraw request as a JSON body. Both return the client's Observable
 * untouched, so threading and subscription are left to the caller.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.withdrawV2.presenter.WithdrawV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class WithdrawV2Gateway extends PrivilegedGateway implements WithdrawV2InteractorInterface.WithdrawV2GatewayInterface {


    @Override
    public Observable<ResponseBody> getWithdrawRelatedData(String userId, String auth) {
        // The arguments go to the client in the opposite order: auth first, then user ID.
        return HttpClient.getInstance().getRefunRelatedData(auth, userId);
    }


    @Override
    public Observable<ResponseBody> performWithdrawMoney(String getUserEmailID, String amount, String charge, String userIDNumber, String auth) {

        // These property names are the keys the request body carries. Amount and charge arrive as
        // the strings the presenter already stripped, and the email argument fills Username.
        JsonObject jsonObject=   new JsonObject();
        jsonObject.addProperty("Username",getUserEmailID);
        jsonObject.addProperty("Amount",amount);
        jsonObject.addProperty("ChargeAmount",charge);
        jsonObject.addProperty("UserId",userIDNumber);

        return HttpClient.getInstance().performRefundOperation(auth,jsonObject);
    }


}
