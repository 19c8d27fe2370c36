/*
 * Declares the network gateway for the reward listing screen, with calls for the product catalog
 * and for the user's orders between two dates. Both return raw response bodies that callers parse
 * themselves.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RewardListingV2InteractorInterface extends BaseInteractorInterface {
    interface RewardListingV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getRewardProductList(String auth);
        Observable<ResponseBody> getRewardOrderedProductList(String auth,String userId,String dateFrom,String dateTo);
    }
}
