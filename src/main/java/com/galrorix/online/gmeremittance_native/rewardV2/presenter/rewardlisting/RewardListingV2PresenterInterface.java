/*
 * Declares the contract between the reward listing screen and its presenter. The presenter side
 * fetches data and exposes the point balance, the coupon list, the reward and order streams, and
 * the redeem confirmation parameters. The nested view side receives points, address prompts,
 * confirmation sheets and refresh-icon stops.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardOrderedProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.ConfirmRewardRedeemBottomSheetDialog;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RewardListingV2PresenterInterface extends BasePresenterInterface {
    void fetchRelatedData();
    String getCurrentRewardPoint();
    /**
     * Coupons come as LiveData, while rewards and orders come as RxJava Observables.
     */
    LiveData<ArrayList<CouponDTO>> getCouponListLiveDataSubscription();
    Observable<ArrayList<RewardOrderedProductItemModel>> subscribeToOrderListFetchingEvent();
    Observable<ArrayList<RewardProductItemModel>> subscribeToRewardFetchingEvent();
    /**
     * Takes a product name and a status and emits lists of ordered products.
     */
    Observable<ArrayList<RewardOrderedProductItemModel>> getOrderedProductList(String productName, String status);
    void onProductSelected(RewardProductItemModel product);
    ConfirmRewardRedeemBottomSheetDialog.Param getRewardRedeemConfirmParam();

    /**
     * Callbacks the presenter drives on the listing view; the confirmation sheet takes both its
     * parameters and a listener for the user's answer.
     */
    interface RewardListingV2ContractInterface extends BaseContractInterface {
        void promptUserAddressSelectionForRewardPurchase(RewardProductItemModel product);
        void updateRewardPoints(String point);
        void lazyInstatiateView();
        void showProductPurchaseConfirm(ConfirmRewardRedeemBottomSheetDialog.Param param,
                                        ConfirmRewardRedeemBottomSheetDialog.RewardRedeemConfirmationListener listener);
        void stopSwipeToRefreshIcon();
    }
}
