/*
 * Fetches the reward catalogue, posts a reward shipping request through RestApi, and reads the
 * stored point balance. Results go into static fields that other classes share, and then the
 * listener is told of success, a server-side failure or a transport error. Each request first
 * checks connectivity; when there is none it reports only a tag, so the presenter knows which
 * screen to update.
 */
package com.galrorix.online.gmeremittance_native.reward_points.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.reward_points.RewardPointsContract;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;


import java.util.List;


public class RewardsModel implements RewardPointsContract.IModel {

    private Context context;
    private PersistenceStorageManager persistenceStorageManager;

    /**
     * Static so that the presenter and adapter can read the latest results without holding this
     * model; each successful call overwrites them.
     */
    public static List<Reward> rewardList;
    public static RewardAddressResponse rewardAddressResponse;

    /**
     * Filled only by getRewardPoints, and the adapter parses it when binding rows, so that call
     * must come first.
     */
    public static String reward_point;

    public RewardsModel(Context context){
        this.context = context;
        // The instance is not kept; the requests below go only through RestApi's static observe
        // and apiEndpoints.
        new RestApi(context);
        persistenceStorageManager = new PersistenceStorageManager(context);
    }

    @Override
    public void getRewardInformation(RewardPointsContract.IListener listener) {

        if (!Utils.isNetworkConnected(context)) {
            listener.onNoInternetConnection("REWARD_HOME");
            return;
        }

        RestApi.observe(() -> RestApi.apiEndpoints.getRewards(getAuth()))
                .subscribe(response -> {
                    // Success needs error code "0" and non-null data, and "0".equals also copes
                    // with a null code. Any other response becomes an APIRequestErrorReturn that
                    // carries the server message, while stream errors go to onRewardInfoError.
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        rewardList = response.getData();
                        listener.onRewardInfoSuccess();
                    } else {
                        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
                        errorReturn.message = response.getMsg();
                        listener.onRewardInfoUnknown(errorReturn);
                    }
                }, listener::onRewardInfoError);
    }

    @Override
    public void sendRewardTypeWithAddress(final RewardPointsContract.IListener listener, String rewardId, String reward_address) {

        if (!Utils.isNetworkConnected(context)) {
            listener.onNoInternetConnection("REWARD_SHIPPING");
            return;
        }

        // The stored user id and the entered address make up the request body; the reward id is
        // passed separately.
        RestApi.observe(() -> RestApi.apiEndpoints.sendRewardAddress(getAuth(), rewardId,
                new RewardAddress(persistenceStorageManager.getUserId(), reward_address)))
                .subscribe(response -> {
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        rewardAddressResponse = response.getData();
                        listener.onShippingPostSuccess();
                    } else {
                        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
                        errorReturn.message = response.getMsg();
                        listener.onShippingPostUnknown(errorReturn);
                    }
                }, listener::onShippingPostError);
    }

    @Override
    public String getRewardPoints() {
        // Returns null when no balance is stored under this key.
        reward_point = GmeApplication.getStorage().getString("USER_REWAD_POINT_V2", null);
        return reward_point;
    }

    private String getAuth() {
        return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
    }


}
