/*
 * Fetches the user's profile by posting the user id with the auth token. It also copies the mobile
 * number and email from a profile DTO into the application's shared preferences, so the app can
 * read them locally.
 */
package com.galrorix.online.gmeremittance_native.profile.gateway.profilelisting;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.profile.model.ProfileInfoDTO;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting.ProfileListingGatewayInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ProfileInfoListingGateway extends PrivilegedGateway implements ProfileListingGatewayInterface {
    @Override
    public Observable<ResponseBody> getProfileInfo(String auth, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);

        return HttpClient.getInstance().getPersonalInfo(auth, jsonObject);
    }

    @Override
    public void updateProfileLocally(ProfileInfoDTO dto) {
        // All writes share one editor. commit saves synchronously on the calling thread, so reads
        // made right after see the new values.
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_MSISDN_V2", dto.getMobile());
        editor.putString("USER_EMAIL_NAME_V2", dto.getEmail());
        editor.putString("USER_EMAIL_NAME_V2", dto.getEmail());
        editor.commit();
    }
}
