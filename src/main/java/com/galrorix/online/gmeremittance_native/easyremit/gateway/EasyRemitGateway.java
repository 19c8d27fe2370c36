/*
 * Builds JSON request bodies for the EasyRemit ATM withdrawal flow and hands them, with the
 * caller's auth token, to the shared HttpClient singleton. Each network method copies its string
 * arguments into a fresh JsonObject and returns the Observable of raw response bodies that
 * HttpClient gives back, so the caller subscribes and parses the result. The only non-network
 * method reads the wallet balance from the app's local storage.
 */
package com.galrorix.online.gmeremittance_native.easyremit.gateway;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitGatewayInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Stateless: no fields are kept, so one instance can serve any number of calls, and each call
 * builds its own request object.
 */
public class EasyRemitGateway extends PrivilegedGateway implements EasyRemitGatewayInterface {
    @Override
    public Observable<ResponseBody> checkStatus(String authToken, String userId,
                                                String virtualAccountNo, String atmId) {
        // The status check, related-data and withdraw-detail requests send the same three keys:
        // UserID, AtmID and VirtualAccountNo.
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("AtmID", atmId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);

        // The auth token travels separately from the JSON body, so the body never holds it.
        return HttpClient.getInstance().checkERStatus(authToken, object);
    }

    @Override
    public Observable<ResponseBody> getWithdrawRelatedData(String authToken, String userId,
                                                           String virtualAccountNo, String atmId) {
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("AtmID", atmId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);

        return HttpClient.getInstance().getERRelatedData(authToken, object);
    }

    @Override
    public Observable<ResponseBody> requestForWithdraw(String authToken, String userId,
                                                       String virtualAccountNo, String password, String withdrawAmount,
                                                       String atmId) {
        // Withdrawal requests add Password and WithdrawAmount to the three identifying keys; the
        // amount stays a string, so any number formatting is the caller's job.
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);
        object.addProperty("AtmID", atmId);
        object.addProperty("Password", password);
        object.addProperty("WithdrawAmount", withdrawAmount);

        return HttpClient.getInstance().requestERWithdraw(authToken, object);
    }

    @Override
    public Observable<ResponseBody> getWithdrawDetail(String authToken, String userId,
                                                       String virtualAccountNo, String atmId) {
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("AtmID", atmId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);

        // This sends the same three-key body as getWithdrawRelatedData but through HttpClient's
        // performERWithdraw call rather than getERRelatedData.
        return HttpClient.getInstance().performERWithdraw(authToken, object);
    }

    @Override
    public Observable<ResponseBody> resendOTP(String authToken, String userId,
                                              String virtualAccountNo, String password, String atmId) {

        // OTP resend and withdrawal cancel share one body shape: the three identifying keys plus
        // Password.
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);
        object.addProperty("AtmID", atmId);
        object.addProperty("Password", password);

        return HttpClient.getInstance().resendEROTP(authToken, object);
    }

    @Override
    public Observable<ResponseBody> cancelWithdraw(String authToken, String userId,
                                                   String virtualAccountNo, String password, String atmId) {

        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);
        object.addProperty("AtmID", atmId);
        object.addProperty("Password", password);

        return HttpClient.getInstance().cancelERWithdraw(authToken, object);
    }

    @Override
    public Observable<ResponseBody> withdrawHistory(String authToken, String userId,
                                                    String virtualAccountNo, String fromDate, String toDate, String atmId) {

        // History queries add FromDate and ToDate as plain strings, so the date format is whatever
        // the caller passes in.
        JsonObject object = new JsonObject();
        object.addProperty("UserID", userId);
        object.addProperty("VirtualAccountNo", virtualAccountNo);
        object.addProperty("AtmID", atmId);
        object.addProperty("FromDate", fromDate);
        object.addProperty("ToDate", toDate);

        return HttpClient.getInstance().getERHistory(authToken, object);
    }

    @Override
    public String getWalletBalance() {
        // Reads a value cached in local storage, not from the network; if the key has never been
        // written, the call returns an empty string.
        return GmeApplication.getStorage().getString("USER_AVAILABLE_BALANCE_V2", "");
    }

    @Override
    public Observable<ResponseBody> getServiceProviders(String token) {
        // The provider list request sends an empty JSON object, so only the token identifies the
        // caller.
        JsonObject object = new JsonObject();
        return HttpClient.getInstance().getERSerivceProviders(token, object);
    }

}
