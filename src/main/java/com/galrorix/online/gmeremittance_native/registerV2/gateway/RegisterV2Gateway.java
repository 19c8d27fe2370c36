package com.galrorix.online.gmeremittance_native.registerV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.registerV2.presenter.RegisterV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Gateway for the sign-up calls: the KYC form data that holds the native countries, and the
 * registration itself.
 */
public class RegisterV2Gateway extends PrivilegedGateway implements RegisterV2InteractorInterface.RegisterV2GatewayInterface {

    @Override
    public Observable<ResponseBody> getNativeCountryList(String basicAuth) {
        return HttpClient.getInstance().getKYCRelatedDAtaV2(basicAuth);
    }

    @Override
    public Observable<ResponseBody> registerUser(String basicAuth, String userId, String encPassword, String mobileNumber, String nativeCountry, String adId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("password", encPassword);
        jsonObject.addProperty("mobileNumber", mobileNumber);
        jsonObject.addProperty("nativeCountry", nativeCountry);
        jsonObject.addProperty("ADID", adId);
        return HttpClient.getInstance().signUpV2(basicAuth, jsonObject);
    }
}
