/*
 * Declares the user-data contract that PrivilegedGateway implements: cached profile getters,
 * authorization header builders, batch update and full clear, biometric persistence, and observer
 * registration. It extends BaseGatewayInterface, so implementers must also provide that
 * interface's methods.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;

public interface PrivilegedGatewayInterface extends BaseGatewayInterface {
    String getUserEmailID();
    String getAuth();
    String getBasicAuth(Context context);
    String getWalletNumber();
    String getUserFirstName();
    String getUserLastName();
    String getUserIDType();
    String getUserIDNumber();
    String getUserID();
    String getUserNativeCountryCode();
    String getLastKnownFcmId();
    boolean isUserKYCVerified();
    boolean hasUserSubmittedKYC();
    String getUserDob();
    String getIdNumber();
    String getBankAccountNumber();
    String getPennyTestStatus();
    String getPreferredLanguage();
    String getUserCurrentBalance();
    void clearAllUserData();
    void updateUserInfoInBatch(UserInfoModelV2 userInfoModelV2);
    void persistUserIdForBiometric(String userId);
    void persistUserPwdForBiometric(String pwd);
    void persistSecretKeyForBiometric(String secretKey);
    boolean isFingerPrintAuthEnabled();
    String getPersistedUserId();
    String getPersistedUserPwd();
    String getPersistedSecretKey();
    /**
     * In PrivilegedGateway the argument is stored inverted: true turns fingerprint login off.
     */
    void turnOffFingerprintAuth(boolean turnOff);
    void flushBiometricData();
    String getCustomerRewardPoint();
    String getUserMsisdn();
    String getCustomerGmePayBalance();
    void addPrivilegedGatewayDataObserver(PrivilegedGateway.PrivilegedGatewayDataObserver observer);
    void removePrivilegedGatewayDataObserver(PrivilegedGateway.PrivilegedGatewayDataObserver observer);

    /**
     * PrivilegedGateway returns fixed values for both of these rather than stored ones.
     */
    String getUserCountryId();
    String getUserPreferredCurrency();

}
