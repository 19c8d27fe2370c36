/*
 * Contract between the login screen and its presenter. The presenter side covers validation,
 * password capture, the biometric prompt and login. The nested view side is what the presenter
 * calls back to show errors, progress, popups and navigation.
 */
package com.galrorix.online.gmeremittance_native.loginV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface LoginV2PresenterInterface extends BasePresenterInterface {

    /**
     * Returns false for an empty id and also updates the error shown in the view.
     */
    boolean validateUserId(String userId);

    boolean validateAll(String userId);

    /**
     * The value stored here is what loginUser later sends as the password.
     */
    void updateUserPassword(String encUserPass);

    boolean checkIfBiometricIsAvailable();

    void promptForBiometricAuth();

    void setSessionEnabled();

    String getLastLoginIfAvailable();

    /**
     * When the flag is true, a PW_NOT_MATCHED login failure ends in logout after its popup is
     * dismissed.
     */
    void loginUser(boolean fromAutoLogout, String userId);

    /**
     * LoginV2Presenter delegates this to the gateway's clearAllUserData.
     */
    void clearAllData();

    interface LoginV2ContractInterface extends BaseContractInterface {
        @Override
        Context getContext();

        /**
         * The presenter passes null to clear the error and a localized message to show it;
         * showInvalidPassword follows the same rule.
         */
        void showInvalidUserId(String userIdInvalidReason);

        void showInvalidPassword(String passwordInvalidReason);

        void performLogout();

        void redirectToDashboard();

        void showFingerPrintScanner(boolean recoverable);

        boolean isFingerPrintIconShown();

        void clearUserName();

        void clearPassword();

        void onLoginPerformTask(Runnable runnable);

        void redirectToKYCScreen(String customerInfoType, int requestCode);

        void redirectToPennyTestView(int requestCode);

        /**
         * Hidden when a login starts and shown again on each path that finishes a login.
         */
        void visibleLoginBtn(boolean value);

        void morphProgressBarIntoButton(Runnable runnable);
    }
}
