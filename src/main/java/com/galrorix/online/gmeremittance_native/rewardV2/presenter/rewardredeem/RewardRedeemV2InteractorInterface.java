/*
 * Declares the gateway a reward redeem presenter uses to reach the server and local store: fetch
 * user data with device details, persist the returned user, and post a redeem request. The outer
 * interface adds nothing beyond its base.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RewardRedeemV2InteractorInterface extends BaseInteractorInterface {

    interface RewardRedeemV2GatewayInterface extends PrivilegedGatewayInterface {
        /**
         * Sends the auth value, user ID, push token, and device and app details, and emits the raw
         * API response that wraps the user data.
         */
        Observable<UserInfoV2DataApiResponse> getUserRelatedData(final String auth,
                                                               final String userID,
                                                               final String fcmToken,
                                                               final String appVersion,
                                                               final String deviceBrand,
                                                               final String osName,
                                                               final String deviceId,
                                                               final String sdkVersion);
        Observable<UserInfoModelV2> saveUserInfo(UserInfoModelV2 userInfo);
        /**
         * Emits the raw HTTP body, leaving parsing of the result to the subscriber.
         */
        Observable<ResponseBody> redeemReward(final String auth, final RewardRedeemRequestBody requestBody);
    }

}
