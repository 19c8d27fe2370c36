/*
 * Builds the JSON request bodies for the inbound transfer calls and passes them, with the caller's
 * token, to the shared HttpClient instance. Each method returns that call's Observable of the raw
 * ResponseBody, leaving parsing to the caller. The calls share UserId. The partner calls also send
 * PartnerId and PartnerName, and the transaction calls add TxnNumber. redeemInboundTxn also sends
 * session, bank, password and biometric fields, and passes the device id as a separate argument.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class InboundGateway extends PrivilegedGateway {

    public Observable<ResponseBody> getPartnerList(String token, String userId){
        JsonObject jsonObject = new JsonObject();
        // The body is only {"UserId": userId}.
        jsonObject.addProperty("UserId", userId);

        return HttpClient.getInstance().getInboundCashPartnerList(token, jsonObject);
    }

    /**
     * Looks up one transaction using the user, the partner and the transaction number.
     */
    public Observable<ResponseBody> getRemitDetail(String token, String userId, String partnerId
                                                    , String partnerName, String txnNo){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("PartnerId", partnerId);
        jsonObject.addProperty("PartnerName", partnerName);
        jsonObject.addProperty("TxnNumber", txnNo);
        return HttpClient.getInstance().searchInboundTxn(token, jsonObject);
    }

    public Observable<ResponseBody> getReceiverDetail(String token, String userId
                                        , String partnerId, String partnerName){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("PartnerId", partnerId);
        jsonObject.addProperty("PartnerName", partnerName);
        return HttpClient.getInstance().getInboundRecDetail(token, jsonObject);
    }

    public Observable<ResponseBody> redeemInboundTxn(
            String token,
            String txnPassword,
            String deviceId,
            String userId,
            String partnerId,
            String partnerName,
            String txnNo,
            String sessionId,
            String receiverBankName,
            String receiverBankAccountNumber,
            boolean useDeviceLock){
        // Gson stores a null String argument as JSON null, so the key is still present in the
        // object.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", userId);
        jsonObject.addProperty("PartnerId", partnerId);
        jsonObject.addProperty("PartnerName", partnerName);
        jsonObject.addProperty("TxnNumber", txnNo);
        jsonObject.addProperty("SessionId", sessionId);
        jsonObject.addProperty("ReceiverBank", receiverBankName);
        jsonObject.addProperty("ReceiverAccountNo", receiverBankAccountNumber);

        jsonObject.addProperty("TxnPassword", txnPassword);
        // The flag is added as a JSON boolean, not a string.
        jsonObject.addProperty("IsUseBiometric", useDeviceLock);

        // deviceId is passed outside the JSON body.
        return HttpClient.getInstance().redeemInboundCashTxn(token
                , deviceId
                , jsonObject);

    }
}
