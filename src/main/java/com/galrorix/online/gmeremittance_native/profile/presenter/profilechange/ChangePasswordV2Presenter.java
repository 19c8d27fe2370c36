/*
 * Drives the change password screen. The view pushes each typed field into the presenter through
 * the update methods. validateAll checks that those stored values are not blank. changePassword
 * then sends them through the gateway on an IO thread and handles the reply on the main thread.
 * After a successful change on a device where fingerprint login is usable, the new password is
 * encrypted with a freshly generated AES key, that key is itself encrypted, and both are saved
 * before the success popup exits the screen; otherwise the popup appears at once.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.profile.gateway.profilechange.ChangePasswordV2Gateway;
import com.galrorix.online.gmeremittance_native.profile.model.ChangePasswordActivityV2APIResponse;
import com.galrorix.online.gmeremittance_native.security.utils.SecurityUtils;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordV2Presenter extends BasePresenter implements ChangePasswordV2InteractorInterface, ChangePasswordV2PresenterInterface {


    private final ChangePasswordV2Gateway gateway;
    private final ChangePasswordV2ContractInterface view;

    /**
     * Hold the latest values from the update methods and are sent as they are. They start as empty
     * strings, so validateAll reports every field empty until the view supplies text.
     */
    private String encCurrentPassword;
    private String encNewPassword;
    private String encConfirmPassword;

    public ChangePasswordV2Presenter(ChangePasswordV2ContractInterface view, ChangePasswordV2Gateway gateway) {
        this.view = view;
        this.gateway = gateway;

        encCurrentPassword = "";
        encNewPassword = "";
        encConfirmPassword = "";

    }

    /**
     * New-password rules run in order, and each failure overwrites the previous message, so only
     * the last failing rule is shown. For an empty new password, the symbol, number and capital
     * errors are each replaced in turn until the empty error remains. Errors are cleared only at
     * the end, and only for fields that passed.
     */
    @Override
    @Deprecated
    public boolean validateData(String currentPassword, String newPassword, String confirmPassword) {
        boolean isCurrentPasswordValid = true;
        boolean isNewPasswordValid = true;
        boolean isConfirmPasswordValid = true;

        if (currentPassword.trim().length() < 1) {
            view.setCurrentPasswordError(getStringfromStringId(view.getContext(), "password_empty_error"));
            isCurrentPasswordValid = false;
        }

        if (!Utils.hasSpecialCharacters(newPassword)) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_symbol_required_error"));
            isNewPasswordValid = false;
        }

        if (!Utils.hasNumbers(newPassword)) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_number_required_error"));
            isNewPasswordValid = false;
        }

        // Only lengths 2 through 8 trip this check; for example, a 6-character password gets the
        // length error.
        if (newPassword.length() > 1 && newPassword.length() < 9) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_length_error"));
            isNewPasswordValid = false;
        }

        if (!Utils.hasAtleastOnCapitalLetter(newPassword)) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_capital_letter_required_error"));
            isNewPasswordValid = false;
        }

        if (newPassword.trim().length() < 1) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_empty_error"));
            isNewPasswordValid = false;
        }

        // A null confirmPassword makes equals return false, so the mismatch error is set first and
        // then replaced by the empty error below.
        if (!newPassword.equals(confirmPassword)) {
            view.setConfirmPasswordError(getStringfromStringId(view.getContext(), "confirm_password_mismatch_error"));
            isConfirmPasswordValid = false;
        }

        if (confirmPassword == null || confirmPassword.trim().length() < 1) {
            view.setConfirmPasswordError(getStringfromStringId(view.getContext(), "confirm_passowrd_empty_error"));
            isConfirmPasswordValid = false;
        }

        if (isCurrentPasswordValid) {
            view.setCurrentPasswordError(null);
        }
        if (isConfirmPasswordValid) {
            view.setConfirmPasswordError(null);
        }
        if (isNewPasswordValid) {
            view.setNewPasswordError(null);
        }

        return isCurrentPasswordValid && isConfirmPasswordValid && isNewPasswordValid;
    }

    /**
     * Checks only that each stored value is non-null and not blank. Like validateData, it sets or
     * clears each field's error and returns true only when all three pass.
     */
    @Override
    public boolean validateAll() {

        boolean isCurrentPasswordValid = true;
        boolean isNewPasswordValid = true;
        boolean isConfirmPasswordValid = true;

        if (encCurrentPassword == null || encCurrentPassword.trim().length() < 1) {
            view.setCurrentPasswordError(getStringfromStringId(view.getContext(), "password_empty_error"));
            isCurrentPasswordValid = false;
        }
        if (encNewPassword == null || encNewPassword.trim().length() < 1) {
            view.setNewPasswordError(getStringfromStringId(view.getContext(), "password_empty_error"));
            isNewPasswordValid = false;
        }


        if (encConfirmPassword == null || encConfirmPassword.trim().length() < 1) {
            view.setConfirmPasswordError(getStringfromStringId(view.getContext(), "confirm_passowrd_empty_error"));
            isConfirmPasswordValid = false;
        }

        if (isCurrentPasswordValid) {
            view.setCurrentPasswordError(null);
        }
        if (isConfirmPasswordValid) {
            view.setConfirmPasswordError(null);
        }
        if (isNewPasswordValid) {
            view.setNewPasswordError(null);
        }

        return isCurrentPasswordValid && isConfirmPasswordValid && isNewPasswordValid;

    }

    /**
     * Sends the three stored values with the gateway's auth token and user id. The observer
     * captures encNewPassword now, so later updates do not change which password is kept for
     * biometrics.
     */
    @Override
    public void changePassword(String currentPassword, String newPassword) {

        gateway.performChangePassRequest(gateway.getAuth(), gateway.getUserID(), encCurrentPassword, encNewPassword, encConfirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordObserver(encNewPassword));
    }

    @Override
    public void updateCurrentPassword(String currentPassword) {
        this.encCurrentPassword = currentPassword;
    }

    @Override
    public void updateNewPassword(String newPassword) {
        this.encNewPassword = newPassword;
    }

    @Override
    public void updateConfirmPassword(String confirmPassword) {
        this.encConfirmPassword = confirmPassword;
    }

    /**
     * Generates an AES key, then encrypts the password with it and encrypts the key through the
     * keystore helper, each on the IO scheduler. zip waits for one value from each, bundles them
     * with the server message into a FingerprintEncResult, and delivers it on the main thread.
     */
    private void encryptPassword(String password, String serverResponseMessage) {

        SecurityUtils.generateKey()
                .flatMap(secretKeyForAES -> Observable.zip(SecurityUtils.encryptUsingAES(password, secretKeyForAES).subscribeOn(Schedulers.io()), encryptToKeyStore(secretKeyForAES).subscribeOn(Schedulers.io()), (Observable.just(serverResponseMessage)), (encPass, encryptedKey, serverMessage) -> new FingerprintEncResult(encPass, encryptedKey, serverMessage))).observeOn(AndroidSchedulers.mainThread()).subscribe(new FingerprintEncResultObserver(view.getContext()));

    }

    /**
     * Keeps only the encrypted string from the keystore result, so zip receives a plain String.
     */
    private Observable<String> encryptToKeyStore(String secretKeyOfAES) {
        return SecurityUtils.encryptUsingKeyStore(view.getContext(), secretKeyOfAES)
                .flatMap(stringStringStringEncryptionResults -> Observable.just(stringStringStringEncryptionResults.getEncrypted()));
    }

    /**
     * Handles the server reply; newPassword is the exact value that was sent, held for the
     * fingerprint branch.
     */
    public class ChangePasswordObserver extends CommonObserverDirectResponse<ChangePasswordActivityV2APIResponse> {

        String newPassword;

        public ChangePasswordObserver(String newPassword) {
            super(view.getContext());
            this.newPassword = newPassword;
        }

        @Override
        protected void onSuccess(ChangePasswordActivityV2APIResponse response) {
            if (response != null) {

                // An errorCode of "0", compared ignoring case, means success. Any other code shows
                // the server's message as a failure with no follow-up action.
                if (response.getErrorCode().equalsIgnoreCase("0")) {

                    // When fingerprint login is usable, the success popup waits until encryption
                    // finishes, and its text comes from response.getData() rather than getMsg().
                    if (SecurityUtils.checkFingerPrintUsablity(view.getContext())) {
                        encryptPassword(newPassword, response.getData().getMessage());
                    } else {
                        view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, alert -> view.exitView());
                    }

                } else {
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            // This override acts only on 401, by wiping stored user data.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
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
     * Finishes the biometric branch. Whenever onSuccess runs, the success popup is shown, and its
     * callback exits the view.
     */
    public class FingerprintEncResultObserver extends CommonObserverDirectResponse<FingerprintEncResult> {
        public FingerprintEncResultObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(FingerprintEncResult response) {
            // With no encrypted password to store, existing biometric data is flushed rather than
            // kept.
            if (response.getEncPwd() == null) {
                gateway.flushBiometricData();
                view.showPopUpMessage(response.getPwdChangeServerMessage(), CustomAlertDialog.AlertType.SUCCESS, alert -> view.exitView());
            } else {
                // The encrypted password and its encrypted AES key are stored together, since the
                // password cannot be decrypted without that key.
                gateway.persistUserPwdForBiometric(response.getEncPwd());
                gateway.persistSecretKeyForBiometric(response.getKey());
                view.showPopUpMessage(response.getPwdChangeServerMessage(), CustomAlertDialog.AlertType.SUCCESS, alert -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            gateway.flushBiometricData();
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
     * Value holder built by zip: the encrypted password, the encrypted AES key and the server's
     * success message.
     */
    public class FingerprintEncResult {
        String encPwd;
        String key;
        String pwdChangeServerMessage;

        public FingerprintEncResult(String encPwd, String key, String pwdChangeServerMessage) {
            this.encPwd = encPwd;
            this.key = key;
            this.pwdChangeServerMessage = pwdChangeServerMessage;
        }

        public String getEncPwd() {
            return encPwd;
        }

        public String getPwdChangeServerMessage() {
            return pwdChangeServerMessage;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return "UserCredentialEncryptionResultDTO{" +
                    "encPwd='" + encPwd + '\'' +
                    ", key='" + key + '\'' +
                    ", pwdChangeServerMessage='" + pwdChangeServerMessage + '\'' +
                    '}';
        }
    }
}
