/*
 * Builds the JSON body for a password reset from a username and date of birth. It passes that body
 * and the caller's authorization header value to the shared HTTP client, returning the client's
 * Observable of the raw response body.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.resetpassV2.presenter.ResetPassV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ResetPassV2Gateway extends PrivilegedGateway implements ResetPassV2InteractorInterface.ResetPassV2GatewayInterface {


    @Override
    public Observable<ResponseBody> resetPassV2(String authorizationToken, String username, String dob) {

        // The body carries exactly two string fields, "username" and "dob"; the presenter supplies
        // the entered email as the username.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", username);
        jsonObject.addProperty("dob", dob);

        return HttpClient.getInstance().resetPassV2(authorizationToken, jsonObject);

    }
}
