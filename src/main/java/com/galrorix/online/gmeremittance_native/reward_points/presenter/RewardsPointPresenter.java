/*
 * Drives the reward points screens. It forwards user actions to the model and, as the model's
 * listener, turns each outcome into progress and dialog calls on a view. Each instance serves one
 * screen, the list view or the shipping view, depending on which constructor built it. The other
 * view field stays null, so only the methods for that screen may be called.
 */
package com.galrorix.online.gmeremittance_native.reward_points.presenter;

import com.galrorix.online.gmeremittance_native.reward_points.RewardPointsContract;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardsModel;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.io.IOException;

public class RewardsPointPresenter implements RewardPointsContract.IPresenter, RewardPointsContract.IListener {

    private RewardPointsContract.IModel model;
    private RewardPointsContract.IView view;
    private RewardPointsContract.ISView isView;

    public RewardsPointPresenter(RewardPointsContract.IView view, RewardPointsContract.IModel model){
        this.view = view;
        this.model = model;
    }

    public RewardsPointPresenter(RewardPointsContract.ISView isView, RewardPointsContract.IModel model){
        this.isView = isView;
        this.model = model;
    }

    @Override
    public void getRewardPoints() {
        view.showRewardPoints(model.getRewardPoints());
    }

    @Override
    public void getRewardInformation() {
        view.showProgress(true);
        model.getRewardInformation(this);
    }

    @Override
    public void onSubmitClicked(String rewardType) {
        // The address is read from the view, and empty input shows a dialog instead of sending.
        // The rewardType argument goes to the model as the reward id.
        if (!isView.getShippingAddress().isEmpty()){
            isView.showProgress(true);
            model.sendRewardTypeWithAddress(this, rewardType, isView.getShippingAddress());
        }else {
            isView.showGeneralDialog("Incomplete Input", "Please Fill All the Fields to Submit", "OTHER_ERROR");
        }
    }

    @Override
    public void onNoInternetConnection(String rewardType) {
        // Routes by the tag the model sent: "REWARD_HOME" goes to the list view and
        // "REWARD_SHIPPING" to the shipping view, while any other tag does nothing.
        switch (rewardType){
            case "REWARD_HOME":
                view.showProgress(false);
                view.showGeneralDialog("", "","INTERNET" );
                break;
            case "REWARD_SHIPPING":
                isView.showProgress(false);
                isView.showGeneralDialog("", "","INTERNET" );
                break;
        }
    }

    @Override
    public void onRewardInfoSuccess() {
        view.showProgress(false);
        // Reads the list the model has just stored in its static field, since this callback
        // carries no data.
        view.showRewards(RewardsModel.rewardList);
    }

    @Override
    public void onRewardInfoUnknown(APIRequestErrorReturn apirer) {
        view.showProgress(false);
        view.showGeneralDialog("Oops! Something went wrong",apirer.message,"OTHER_ERROR");
    }

    @Override
    public void onRewardInfoError(Throwable e) {
        view.showProgress(false);
        // An IOException is shown as "Connection Lost", and any other error with its own message.
        view.showGeneralDialog("Error",e instanceof IOException ? "Connection Lost" : e.getMessage(),"ERROR");
    }

    @Override
    public void onShippingPostSuccess() {
        isView.showProgress(false);
        isView.showThankYouDialog("Congratulations", "We will contact you soon and visit you to deliver your reward.");
    }

    @Override
    public void onShippingPostUnknown(APIRequestErrorReturn apirer) {
        isView.showProgress(false);
        isView.showGeneralDialog("Oops! Something went wrong",apirer.message,"OTHER_ERROR");
    }

    @Override
    public void onShippingPostError(Throwable e) {
        isView.showProgress(false);
        isView.showGeneralDialog("Error",e instanceof IOException ? "Connection Lost" : e.getMessage(),"ERROR");
    }
}
