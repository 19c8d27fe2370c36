/*
 * Sends the second-version sign-in request to the server and stores the returned user profile and
 * a session marker in the app's shared preferences. loginUser only builds the request body and
 * returns the HTTP observable without subscribing to it. saveUserInfo is meant to be chained after
 * a successful response, so the profile is on disk before downstream code receives the user.
 * setSession records the session state once login has finished. The persisted user id, basic-auth
 * header and data clearing that the presenter calls are inherited from PrivilegedGateway.
 */
package com.galrorix.online.gmeremittance_native.loginV2.gateway;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginModelV2;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class LoginV2Gateway extends PrivilegedGateway implements LoginV2InteractorInterface.Login2GatewayInterface {
    public LoginV2Gateway (){
    }
    @Override
    public Observable<LoginV2DataApiResponse> loginUser(String basicAuth, String userId, String Password, String adId) {
        // The JSON keys "userId", "password" and "ADID" are the field names in the request body,
        // so renaming them changes what signInV2 sends.
        JsonObject credentials = new JsonObject();
        credentials.addProperty("userId", userId);
        credentials.addProperty("password", Password);
        credentials.addProperty("ADID", adId);

        // No network work happens here. The request runs when the returned observable is
        // subscribed, on whatever scheduler the caller picks.
        return HttpClient.getInstance().signInV2(basicAuth,credentials);
    }

    @Override
    public Observable<LoginModelV2> saveUserInfo(final LoginModelV2 user){
        // Observable.create defers the writes until subscription, so they run on the subscriber's
        // scheduler. LoginV2Presenter reaches this inside flatMap after
        // subscribeOn(Schedulers.io()), which keeps the disk write off the main thread.
        return  Observable.create(emitter -> {
            // Each key below is the literal string under which that profile value is stored, so
            // any code reading a value back must use exactly the same spelling.
            SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
            editor.putString("USER_ACCESS_CODE_V2", user.getAccessCode());
            editor.putBoolean("USER_ACTIVE_V2", user.getActive());
            editor.putString("USER_AVAILABLE_BALANCE_V2", user.getAvailableBalance());
            editor.putString("USER_CM_REGISTRATION_ID_V2", user.getCmRegistrationId());
            editor.putString("USER_COOUNTRY_CODE_V2", user.getCountryCode());
            editor.putString("USER_COUNTRY_V2", user.getCountry());
            editor.putString("USER_DP_UR_V2L", user.getDpUrl());
            editor.putString("USER_DOCUMENT_ID_NUMBER_V2", user.getIdNumber());
            editor.putString("USER_EMAIL_NAME_V2", user.getEmail());
            editor.putString("USER_FIRST_NAME_V2", user.getFirstName());
            editor.putString("USER_ID_V2", user.getUserId());
            editor.putString("USER_ID_NUMBER_V2", user.getSenderId());
            editor.putString("USER_ID_TYPE_V2", user.getIdType());
            editor.putBoolean("USER_IS_REFERRED_V2", user.getReferred());
            editor.putBoolean("USER_KYC_SUBMITTED_V2", user.getKyc());
            editor.putString("USER_LAST_NAME_V2", user.getLastName());
            editor.putString("USER_MIDDLE_NAME_V2", user.getMiddleName());
            editor.putString("USER_MSISDN_V2", user.getMobileNumber());
            editor.putString("USER_NICK_NAME_V2", user.getNickName());
            editor.putString("USER_PRIMARY_BANK_NAME_V2", user.getPrimaryBankName());
            editor.putString("USER_PRIMARY_BANK_ACC_NO_V2", user.getPrimaryBankAccount());
            editor.putString("USER_PENNY_TEST_V2", user.getPennyTestStatus());
            editor.putString("USER_PROVINCE_V2", user.getProvince());
            editor.putString("USER_PROVINCE_ID_V2", user.getProvinceId());
            editor.putString("USER_REWAD_POINT_V2", user.getRewardPoint());
            editor.putString("USER_SOURCE_ID_V2", user.getSourceId());
            editor.putBoolean("USER_VERIFIED_V2", user.getVerified());
            editor.putString("USER_WALLET_NUMBER_V2", user.getWalletNumber());
            editor.putString("USER_DOB_V2", user.getUserDob());
            // commit() writes synchronously and blocks until it is done, so the user is emitted
            // only after the write attempt has finished.
            editor.commit();
            // The disposed check avoids handing the user to a subscriber that has already
            // cancelled, for example after the presenter's CompositeDisposable is disposed.
            // onComplete is called either way.
            if (!emitter.isDisposed()) {
                emitter.onNext(user);
            }
            emitter.onComplete();
        });

    }


    @Override
    public void setSession(String currentSession) {
       // apply() updates the in-memory preferences at once and queues the disk write, so a read
       // right after this sees "LOGGED_IN_STATUS" changed even before the disk write has finished.
       GmeApplication.getStorage().edit().putString("LOGGED_IN_STATUS", currentSession).apply();
    }
}
