/*
 * Drives the reward redeem screen for one reward chosen at construction. getRelatedData loads the
 * branch list through the branch gateway; on success the view is filled with the user's name,
 * phone number, a footer note and the reward image. The view must call setSelectedBranch before
 * proceedToRewardRedeem, which otherwise stops at a toast. The redeem request is built from the
 * branch, the reward and the signed-in user. A successful redeem triggers a refresh of the user's
 * data (fetch, save, batch update) and only then a success dialog, with branchList and
 * selectedBranch as the state shared between steps.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.AppRelatedMetaData;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.https.SessionObserverResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.BranchInfoModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.SessionExpiredException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RewardRedeemV2Presenter extends BasePresenter implements RewardRedeemV2PresenterInterface,
        RewardRedeemV2InteractorInterface {

    /**
     * The view and reward gateway are package-visible and reassignable, unlike the branch gateway
     * and the selected reward.
     */
    RewardRedeemV2ContractInterface view;
    RewardRedeemV2GatewayInterface rewardGateway;
    /**
     * Supplies the branch list; the reward gateway supplies the auth value and user details used
     * alongside it.
     */
    private final AgentListV2InteractorInterface.AgentListV2GatewayInterface branchGateway;
    private final RewardProductItemModel selectedReward;
    /**
     * Starts empty and is replaced wholesale by each successful branch fetch.
     */
    private List<BranchInfoModel> branchList;
    /**
     * Null until the view picks a branch; validate blocks redeeming while it is null.
     */
    private BranchInfoModel selectedBranch;

    public RewardRedeemV2Presenter(RewardRedeemV2ContractInterface view,
                                   RewardRedeemV2GatewayInterface rewardGateway,
                                   AgentListV2InteractorInterface.AgentListV2GatewayInterface branchGateway,
                                   RewardProductItemModel selectedReward) {
        this.view = view;
        this.rewardGateway = rewardGateway;
        this.branchGateway = branchGateway;
        this.selectedReward = selectedReward;
        branchList = new ArrayList<>();
    }

    @Override
    public void getRelatedData() {
        // Runs the request on the IO scheduler and delivers to the main thread, since the observer
        // writes to the view.
        branchGateway.getBranchInfo(rewardGateway.getAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BranchInfoListObserver(view.getContext()));
    }

    @Override
    public List<BranchInfoModel> getBranchRelatedData() {
        // Returns the field itself, so callers see an empty list before the first successful
        // fetch, and a caller holding an earlier reference keeps the old list after a refetch
        // replaces it.
        return branchList;
    }

    @Override
    public void proceedToRewardRedeem() {
        if (!validate()) {
            return;
        }
        // The branch agent ID and address become the branch code and receiving address, the user's
        // first name and MSISDN identify the receiver, and the reward's point price is the points
        // spent; order and receive types are fixed codes sent with every request.
        final RewardRedeemRequestBody body = new RewardRedeemRequestBody();
        body.setBranchCode(selectedBranch.getAgentId());
        body.setOrderType("1");
        body.setProductCode(selectedReward.getProductCode());
        body.setRecvAddress(selectedBranch.getAgentAddress());
        body.setRecvName(rewardGateway.getUserFirstName());
        body.setRecvPhoneNumber(rewardGateway.getUserMsisdn());
        body.setRecvType("2");
        body.setRecvZipCode("");
        body.setUsePoint(selectedReward.getPointPrice());
        body.setUserId(rewardGateway.getUserID());
        body.setRewardType(selectedReward.getRewardType());

        rewardGateway.redeemReward(rewardGateway.getAuth(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardRedeemOperationObserver(view.getContext()));
    }

    /**
     * Only checks that a branch was chosen; the toast text is looked up by string resource name.
     */
    private boolean validate() {
        if (selectedBranch == null) {
            view.showToastMessage(getStringfromStringId(view.getContext(),
                    "branch_empty_error"));
            return false;
        }
        return true;
    }

    public void setSelectedBranch(BranchInfoModel selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    /**
     * Fetches fresh user data, saves it locally, pushes it into the gateway's batch update and
     * emits the saved user on the main thread.
     */
    private Observable<UserInfoModelV2> getUserRelatedData() {
        // Any exception from the Firebase lookup leaves the token null, which routes to the
        // fallback below.
        String fcmToken = null;
        try {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            // do nothing
        }
        // if the fcm token is not ready locally, fall back to the last known one
        if (fcmToken == null || fcmToken.length() < 1) {
            fcmToken = rewardGateway.getLastKnownFcmId();
        }
        AppRelatedMetaData metaData = GmeApplication.getAppRelatedMetaData(view.getContext());
        return rewardGateway.getUserRelatedData(rewardGateway.getAuth(), rewardGateway.getUserID(),
                        fcmToken, metaData.getAppVersion(), metaData.getPhoneBrand(), metaData.getOsName(), metaData.getDeviceId(),
                        metaData.getOsVersion())
                .flatMap(dataApiResponse -> {
                    // Error code "0" means success; any other code turns the stream into a
                    // SessionExpiredException carrying the server message, so the subscriber's
                    // failure path handles it.
                    if (dataApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                        return rewardGateway.saveUserInfo(dataApiResponse.getData());
                    } else {
                        return Observable.error(new SessionExpiredException(dataApiResponse.getMsg()));
                    }
                }).flatMap(user -> {
                    // Side effect only: the same user object is re-emitted unchanged.
                    rewardGateway.updateUserInfoInBatch(user);
                    return Observable.just(user);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the localized template by replacing every "xxx" with the product name and every "ooo"
     * with the formatted point price; for product "Mug", the text "Get xxx for ooo" becomes "Get
     * Mug for" followed by the formatted points.
     */
    private String prepareFooterNote() {
        String rewardName = selectedReward.getProductName();
        String pointString = Utils.formatCurrencyWithoutTruncatingDecimal(selectedReward.getPointPrice());
        String note = getStringfromStringId(view.getContext(), "selected_product_message_text")
                .replace("xxx", rewardName)
                .replace("ooo", pointString);
        return note;
    }

    /**
     * onSuccess still checks the reply's own error code before trusting the data.
     */
    public class BranchInfoListObserver extends CommonObserverResponse<List<BranchInfoModel>> {

        public BranchInfoListObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Gson's TypeToken keeps the List<BranchInfoModel> element type that generic erasure
            // would otherwise lose.
            return TypeToken.getParameterized(List.class, BranchInfoModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<BranchInfoModel>> dataModel) {
            if (dataModel.getErrorCode().equalsIgnoreCase("0")) {
                branchList = dataModel.getData();
                view.showUserName(rewardGateway.getUserFirstName());
                view.showMobileNumber(rewardGateway.getUserMsisdn());
                view.showRewardFooter(prepareFooterNote());
                // Glide loads a half-size thumbnail first and shows the gift drawable if loading
                // fails.
                Glide.with(view.getRewardImageView().getContext())
                        .load(selectedReward.getProductImgPath())
                        .thumbnail(0.5f)
                        .error(R.drawable.ico_color_gift)
                        .into(view.getRewardImageView());
                Log.d("RewardPhotoURL", selectedReward.getProductImgPath());
            } else {
                // Closing the failure popup exits the screen.
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 wipes all stored user data before the network error dialog is shown.
            if (errorCode == 401) {
                rewardGateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * Handles the redeem reply; its data is unused, and only the error code and message matter.
     */
    public class RewardRedeemOperationObserver extends CommonObserverResponse<Object> {

        public RewardRedeemOperationObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(Object.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<Object> dataModel) {
            if (dataModel.getErrorCode().equalsIgnoreCase("0")) {
                // The confirmation message is resolved now and handed to the user refresh, whose
                // observer shows it once the refresh ends.
                getUserRelatedData().subscribe(new UserInfoObserver(
                        getStringfromStringId(view.getContext(), "order_completed_message_text")));
            } else {
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }
        }
        @Override
        protected void onFailed(int errorCode, String message) {
            if (errorCode == 401) {
                rewardGateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    public class UserInfoObserver extends SessionObserverResponse<UserInfoModelV2> {

        /**
         * Success text shown whether the refresh succeeds or fails with anything but session
         * expiry.
         */
        private final String msg;

        public UserInfoObserver(String msg) {
            super(view.getContext());
            this.msg = msg;
        }

        @Override
        protected void onSuccess(UserInfoModelV2 data) {
            showSuccessDialog();
        }

        private void showSuccessDialog() {
            // Dismissing the success popup tells the view the redeem finished.
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.SUCCESS,
                    type -> view.redeemSuccess());
        }

        @Override
        protected void showProgressBar() {
            // do nothing
        }

        @Override
        protected void hideProgressBar() {
            // do nothing
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // Only HTTP_SESSION_EXPIRED clears data and logs the user out. Any other refresh failure
            // still reports success, because the redeem itself succeeded.
            if (errorCode == HttpConstantsKt.HTTP_SESSION_EXPIRED) {
                rewardGateway.clearAllUserData();
                view.showPopUpMessage(msg, CustomAlertDialog.AlertType.ALERT,
                        type -> view.logout());
            } else {
                showSuccessDialog();
            }
        }
    }
}
