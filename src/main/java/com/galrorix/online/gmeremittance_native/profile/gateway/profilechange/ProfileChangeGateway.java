/*
 * Builds request bodies for the three server calls behind changing a profile credential: password
 * verification, one-time code verification, and submitting the new value. Each method keeps the
 * auth token apart from the body, fills a fresh JsonObject with the rest, and returns the shared
 * HTTP client's observable of raw response bodies, leaving parsing to the caller.
 */
package com.galrorix.online.gmeremittance_native.profile.gateway.profilechange;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangeGatewayInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ProfileChangeGateway extends PrivilegedGateway implements ProfileChangeGatewayInterface {
    /**
     * targetInfo and tempValue are forwarded untouched beside the password and user id.
     */
    @Override
    public Observable<ResponseBody> verifyPassword(String auth, String userId, String password, String targetInfo, String tempValue) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("tempValue", tempValue);
        jsonObject.addProperty("targetInfo", targetInfo);
        jsonObject.addProperty("userId", userId);

        return HttpClient.getInstance().postToVerifyPwd(auth, jsonObject);
    }

    /**
     * The code's key is "OTPNumber", spelled as the parameter; only the user id goes with it.
     */
    @Override
    public Observable<ResponseBody> verifyOTP(String auth, String userId, String OTPNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("OTPNumber", OTPNumber);
        jsonObject.addProperty("userId", userId);

        return HttpClient.getInstance().profileOTPVerify(auth, jsonObject);
    }

    /**
     * Argument order differs from verifyPassword: newValue comes before targetInfo and userId, so
     * callers must follow this signature.
     */
    @Override
    public Observable<ResponseBody> updateCredential(String auth, String newValue, String targetInfo, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newValue", newValue);
        jsonObject.addProperty("targetInfo", targetInfo);
        jsonObject.addProperty("userId", userId);

        return HttpClient.getInstance().updateProfile(auth, jsonObject);
    }
}
