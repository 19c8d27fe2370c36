/*
 * Declares what the reward redeem screen and its presenter expect of each other. The presenter
 * loads branch data, returns the branch list and runs the redeem. The view shows the user's name,
 * phone, footer note and image, and reacts to success.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem;

import android.content.Context;
import android.widget.ImageView;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.BranchInfoModel;

import java.util.List;

public interface RewardRedeemV2PresenterInterface extends BasePresenterInterface {
    void getRelatedData();
    void proceedToRewardRedeem();
    List<BranchInfoModel> getBranchRelatedData();

    interface RewardRedeemV2ContractInterface extends BaseContractInterface {
        void showUserName(String sender);
        void showRewardFooter(String name);
        void showMobileNumber(String mobile);
        @Override
        Context getContext();
        ImageView getRewardImageView();
        void redeemSuccess();
    }
}
