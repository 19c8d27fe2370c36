/*
 * Connects the profile screens to the model. View actions call
 * UserProfileContract.UserProfileModel with this instance as the listener. The model's success and
 * failure callbacks then become calls on the view this instance was built with. Each constructor
 * stores one view plus the model and leaves the other four view fields null, so one instance
 * serves one screen's flow. API errors show the server message, thrown exceptions are mapped to
 * text, and offline notices are routed by request name. The basic profile is read straight from
 * SharedPreferences, without the model.
 */
package com.galrorix.online.gmeremittance_native.user_profile.presenter;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UpdatePassword;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.io.IOException;
import java.util.List;

public class UserProfilePresenter implements UserProfileContract.UserProfilePresenter,
        UserProfileContract.UserProfileListener {

    /**
     * The constructor used sets exactly one of these five view fields; every constructor sets
     * userProfileModel.
     */
    public UserProfileContract.UserProfileView userProfileView;
    public UserProfileContract.GetProfileView getUserProfileView;
    public UserProfileContract.GeneralDetailView generalDetailView;
    public UserProfileContract.BankDetailView bankDetailView;
    public UserProfileContract.ChangePasswordView changePasswordView;
    public UserProfileContract.UserProfileModel userProfileModel;

    /**
     * Overloads are chosen by the static type of the first argument, so the view interface a
     * caller passes decides which single view field gets set.
     */
    public UserProfilePresenter(UserProfileContract.UserProfileView userProfileView, UserProfileContract.UserProfileModel userProfileModel) {
        this.userProfileView = userProfileView;
        this.userProfileModel = userProfileModel;
    }

    public UserProfilePresenter(UserProfileContract.GetProfileView getUserProfileView, UserProfileContract.UserProfileModel userProfileModel) {
        this.getUserProfileView = getUserProfileView;
        this.userProfileModel = userProfileModel;
    }

    public UserProfilePresenter(UserProfileContract.GeneralDetailView generalDetailView, UserProfileContract.UserProfileModel userProfileModel) {
        this.generalDetailView = generalDetailView;
        this.userProfileModel = userProfileModel;
    }

    /**
     * This overload and the BankDetailView one take the concrete UserProfileModel class rather
     * than the contract interface.
     */
    public UserProfilePresenter(UserProfileContract.ChangePasswordView changePasswordView, UserProfileModel userProfileModel) {
        this.changePasswordView = changePasswordView;
        this.userProfileModel = userProfileModel;
    }

    public UserProfilePresenter(UserProfileContract.BankDetailView bankDetailView, UserProfileModel userProfileModel) {
        this.bankDetailView = bankDetailView;
        this.userProfileModel = userProfileModel;
    }

    /**
     * Builds the profile from cached preferences and updates the view at once, with no network
     * call and no progress dialog. Missing keys become empty strings, and verified becomes false.
     */
    @Override
    public void userProfile(String userId) {
        UserProfile userProfile = new UserProfile();
        // The keys below must match the ones the profile was cached under; a mismatched key
        // silently yields the default instead of failing.
        SharedPreferences sharedPreferences = GmeApplication.getStorage();
        userProfile.firstName = sharedPreferences.getString("USER_FIRST_NAME_V2", "");
        userProfile.middleName = sharedPreferences.getString("USER_MIDDLE_NAME_V2", "");
        userProfile.lastName = sharedPreferences.getString("USER_LAST_NAME_V2", "");
        userProfile.mobileNumber = sharedPreferences.getString("USER_MSISDN_V2", "");
        userProfile.email = sharedPreferences.getString("USER_CUSTOMER_EMAIL", "");
        userProfile.availableBalance = sharedPreferences.getString("USER_AVAILABLE_BALANCE_V2", "");
        userProfile.walletNumber = sharedPreferences.getString("USER_WALLET_NUMBER_V2", "");
        userProfile.primaryBankName = sharedPreferences.getString("USER_PRIMARY_BANK_NAME_V2", "");
        userProfile.verified = sharedPreferences.getBoolean("USER_VERIFIED_V2", false);
        userProfile.yearlyLimit = sharedPreferences.getString("USER_YEARLY_REMAINING_LIMIT", "");
        userProfile.inboundYearlyLimit = sharedPreferences.getString("INBOUND_YEARLY_LIMIT", "");
        userProfile.referral = sharedPreferences.getString("USER_REFERRAL_CODE", "");
        userProfileView.onSuccessUpdateUI(userProfile);
    }

    /**
     * Updates the UI before dismissing, so the loading indicator stays up until the data is shown.
     */
    @Override
    public void onSuccessUserProfile(UserProfile userProfile) {
        userProfileView.onSuccessUpdateUI(userProfile);
        userProfileView.dismissProgressDialog();
    }

    @Override
    public void onFailureUserProfile(APIRequestErrorReturn apiRequestErrorReturn) {
        userProfileView.dismissProgressDialog();
        userProfileView.showGeneralDialog("Oops! Something went wrong", apiRequestErrorReturn.message, "OTHER_ERROR");
    }

    /**
     * IOException covers network failures; for example a socket timeout is an IOException and
     * shows "Connection Lost". Any other exception shows its own getMessage text, which can be
     * null.
     */
    @Override
    public void onFailureUserProfileExceptionError(Throwable exception) {
        String message;
        userProfileView.dismissProgressDialog();
        if(exception instanceof IOException){
            message = "Connection Lost";
        }else {
            message = exception.getMessage();
        }
        userProfileView.showGeneralDialog("Error", message, "ERROR");
    }

    /**
     * Runs asynchronously. The result comes back through onSuccessKycProfile or a KYC failure
     * callback, and both are sent to getUserProfileView, so the instance must be built with a
     * GetProfileView.
     */
    @Override
    public void kycProfile(String userId) {
        userProfileModel.getUserKycProfile(this, userId);
    }

    /**
     * The outcome comes back through onSuccessKycUpdate or one of the two KYC update failure
     * callbacks, which are sent to generalDetailView.
     */
    @Override
    public void kycFieldUpdate(KYCUserProfile kycUserProfile, String key, String value) {
        userProfileModel.kycFieldUpdate(this, kycUserProfile, key, value);
    }

    /**
     * Results come back through the occupation callbacks, which go to the generalDetailView field
     * set at construction.
     */
    @Override
    public void getOccupationList(UserProfileContract.GeneralDetailView generalDetailView) {
        userProfileModel.getOccupationList(this);
    }

    /**
     * Results come back through onSuccessProvinceList or onFailureProvinceList, which are sent to
     * generalDetailView.
     */
    @Override
    public void getProvinceList(UserProfileContract.GeneralDetailView generalDetailView) {
        userProfileModel.requestForProvinceList(this);
    }

    /**
     * Unlike onSuccessUserProfile, this hides no dialog, so the receiving view must hide its own
     * loading indicator.
     */
    @Override
    public void onSuccessKycProfile(KYCUserProfile kycUserProfile) {
        this.getUserProfileView.onSuccess(kycUserProfile);
    }

    @Override
    public void onFailureKycFailure(APIRequestErrorReturn apiRequestErrorReturn) {
        getUserProfileView.showGeneralDialog("Oops! Something went wrong", apiRequestErrorReturn.message, "OTHER_ERROR");
    }

    @Override
    public void onFailureKycProfileExceptionError(Throwable exception) {
        String message;
        if(exception instanceof IOException){
            message = "Connection Lost";
        }else {
            message = exception.getMessage();
        }
        getUserProfileView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessKycUpdate(String autoGenId) {
        // The id string from the model is passed on unchanged to the general-detail view.
        generalDetailView.onSuccessUpdateUI(autoGenId);
    }

    @Override
    public void onFailureKycUpdate(APIRequestErrorReturn apiRequestErrorReturn) {
        generalDetailView.showGeneralDialog("Oops! Something went wrong", apiRequestErrorReturn.message, "OTHER_ERROR");
    }

    @Override
    public void onFailureExceptionKycUpdate(Throwable exception) {
        String message;
        if(exception instanceof IOException){
            message = "Connection Lost";
        }else {
            message = exception.getMessage();
        }
        generalDetailView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessOccupationList(List<Occupation> occupations) {
        generalDetailView.onSuccessOccupationList(occupations);
    }

    @Override
    public void onFailureOccupationList(APIRequestErrorReturn apiRequestErrorReturn) {
        generalDetailView.showGeneralDialog("Oops! Something went wrong", apiRequestErrorReturn.message, "OTHER_ERROR");
    }

    @Override
    public void onFailureExceptionOccupationList(Throwable exception) {
        String message;
        if(exception instanceof IOException){
            message = "Connection Lost";
        }else {
            message = exception.getMessage();
        }
        generalDetailView.showGeneralDialog("Error", message, "ERROR");
    }

    /**
     * Checks only that the new password equals its repeat, using an exact comparison; for example
     * "abc1" and "abc1 " differ and set the error. On a match, the dialog is shown before the
     * request so the update callbacks can dismiss it. On a mismatch, no request is sent.
     */
    @Override
    public void updatePassword() {
        if(changePasswordView.newPassword().equals(changePasswordView.repeatNewPassword())){
            changePasswordView.showProgressDialog();
            // getUserInput reads the text fields at this moment, so edits made after submit are
            // not included in the request.
            userProfileModel.resetPasswordRequest(this, getUserInput(), changePasswordView.userId());
        }else {
            changePasswordView.setError("Passwords do not match!");
        }
    }

    @Override
    public void getSourceofFund() {
        // The list comes back through onSuccessSourceOfFund or onFailure, which are sent to
        // bankDetailView.
        userProfileModel.getAllSourceOfFund(this);
    }

    @Override
    public void kycSourceofFundFieldUpdate(KYCUserProfile kycUserProfile, String sourceOfFundId) {
        // The outcome comes back through onSuccessFundUpdate or onFailureExceptionKycFundUpdate,
        // which are sent to bankDetailView.
        userProfileModel.kycSourceofFundFieldUpdate(this, kycUserProfile, sourceOfFundId);
    }

    @Override
    public void setUserProfilePic(String userId, String filePath) {
        // The upload outcome comes back through onSuccessProfilePicUpload or
        // onFailureProfilePicUpload, which are sent to userProfileView.
        userProfileModel.addUserProfilePic(this, userId, filePath);
    }

    /**
     * Only the current and new passwords go into the request; the repeat field serves just the
     * match check in updatePassword.
     */
    private UpdatePassword getUserInput() {
        UpdatePassword updatePassword = new UpdatePassword();
        updatePassword.currentPassword = changePasswordView.currentPassword();
        updatePassword.newPassword = changePasswordView.newPassword();
        return updatePassword;
    }

    @Override
    public void onSuccessUpdate() {
        // Dismisses before onSuccess, because ChangePasswordActivity finishes itself inside
        // onSuccess.
        changePasswordView.dismissProgressDialog();
        changePasswordView.onSuccess("Password update successfully.");
    }

    @Override
    public void onFailureUpdate(APIRequestErrorReturn apiRequestErrorReturn) {
        changePasswordView.dismissProgressDialog();
        changePasswordView.showGeneralDialog("Oops! Something went wrong", apiRequestErrorReturn.message, "OTHER_ERROR");
    }

    @Override
    public void onFailureException(Throwable exception) {
        String message;
        changePasswordView.dismissProgressDialog();
        if(exception instanceof IOException){
            message = "Connection Lost";
        }else {
            message = exception.getMessage();
        }
        changePasswordView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessSourceOfFund(List<SourceOfFund> sourceOfFundList) {
        bankDetailView.onSuccessSourceofFundList(sourceOfFundList);
    }

    /**
     * Failures in the bank-detail flow arrive as plain strings rather than APIRequestErrorReturn,
     * and no progress dialog is dismissed here.
     */
    @Override
    public void onFailure(String message) {
        bankDetailView.showGeneralDialog("Oops!", message, "OTHER_ERROR");
    }

    @Override
    public void onSuccessFundUpdate() {
        bankDetailView.onSuccessUpdateSourceofFund();
    }

    @Override
    public void onFailureExceptionKycFundUpdate(String message) {
        bankDetailView.showGeneralDialog("Error", message, "ERROR");
    }

    /**
     * Sends an offline notice, with empty title and message and type "INTERNET", to the view that
     * owns the named request. Related names share a branch; for example "GET_OCCUPATION_LIST" and
     * "REQUEST_KYC_FIELD_UPDATE" both go to generalDetailView. Only the user-profile and password
     * branches also dismiss a progress dialog. A name not listed matches no case, and nothing
     * happens.
     */
    @Override
    public void onNoInternetConnection(String request) {
        switch (request){
            case "REQUEST_FOR_USER_PROFILE":
                userProfileView.dismissProgressDialog();
                userProfileView.showGeneralDialog("", "", "INTERNET");
                break;
            case "REQUEST_GET_USER_KYC_PROFILE":
                getUserProfileView.showGeneralDialog("", "", "INTERNET");
                break;
            case "REQUEST_KYC_FIELD_UPDATE":
            case "GET_OCCUPATION_LIST":
                generalDetailView.showGeneralDialog("", "", "INTERNET");
                break;
            case "GET_ALL_SOURCE_OF_FUND":
            case "KYC_SOURCE_OF_FUND":
                bankDetailView.showGeneralDialog("", "", "INTERNET");
                break;
            case "RESET_PASSWORD":
                changePasswordView.dismissProgressDialog();
                changePasswordView.showGeneralDialog("", "", "INTERNET");
                break;
            // The generic "INTERNET" name goes to the main profile view without dismissing its
            // dialog.
            case "INTERNET":
                userProfileView.showGeneralDialog("", "", "INTERNET");
                break;
        }
    }

    @Override
    public void onSuccessProfilePicUpload(String profilePicUrl) {
        // The URL from the model is passed to the view unchanged.
        userProfileView.onSuccessProfilePicUpload(profilePicUrl);
    }

    @Override
    public void onFailureProfilePicUpload(String message) {
        userProfileView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessProvinceList(List<Province> provinceList) {
        // The list goes straight to the general-detail view, with no dialog handling.
        generalDetailView.onSuccessProvinceList(provinceList);
    }

    @Override
    public void onFailureProvinceList(String message) {
        generalDetailView.showGeneralDialog("Error", message, "ERROR");
    }
}
