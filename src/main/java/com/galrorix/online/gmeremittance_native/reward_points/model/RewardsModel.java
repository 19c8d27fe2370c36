package com.galrorix.online.gmeremittance_native.reward_points.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.reward_points.RewardPointsContract;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

import java.util.List;

/**
 * Static fields are shared by every instance and outlive any screen. The presenter and adapter
 * read them directly.
 */
public class RewardsModel implements RewardPointsContract.IModel {

    private Context context;
    private PersistenceStorageManager persistenceStorageManager;

    /**
     * Read by the presenter when reward info succeeds.
     */
    public static List<Reward> rewardList;
    public static RewardAddressResponse rewardAddressResponse;

    public static String reward_point;

    public RewardsModel(Context context){
        this.context = context;
        new RestApi(context);
        persistenceStorageManager = new PersistenceStorageManager(context);
    }

    @Override
    public void getRewardInformation(RewardPointsContract.IListener listener) {
    }

    @Override
    public void sendRewardTypeWithAddress(final RewardPointsContract.IListener listener, String rewardId, String reward_address) {
    }

    /**
     * Also caches the balance in static reward_point, which RewardsAdapter reads when setting
     * button state.
     */
    @Override
    public String getRewardPoints() {
        reward_point = persistenceStorageManager.getRewardPoint();
        return persistenceStorageManager.getRewardPoint();
    }


}
