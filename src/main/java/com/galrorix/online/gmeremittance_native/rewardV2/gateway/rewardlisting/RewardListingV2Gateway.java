/*
 * Adapts reward listing requests to the shared HttpClient singleton. The catalogue call passes
 * only the auth token, while the ordered-products call first packs the user id and date range into
 * a JSON body. Both hand back the client's Observable of raw response bodies unchanged, so parsing
 * and threading are left to whoever subscribes.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.gateway.rewardlisting;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class RewardListingV2Gateway extends PrivilegedGateway implements
        RewardListingV2InteractorInterface.RewardListingV2GatewayInterface {

    public RewardListingV2Gateway() {
        super();
    }

    @Override
    public Observable<ResponseBody> getRewardProductList(String authToken) {
        return HttpClient.getInstance().getRewardProductList(authToken);
    }

    @Override
    public Observable<ResponseBody> getRewardOrderedProductList(String authToken, String userId, String startDate, String endDate) {
        // The three filter values travel as JSON properties named userId, startDate and endDate,
        // and the token is passed to the client beside the body rather than inside it.
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("startDate", startDate);
        body.addProperty("endDate", endDate);
        return HttpClient.getInstance().getRewardOrderedProductList(authToken, body);
    }
}
