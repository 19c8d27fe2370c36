/*
 * Sends the two local top-up requests through the shared HttpClient. One fetches the options data
 * for a phone number and carrier type, and the other submits a top-up transaction. Both return the
 * raw response body as an Observable and leave parsing to the caller.
 */
package com.galrorix.online.gmeremittance_native.topup.local.gateway.topup;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpTxnRequestBodyDTO;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpInteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class LocalTopUpGateway extends PrivilegedGateway implements LocalTopUpInteractorInterface.LocalTopupGateway {

    @Override
    public Observable<ResponseBody> getLocalTopUpRelatedData(String authKey, String customerId, String carrierType, String telCode) {
        // The carrier type goes under GetcardType and the phone number under PhoneNo, next to the
        // customer id.
        JsonObject object = new JsonObject();
        object.addProperty("GetcardType", carrierType);
        object.addProperty("PhoneNo", telCode);
        object.addProperty("CustomerId", customerId);
        return HttpClient.getInstance().getLocalTopUpRelatedData(authKey, object);
    }

    @Override
    public Observable<ResponseBody> performLocalTopupTxn(String authKey, LocalTopUpTxnRequestBodyDTO txnRequestBodyDTO) {
        // The request DTO is passed on unchanged, so its Gson serialized names decide the JSON
        // keys.
        return HttpClient.getInstance().performLocalTopUpTxn(authKey, txnRequestBodyDTO);
    }
}
