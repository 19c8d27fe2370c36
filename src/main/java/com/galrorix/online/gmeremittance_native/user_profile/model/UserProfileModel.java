/*
 * Implements the user profile model by calling REST endpoints and turning each reply into
 * UserProfileListener callbacks. Each implemented request first checks connectivity with the
 * stored context; when offline it reports a request tag and sends nothing. Otherwise it builds the
 * call through RestApi.observe with a bearer token read from app storage. It treats an error code
 * of "0" as success and wraps the message of any other reply in an APIRequestErrorReturn, while
 * errors raised by the call itself go to a separate exception callback.
 */
package com.galrorix.online.gmeremittance_native.user_profile.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UpdatePassword;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;

public class UserProfileModel implements UserProfileContract.UserProfileModel {

    /**
     * Used for the connectivity check that runs before each request.
     */
    private Context context;

    public UserProfileModel(Context context) {
        this.context = context;
        // The instance is not kept; later requests reach the network through RestApi's static
        // observe and apiEndpoints.
        new RestApi(context);
    }

    @Override
    public void requestForUserProfile(UserProfileContract.UserProfileListener listener, String userId) {

    }

    @Override
    public void updateUserProfilePic(UserProfileContract.UserProfileListener listener, String picUrl, String userId) {

    }

    @Override
    public void addUserProfilePic(UserProfileContract.UserProfileListener listener, String imagePath, String picUrl) {

    }

    @Override
    public void kycFieldUpdate(UserProfileContract.UserProfileListener listener, KYCUserProfile kycUserProfile, String key, String value) {
        // The callers pass the user id as key and the changed field's name as value; the profile holds the new value.
        if (!Utils.isNetworkConnected(context)) {
            // Returning here means no request is made and no other callback fires for this call.
            listener.onNoInternetConnection("REQUEST_KYC_FIELD_UPDATE");
            return;
        }
        // The profile passed in is sent as it is, and the token is read fresh for each call.
        RestApi.observe(() -> RestApi.apiEndpoints.updateUserKycProfile(getAuth(), key, kycUserProfile))
                .subscribe(response -> {
                    // The comparison is made on the string "0", so a null error code counts as a
                    // failure rather than throwing.
                    if ("0".equals(response.getErrorCode())) {
                        listener.onSuccessKycUpdate(value);
                    } else {
                        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
                        errorReturn.message = response.getMsg();
                        listener.onFailureKycUpdate(errorReturn);
                    }
                }, listener::onFailureExceptionKycUpdate);
    }

    @Override
    public void kycSourceofFundFieldUpdate(UserProfileContract.UserProfileListener listener, KYCUserProfile kycUserProfile, String id) {

    }

    @Override
    public void getUserKycProfile(UserProfileContract.UserProfileListener listener, String userId) {
        if (!Utils.isNetworkConnected(context)) {
            listener.onNoInternetConnection("REQUEST_GET_USER_KYC_PROFILE");
            return;
        }
        RestApi.observe(() -> RestApi.apiEndpoints.getUserKycProfile(getAuth(), userId))
                .subscribe(response -> {
                    // Both checks are needed: a reply with code "0" but no data is reported as a
                    // KYC failure with the server's message, so onSuccessKycProfile never receives
                    // null.
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        listener.onSuccessKycProfile(response.getData());
                    } else {
                        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
                        errorReturn.message = response.getMsg();
                        listener.onFailureKycFailure(errorReturn);
                    }
                }, listener::onFailureKycProfileExceptionError);
    }

    @Override
    public void getOccupationList(UserProfileContract.UserProfileListener listener) {

    }

    @Override
    public void resetPasswordRequest(UserProfileContract.UserProfileListener listener, UpdatePassword updatePassword, String userId) {

    }

    @Override
    public void requestForProvinceList(UserProfileContract.UserProfileListener listener) {

    }

    @Override
    public void getAllSourceOfFund(UserProfileContract.UserProfileListener listener) {

    }

    /**
     * Reads the access code from storage on every call, so a token stored after this model was
     * created is still used; the result is passed as the first endpoint argument.
     */
    private String getAuth() {
        return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
    }


}
