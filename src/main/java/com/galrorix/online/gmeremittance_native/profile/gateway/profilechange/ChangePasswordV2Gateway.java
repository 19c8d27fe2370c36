/*
 * Sends a password change request. The user id and the three password strings are packed into a
 * JSON body and passed with the auth token to the shared HTTP client, whose observable carries the
 * typed response back to the caller.
 */
package com.galrorix.online.gmeremittance_native.profile.gateway.profilechange;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.profile.model.ChangePasswordActivityV2APIResponse;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ChangePasswordV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class ChangePasswordV2Gateway extends PrivilegedGateway implements ChangePasswordV2InteractorInterface.ChangePasswordV2GatewayInterface {
    @Override
    public Observable<ChangePasswordActivityV2APIResponse> performChangePassRequest(String auth, String userId, String currentPassword, String newPassword, String confirmPassword) {
        // The keys are capitalised field names, and the values go out exactly as given, with no
        // checking at this layer.
        JsonObject postParams = new JsonObject();
        postParams.addProperty("UserId", userId);
        postParams.addProperty("OldPassword", currentPassword);
        postParams.addProperty("NewPassword", newPassword);
        postParams.addProperty("ConfirmPassword", confirmPassword);


        return HttpClient.getInstance().performChangePasswordV2(auth, postParams);
    }
}
