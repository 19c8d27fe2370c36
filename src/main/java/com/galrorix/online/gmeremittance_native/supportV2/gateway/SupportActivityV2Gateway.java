/*
 * Builds the JSON body for three kinds of support request and sends each through the shared
 * HttpClient. It returns the unsubscribed Observable, so the caller picks the threads and handles
 * the result. Every body has the same five keys: UserId, controlNo, tranId, subject and body. The
 * auth value goes to the client separately.
 */
package com.galrorix.online.gmeremittance_native.supportV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.supportV2.presenter.SupportActivityV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class SupportActivityV2Gateway extends PrivilegedGateway implements SupportActivityV2InteractorInterface.SupportActivityV2GatewayInterface{

    @Override
    public Observable<ResponseBody> performCancellationRequest(String auth, String title, String controlNo,
                                                         String tranId, String message, String type) {

        JsonObject jsonObject = new JsonObject();
        // The title parameter holds the user id here, because the presenter passes
        // gateway.getUserID() in this position.
        jsonObject.addProperty("UserId",title);
        jsonObject.addProperty("controlNo",controlNo);
        jsonObject.addProperty("tranId",tranId);
        // The type string becomes the subject key and message becomes the body key.
        jsonObject.addProperty("subject",type);
        jsonObject.addProperty("body",message);

        return HttpClient.getInstance().performTransactionCancellationV2(auth,jsonObject);
    }

    @Override
    public Observable<ResponseBody> performAmmendmentRequest(String auth, String title, String controlNo,
                                                       String tranId, String message, String type) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId",title);
        jsonObject.addProperty("controlNo",controlNo);
        jsonObject.addProperty("tranId",tranId);
        jsonObject.addProperty("subject",type);
        jsonObject.addProperty("body",message);

        // Amendment and general requests use the same client call; only the body content differs.
        return HttpClient.getInstance().performAmmendmentV2(auth,jsonObject);
    }

    @Override
    public Observable<ResponseBody> performNormalRequest(String auth, String userID, String message, String subject) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId",userID);
        // A general request concerns no transaction, so controlNo and tranId carry the literal
        // "dummy" to keep the five-key shape.
        jsonObject.addProperty("controlNo","dummy");
        jsonObject.addProperty("tranId","dummy");
        jsonObject.addProperty("subject",subject);
        jsonObject.addProperty("body",message);

        return HttpClient.getInstance().performAmmendmentV2(auth,jsonObject);
    }
}
