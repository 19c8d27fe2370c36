/*
 * Groups the interfaces of the user profile screens into a model–view–presenter split. A presenter
 * receives user actions through UserProfilePresenter and calls a UserProfileModel. The model
 * reports each outcome through one UserProfileListener callback, and the presenter forwards the
 * result to whichever view interface the screen implements. Every view extends IBase, so any of
 * them can show a general dialog. Error replies from the server arrive as APIRequestErrorReturn,
 * while failures of the request itself arrive as a Throwable, which is why several operations have
 * two failure callbacks.
 */
package com.galrorix.online.gmeremittance_native.user_profile;

import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UpdatePassword;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.util.List;

public class UserProfileContract {

    /**
     * Shared by every view below, so a presenter can raise a dialog without knowing which screen
     * it is talking to.
     */
    public interface IBase {
        void showGeneralDialog(String title, String message, String type);
    }

    /**
     * A single callback object receives the results of every model request. In the shown model,
     * each call to kycFieldUpdate or getUserKycProfile ends in exactly one success, failure or
     * no-connection callback.
     */
    public interface UserProfileListener {
        void onSuccessUserProfile(UserProfile userProfile);

        void onSuccessUpdate();

        /**
         * Receives the value argument that was passed to kycFieldUpdate, not a message from the
         * server.
         */
        void onSuccessKycUpdate(String message);

        void onSuccessFundUpdate();

        void onSuccessProfilePicUpload(String picUrl);

        void onSuccessKycProfile(KYCUserProfile kycUserProfile);

        void onFailureUpdate(APIRequestErrorReturn errorReturn);

        void onSuccessProvinceList(List<Province> list);

        void onSuccessOccupationList(List<Occupation> list);

        void onFailureProvinceList(String message);

        void onFailureProfilePicUpload(String message);

        void onSuccessSourceOfFund(List<SourceOfFund> sourceOfFunds);

        void onFailureUserProfile(APIRequestErrorReturn errorReturn);

        void onFailureUserProfileExceptionError(Throwable errorException);

        void onFailureKycUpdate(APIRequestErrorReturn errorReturn);

        void onFailureKycProfileExceptionError(Throwable errorException);

        void onFailureException(Throwable errorException);

        void onFailureExceptionKycUpdate(Throwable errorException);

        void onFailureExceptionKycFundUpdate(String errorException);

        void onFailureOccupationList(APIRequestErrorReturn errorException);

        void onFailureExceptionOccupationList(Throwable errorException);

        void onFailure(String message);

        void onFailureKycFailure(APIRequestErrorReturn errorReturn);

        /**
         * The argument names the request that could not be sent, such as REQUEST_KYC_FIELD_UPDATE,
         * so one handler can tell requests apart.
         */
        void onNoInternetConnection(String message);
    }

    public interface UserProfileModel {
        void requestForUserProfile(UserProfileListener listener, String userId);

        /**
         * Arguments are positional: the second is the user id and the third the image path,
         * whatever names an implementation gives them.
         */
        void updateUserProfilePic(UserProfileListener listener, String userId, String imagePath);

        void addUserProfilePic(UserProfileListener listener, String userId, String imagePath);

        /**
         * The whole profile object is sent, so it must already hold the new field value before
         * this is called.
         */
        void kycFieldUpdate(UserProfileListener listener, KYCUserProfile kycUserProfile, String key, String value);

        void kycSourceofFundFieldUpdate(UserProfileListener userProfileListener, KYCUserProfile kycUserProfile, String id);

        void getUserKycProfile(UserProfileListener listener, String userId);

        void getOccupationList(UserProfileListener listener);

        void resetPasswordRequest(UserProfileListener listener, UpdatePassword updatePassword, String userId);

        void requestForProvinceList(UserProfileListener listener);

        void getAllSourceOfFund(UserProfileListener listener);
    }

    public interface UserProfilePresenter {
        void userProfile(String userId);

        void kycProfile(String userId);

        void setUserProfilePic(String userid, String imagePath);

        void kycFieldUpdate(KYCUserProfile kycUserProfile, String key, String value);

        /**
         * The result target is passed with each call here, unlike most other presenter methods.
         */
        void getOccupationList(GeneralDetailView listener);

        /**
         * Takes no arguments, which matches ChangePasswordView: that view exposes the password
         * fields and the user id through getters.
         */
        void updatePassword();

        void getProvinceList(GeneralDetailView listener);

        void kycSourceofFundFieldUpdate(KYCUserProfile kycUserProfile, String type);

        void getSourceofFund();
    }

    public interface UserProfileView extends IBase {
        void onSuccessUpdateUI(UserProfile userProfile);

        void showProgressDialog();

        void dismissProgressDialog();

        void onSuccessProfilePicUpload(String image);
    }

    public interface GeneralDetailView extends IBase {
        void onSuccessUpdateUI(String message);

        void onSuccessProvinceList(List<Province> prov);

        void onSuccessOccupationList(List<Occupation> prov);

    }

    public interface GetProfileView extends IBase {
        void onSuccess(KYCUserProfile kycUserProfile);
    }

    public interface BankDetailView extends IBase {
        void onSuccessUpdateSourceofFund();

        void onSuccessSourceofFundList(List<SourceOfFund> sourceOfFunds);
    }

    /**
     * Supplies its form input on request through the getters and reports input problems through
     * setError, in addition to the progress dialog pair.
     */
    public interface ChangePasswordView extends IBase {
        void onSuccess(String message);

        void setError(String userMessage);

        String currentPassword();

        String newPassword();

        String repeatNewPassword();

        String userId();

        void showProgressDialog();

        void dismissProgressDialog();
    }
}
