/*
 * Drives a three-step credential change for the logged-in user. First the password is checked with
 * the server, then an OTP is checked, then the new credential is sent. Finally the customer
 * profile is fetched again and saved before a success popup closes the screen. Each step's
 * observer starts the next step only when the response's error code is "0"; any other code shows
 * the server message in a failure popup and stops. Between the password and OTP steps control
 * passes through the view, and proceeedToOTPVerification carries the credential on from there. The
 * three request observers clear stored user data on a 401 and show the view's network error
 * dialog.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.AppRelatedMetaData;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.https.SessionObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.SessionExpiredException;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileChangeViewModel extends BaseViewModel implements ProfileChangePresenterInterface {
    private final ProfileChangePresenterInterface.ProfileChangeViewContract view;
    private final ProfileChangeGatewayInterface gateway;
    /**
     * Holds only the profile refresh subscription from getCustomerUpdatedInfo; the password, OTP
     * and update requests are subscribed without being added here.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Passed unchanged to both verifyPassword and updateCredential, so both server calls receive
     * the same value for the life of this view model.
     */
    private final String TARGET_INFO;
    private final HomeV2InteractorInterface.HomeV2GatewayInterface customerProfileGateway;

    public ProfileChangeViewModel(ProfileChangeViewContract view,
                                  ProfileChangeGatewayInterface gateway,
                                  HomeV2InteractorInterface.HomeV2GatewayInterface customerProfileGateway,
                                  String TARGET_INFO) {
        this.view = view;
        this.gateway = gateway;
        this.TARGET_INFO = TARGET_INFO;
        this.customerProfileGateway = customerProfileGateway;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void proceeedToChangeCredential(String credentialString, String passwordString) {
        // The new credential travels with the password check so that PasswordVerifyObserver can
        // hand it back to the view once the password is accepted. The request runs on the io
        // scheduler and its result arrives on the main thread.
        gateway.verifyPassword(gateway.getAuth(), gateway.getUserIDNumber(), passwordString, TARGET_INFO, credentialString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new PasswordVerifyObserver(credentialString));
    }

    @Override
    public void proceeedToOTPVerification(String otpString, String credentialString) {
        // Only the OTP is sent here; credentialString is kept in OTPVerifyObserver and is sent
        // later by updateCredential if the OTP passes.
        gateway.verifyOTP(gateway.getAuth(), gateway.getUserIDNumber(), otpString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OTPVerifyObserver(credentialString));
    }


    @Override
    public void onViewReady() {
    }

    @Override
    public void onViewNotReady() {

    }

    /*
     * final operation that will change the credential
     * */
    public void updateCredential(String credentialStr) {
        // Last server step, reached from OTPVerifyObserver. A success here triggers
        // getCustomerUpdatedInfo with the verification-completed text as the message to show.
        gateway.updateCredential(gateway.getAuth(), credentialStr, TARGET_INFO, gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CredentialChangeObserver(view.getContext()));
    }

    /*Fetching and saving the updated customer info, then showing the given message*/
    private void getCustomerUpdatedInfo(final String credentialChangeResponseMessage) {
        String fcmId = null;

        try {
            // Any failure getting the token is swallowed, leaving fcmId null so the fallback below
            // applies.
            fcmId = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
        }


        // A null or empty token falls back to the last FCM id the gateway stored.
        if (fcmId == null || fcmId.length() < 1) {
            fcmId = gateway.getLastKnownFcmId();
        }

        AppRelatedMetaData appRelatedMetaData = GmeApplication.getAppRelatedMetaData(view.getContext());

        // Device metadata from GmeApplication is sent together with auth, user ID and FCM id. This
        // call uses getUserID, while the other requests in this class use getUserIDNumber.
        compositeDisposable.add(customerProfileGateway.getUserRelatedData(gateway.getAuth(), gateway.getUserID(),
                fcmId,
                appRelatedMetaData.getAppVersion(),
                appRelatedMetaData.getPhoneBrand(),
                appRelatedMetaData.getOsName(),
                appRelatedMetaData.getDeviceId(),
                appRelatedMetaData.getOsVersion())
                .flatMap(apiResponse -> {
                    // Error code "0" means the fresh profile is saved locally and the save's
                    // emission becomes the observer's success value. Any other code becomes a
                    // SessionExpiredException carrying the server message, which reaches
                    // UserInfoObserver as an error, and nothing is saved.
                    if (apiResponse.getErrorCode().equalsIgnoreCase("0")) {
                        UserInfoModelV2 userInfoV2DataApiResponse = apiResponse.getData();
                        return customerProfileGateway.saveUserInfo(userInfoV2DataApiResponse);
                    } else {
                        return Observable.error(new SessionExpiredException(apiResponse.getMsg()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UserInfoObserver(credentialChangeResponseMessage))
        );
    }


    /**
     * Handles the final update response; it is the only one of these observers built with a
     * context passed in rather than taken from the view.
     */
    public class CredentialChangeObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public CredentialChangeObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataApiResponse) {
            // A null response shows no popup and starts no profile refresh.
            if (dataApiResponse != null) {
                if (dataApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                    // Success does not end the flow here: the profile is refreshed first, and the
                    // popup with this message is shown later by UserInfoObserver.
                    getCustomerUpdatedInfo(getStringfromStringId(R.string.verification_completed_title_text));
                } else {
                    view.showPopUpMessage(
                            dataApiResponse.getMsg()
                            , CustomAlertDialog.AlertType.FAILED
                            , null
                    );
                }
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            // A 401 wipes stored user data before the error dialog, which the view shows for every
            // failure code.
            if (errorCode == 401)
                gateway.clearAllUserData();

            view.showNetworkErrorDlg(errorCode, msg);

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
     * Handles the OTP result. targetValue is the new credential to apply once the OTP passes.
     */
    public class OTPVerifyObserver extends CommonObserverResponse<MessageResponseDataModel> {
        private final String targetValue;

        public OTPVerifyObserver(String targetValue) {
            super(view.getContext());
            this.targetValue = targetValue;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataApiResponse) {


            // On error code "0" the credential held in targetValue is sent by updateCredential,
            // whose response is then handled by CredentialChangeObserver.
            if (dataApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                updateCredential(targetValue);
            } else {
                view.showPopUpMessage(
                        dataApiResponse.getMsg()
                        , CustomAlertDialog.AlertType.FAILED
                        , null
                );
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            if (errorCode == 401)
                gateway.clearAllUserData();

            view.showNetworkErrorDlg(errorCode, msg);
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
     * Handles the password check; targetValue is the new credential, held until the password is
     * accepted.
     */
    public class PasswordVerifyObserver extends CommonObserverResponse<MessageResponseDataModel> {
        private final String targetValue;

        public PasswordVerifyObserver(String targetValue) {
            super(view.getContext());
            this.targetValue = targetValue;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataApiResponse) {
            if (dataApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                // The view is told only from the popup's dismiss callback, so
                // onPasswordVerificationSuccess runs after the popup closes, not when the response
                // arrives.
                view.showPopUpMessage(
                        getStringfromStringId(R.string.will_proceed_to_check_otp_title_text)
                        , CustomAlertDialog.AlertType.SUCCESS
                        , type -> {
                            view.onPasswordVerificationSuccess(targetValue);
                        }
                );
            } else {
                view.showPopUpMessage(
                        dataApiResponse.getMsg()
                        , CustomAlertDialog.AlertType.FAILED
                        , null
                );
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            if (errorCode == 401)
                gateway.clearAllUserData();
            view.showNetworkErrorDlg(errorCode, msg);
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
     * Handles the profile refresh that follows a successful update. The credential change is
     * already done on the server when this runs, which is why failures other than an ended session
     * still report success.
     */
    public class UserInfoObserver extends SessionObserverResponse<UserInfoModelV2> {
        private final String credentialChangeResponseMessage;

        public UserInfoObserver(String credentialChangeResponseMessage) {
            super(view.getContext());
            this.credentialChangeResponseMessage = credentialChangeResponseMessage;
        }

        @Override
        protected void onSuccess(UserInfoModelV2 userInfoModelV2) {
            showSuccessMessage();
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // 401 and HTTP_SESSION_EXPIRED mean the session has ended: user data is cleared and the
            // user is logged out after closing the popup. Any other error still shows the success
            // message.
            if (errorCode == 401 || errorCode == HttpConstantsKt.HTTP_SESSION_EXPIRED) {
                gateway.clearAllUserData();
                view.showPopUpMessage(msg
                        , CustomAlertDialog.AlertType.ALERT
                        , type -> {
                            view.logout();
                        }
                );
            } else {
                showSuccessMessage();
            }
        }

        /**
         * Closing the success popup exits the screen, ending the flow.
         */
        private void showSuccessMessage() {
            view.showPopUpMessage(credentialChangeResponseMessage, CustomAlertDialog.AlertType.SUCCESS, type -> {
                view.exitView();
            });
        }
    }
}
