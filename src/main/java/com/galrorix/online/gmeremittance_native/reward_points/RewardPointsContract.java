/*
 * Declares the MVP contract for the reward points screens. The model fetches the reward list and
 * posts a shipping address, and it reports each outcome through the listener, which the presenter
 * implements. There are two view roles: one shows the point balance and the reward list, and the
 * other collects a shipping address and shows the thank-you dialog.
 */
package com.galrorix.online.gmeremittance_native.reward_points;

import com.galrorix.online.gmeremittance_native.CommonContract;
import com.galrorix.online.gmeremittance_native.reward_points.model.Reward;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.util.List;

public class RewardPointsContract {

    public interface IModel{
        void getRewardInformation(IListener listener);
        void sendRewardTypeWithAddress(IListener listener,String rewardId,String reward_address);
        String getRewardPoints();
    }

    public interface IListener{
        /**
         * The string tells which request found no network, so the listener can send the message to
         * the matching view.
         */
        void onNoInternetConnection(String rewardType);
        void onRewardInfoSuccess();
        void onRewardInfoUnknown(APIRequestErrorReturn apirer);
        void onRewardInfoError(Throwable e);
        void onShippingPostSuccess();
        void onShippingPostUnknown(APIRequestErrorReturn apirer);
        void onShippingPostError(Throwable e);
    }

    public interface IPresenter{
        void getRewardPoints();
        void getRewardInformation();
        void onSubmitClicked(String rewardType);
    }

    public interface IView extends CommonContract.IBase {
        void showRewardPoints(String reward_point);
        void showProgress(boolean status);
        void showRewards(List<Reward> rewardList);
    }

    public interface ISView extends CommonContract.IBase{
        String getShippingAddress();
        void showProgress(boolean status);
        void showThankYouDialog(String title, String message);
    }
}
