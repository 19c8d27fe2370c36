/*
 * Serves the reward redeem flow with three operations: forwarding a redeem request body to
 * HttpClient, building a JSON device-and-user payload to fetch user data, and saving a user model
 * into the app's SharedPreferences storage. The two network methods return the client's
 * Observables directly. saveUserInfo wraps a synchronous preferences write in an Observable, so it
 * can be chained after the fetch and passes the same model on to the next step.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.gateway.rewardredeem;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem.RewardRedeemV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class RewardRedeemV2Gateway extends PrivilegedGateway implements
        RewardRedeemV2InteractorInterface.RewardRedeemV2GatewayInterface {

    public RewardRedeemV2Gateway() {
        super();
    }

    @Override
    public Observable<ResponseBody> redeemReward(String authToken, RewardRedeemRequestBody redeemV2RequestBody) {
        // The request body object is passed through as-is, so any serialization happens inside
        // HttpClient.
        return HttpClient.getInstance().redeemReward(authToken, redeemV2RequestBody);
    }

    @Override
    public Observable<UserInfoV2DataApiResponse> getUserRelatedData(
            String authToken, String userId,
            String fcmId, String version,
            String phoneBrand, String phoneOS,
            String uuid, String osVersion) {
        // Each argument becomes one JSON property. The version parameter is sent under the key
        // appVersion, while the others keep their parameter names.
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("uuid", uuid);
        body.addProperty("appVersion", version);
        body.addProperty("phoneBrand", phoneBrand);
        body.addProperty("phoneOS", phoneOS);
        body.addProperty("fcmId", fcmId);
        body.addProperty("osVersion", osVersion);
        return HttpClient.getInstance().getUserRelatedInfoV2(authToken, body);
    }

    @Override
    public Observable<UserInfoModelV2> saveUserInfo(UserInfoModelV2 userInfoModel) {

        // Nothing is written until the Observable is subscribed, and the write runs on whatever
        // scheduler the subscriber picks. Callers that want it off the main thread must choose
        // that scheduler themselves.
        return Observable.create(e -> {
            try {
                // Every value is staged on one editor so all keys land in a single commit. These
                // key strings are what any other reader of the same storage must use, so renaming
                // one here breaks lookups elsewhere.
                SharedPreferences.Editor editor = GmeApplication.getStorage()
                        .edit();
                editor.putBoolean("USER_ACTIVE_V2", userInfoModel.getActive());
                editor.putString("USER_AVAILABLE_BALANCE_V2",
                        userInfoModel.getAvailableBalance());
                editor.putString("USER_CM_REGISTRATION_ID_V2", userInfoModel
                        .getCmRegistrationId());
                editor.putString("USER_COOUNTRY_CODE_V2",
                        userInfoModel.getCountryCode());
                editor.putString("USER_COUNTRY_V2",
                        userInfoModel.getCountry());
                editor.putString("USER_DP_UR_V2L",
                        userInfoModel.getDpUrl());
                editor.putString("USER_DOCUMENT_ID_NUMBER_V2",
                        userInfoModel.getIdNumber());
                editor.putString("USER_EMAIL_NAME_V2",
                        userInfoModel.getEmail());
                editor.putString("USER_FIRST_NAME_V2",
                        userInfoModel.getFirstName());
                editor.putString("USER_ID_V2", userInfoModel.getUserId());
                // The key mapping here is easy to misread: USER_ID_NUMBER_V2 stores getSenderId.
                // The model's getIdNumber is stored under USER_DOCUMENT_ID_NUMBER_V2.
                editor.putString("USER_ID_NUMBER_V2", userInfoModel.getSenderId());
                editor.putString("USER_ID_TYPE_V2", userInfoModel.getIdType());
                editor.putBoolean("USER_IS_REFERRED_V2", userInfoModel
                        .getReferred());
                editor.putBoolean("USER_KYC_SUBMITTED_V2",
                        userInfoModel.getKyc());
                editor.putString("USER_LAST_NAME_V2",
                        userInfoModel.getLastName());
                editor.putString("USER_MIDDLE_NAME_V2",
                        userInfoModel.getMiddleName());
                editor.putString("USER_MSISDN_V2", userInfoModel.getMobileNumber());
                editor.putString("USER_NICK_NAME_V2",
                        userInfoModel.getNickName());
                editor.putString("USER_PRIMARY_BANK_NAME_V2",
                        userInfoModel.getPrimaryBankName());
                editor.putString("USER_PRIMARY_BANK_ACC_NO_V2",
                        userInfoModel.getPrimaryBankAccount());
                editor.putString("USER_PENNY_TEST_V2", userInfoModel.getPennyTestStatus());

                editor.putString("USER_PROVINCE_V2",
                        userInfoModel.getProvince());
                editor.putString("USER_PROVINCE_ID_V2",
                        userInfoModel.getProvinceId());
                editor.putString("USER_REWAD_POINT_V2",
                        userInfoModel.getRewardPoint());
                editor.putString("USER_SOURCE_ID_V2",
                        userInfoModel.getSourceId());
                editor.putBoolean("USER_VERIFIED_V2",
                        userInfoModel.isVerified());
                editor.putString("USER_WALLET_NUMBER_V2", userInfoModel.getWalletNumber());
                // This key alone has no _V2 suffix, so readers must look it up under exactly this
                // name.
                editor.putString("USER_YEARLY_REMAINING_LIMIT", userInfoModel.getYearlyLimit());

                editor.putString("USER_DOB_V2", userInfoModel.getUserDob());

                // commit writes to disk before returning, so by the time the model is emitted
                // below, the preferences already hold its values.
                editor.commit();
            } catch (Exception e1) {
                // The isDisposed check keeps the error from being sent to a subscriber that has
                // already gone away.
                if (!e.isDisposed()) {
                    e.onError(new Throwable("Failed to write to disk"));
                }
            }
            // On a normal run, the same model instance that was passed in is emitted once and the
            // stream then completes.
            if (!e.isDisposed()) {
                e.onNext(userInfoModel);
                e.onComplete();
            }
        });
    }

}
