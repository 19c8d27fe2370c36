/*
 * Supplies the sign-up screen's data. It reads the native-country list from a JSON asset bundled
 * with the app, and sends the registration as a JSON body through HttpClient. The asset loader and
 * getBasicAuth are inherited. The presenter passes the basic-auth value into registerUser.
 */
package com.galrorix.online.gmeremittance_native.registerV2.gateway;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.registerV2.presenter.RegisterV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Gateway for the sign-up: the native countries bundled with the app (as the KYC form that follows
 * reads them), and the registration call.
 */
public class RegisterV2Gateway extends PrivilegedGateway implements RegisterV2InteractorInterface.RegisterV2GatewayInterface {

    @Override
    public List<NativeCountry> getNativeCountryList(Context context) {
        String json = loadJSONFromAsset(context, "nativecountrylist.json");
        // TypeToken.getParameterized builds the List<NativeCountry> type at run time, because
        // List.class alone carries no element type. The deserializer then returns a typed list.
        return HttpClientV2.getDeserializer().fromJson(json, TypeToken.getParameterized(List.class, NativeCountry.class).getType());
    }

    @Override
    public Observable<ResponseBody> registerUser(String basicAuth, String userId, String encPassword, String mobileNumber, String nativeCountry, String adId) {
        // The request keys are fixed: userId, password, mobileNumber, nativeCountry and ADID. A
        // null argument becomes a JSON null entry.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("password", encPassword);
        jsonObject.addProperty("mobileNumber", mobileNumber);
        jsonObject.addProperty("nativeCountry", nativeCountry);
        jsonObject.addProperty("ADID", adId);
        return HttpClient.getInstance().signUpV2(basicAuth, jsonObject);
    }
}
