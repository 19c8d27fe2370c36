/*
 * Gives gateway subclasses the signed-in user's cached data by reading fixed PrefKeys entries from
 * GmeApplication's shared-preferences storage, and builds the Bearer and Basic authorization
 * headers. updateUserInfoInBatch writes balance, yearly limit and reward point in one commit, then
 * notifies observers held by a single static PrivilegedGatewayDataObserverManager, so every
 * instance shares one observer list. clearAllUserData snapshots the user id and the biometric
 * entries, wipes storage, then restores them. Most getters return "" or false for a missing key
 * rather than null.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public abstract class PrivilegedGateway extends BaseGateway implements PrivilegedGatewayInterface{
    /**
     * Static, so all gateway instances share it. It is created lazily on the first registration
     * and stays null until then, in which case updateUserInfoInBatch skips its broadcast.
     */
    private static PrivilegedGatewayDataObserverManager privilegedGatewayDataObserverManager;

    public static final String IS_MARKETING_RECIVE_AGREE = "IS_MARKETING_RECIVE_AGREE";


    /**
     * Fired only after updateUserInfoInBatch has committed its writes synchronously, so getters
     * called inside the callback already return the new values.
     */
    public interface PrivilegedGatewayDataObserver {
        void onUserRelatedDataUpdated();
    }

    /**
     * Creates the shared manager on first use. Adding an observer that is already registered has
     * no effect, because addObserver compares by reference.
     */
    private static void registerPrivilegedGatewayDataObserver(PrivilegedGatewayDataObserver observer) {
        if (privilegedGatewayDataObserverManager == null) {
            privilegedGatewayDataObserverManager = new PrivilegedGatewayDataObserverManager();
        }

        privilegedGatewayDataObserverManager.addObserver(observer);
    }

    /**
     * With no manager there is nothing to remove, so it returns instead of creating an empty one.
     */
    private static void unregisterPrivilegedGatewayDataObserver(PrivilegedGatewayDataObserver observer) {
        if (privilegedGatewayDataObserverManager == null) {
            return;
        }

        privilegedGatewayDataObserverManager.removeObserver(observer);
    }

    /**
     * Returns the Active User Email ID
     */
    public String getUserEmailID() {
        return GmeApplication.getStorage().getString(PrefKeys.USER_EMAIL, "");
    }

    /**
     * Returns the API Auth code of the user as string
     */
    public String getAuth() {
        String storedUserCode = GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
        String auth = "Bearer " + storedUserCode;

        return auth;
    }

    /**
     * Returns the Basic authentication header built from the client
     * credentials and the device id.
     */
    public String getBasicAuth(Context context) {
        // Joins client id, client secret and the device id from the app metadata with colons, e.g.
        // "id:secret:device". Utils.toBase64 then encodes the whole string, and "Basic " is put in
        // front.
        String credentials = "CLIENT_ID_PLACEHOLDER" + ":" + "CLIENT_SECRET_PLACEHOLDER" + ":" + GmeApplication.getAppRelatedMetaData(context).getDeviceId();
        String authString = "Basic" + " " + Utils.toBase64(credentials);
        return authString;
    }

    /**
     * Returns the user's wallet number
     */
    public String getWalletNumber() {

        String walletNumber = GmeApplication.getStorage().getString(PrefKeys.USER_WALLET_NUMBER, "");
        return walletNumber;
    }

    public String getUserFirstName() {

        String userFirstName = GmeApplication.getStorage().getString(PrefKeys.USER_FIRST_NAME, "");
        return userFirstName;
    }

    public String getUserLastName() {
        String userLastName = GmeApplication.getStorage().getString(PrefKeys.USER_LAST_NAME, "");
        return userLastName;
    }

    public String getUserIDType() {

        String userIDType = GmeApplication.getStorage().getString(PrefKeys.USER_ID_TYPE, "");
        return userIDType;
    }

    public String getUserIDNumber() {

        String userIDNumber = GmeApplication.getStorage().getString(PrefKeys.USER_ID_NUMBER, "");
        return userIDNumber;
    }

    public String getUserID() {

        String userID = GmeApplication.getStorage().getString(PrefKeys.USER_ID, "");
        return userID;
    }

    public String getUserNativeCountryCode() {

        String userNativeCountryCode = GmeApplication.getStorage().getString(PrefKeys.USER_COOUNTRY_CODE, "");
        return userNativeCountryCode;
    }

    public String getLastKnownFcmId() {
        String lastKnownFcmId = GmeApplication.getStorage().getString(PrefKeys.USER_FCM_ID, "");
        return lastKnownFcmId;
    }

    public boolean isUserKYCVerified() {
        boolean userKYCStatus = GmeApplication.getStorage().getBoolean(PrefKeys.USER_KYC_VERIFIED, false);
        return userKYCStatus;
    }

    public boolean hasUserSubmittedKYC() {
        boolean userKYCStatus = GmeApplication.getStorage().getBoolean(PrefKeys.USER_KYC_SUBMITTED, false);
        return userKYCStatus;
    }

    public String getUserDob() {
        String userDob = GmeApplication.getStorage().getString(PrefKeys.USER_DOB, "");
        return userDob;
    }

    public String getIdNumber() {
        String idNumber = GmeApplication.getStorage().getString(PrefKeys.USER_DOCUMENT_ID_NUMBER, "");
        return idNumber;
    }

    public String getBankAccountNumber() {
        String userPrimaryBankAccNo = GmeApplication.getStorage().getString(PrefKeys.USER_PRIMARY_BANK_ACC_NO, "");
        return userPrimaryBankAccNo;
    }

    public String getPennyTestStatus() {
        String userPennyTestStatus = GmeApplication.getStorage().getString(PrefKeys.USER_PENNY_TEST_STATUS, "");
        return userPennyTestStatus;
    }

    public String getPreferredLanguage() {
        // Reads the USER_PREFERRED_LOCALE key and returns "en" when it is unset.
        String userPreferredLanguage = GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_LOCALE, "en");
        return userPreferredLanguage;
    }

    public String getUserCurrentBalance() {
        String userCurBalance = GmeApplication.getStorage().getString(PrefKeys.USER_AVAILABLE_BALANCE, "");
        return userCurBalance;
    }

    public String getUserCountryId(){
        // A fixed value returned without consulting storage, so every user gets the same id.
        String COUNTRY_ID = "118";
        return COUNTRY_ID;
    }

    public String getUserPreferredCurrency(){
        // A fixed currency code, independent of anything stored for the user.
        String defaultCurrency = "KRW";
        return defaultCurrency;
    }


    /**
     * Removes the locally cached and persisted user related data
     */
    public void clearAllUserData() {
        /* PRE FETCH SAVED DATA*/
        String alreadySavedPwd = getPersistedUserPwd();
        // These reads must come before the clear below, because clear() deletes every key. Read
        // afterwards, they would only give back the "" and false defaults.
        String alreadySavedUserId = getPersistedUserId();
        String alreadySavedSecretKey = getPersistedSecretKey();
        boolean isLocalFingerprintAuthOn = isFingerPrintAuthEnabled();
        // Kept so the user id survives the wipe while every other profile key is dropped.
        String userID = getUserID();

        /* CLEAR USER DATA*/
        GmeApplication.getStorage().edit().clear().commit();

        /* RESTORE USER ID*/
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_ID, userID).apply();

        /* RESTORE BIOMETRIC DATA*/
        persistUserIdForBiometric(alreadySavedUserId);
        // Each restore is a separate apply queued after the synchronous commit of the clear, so
        // the clear cannot erase these values again.
        persistUserPwdForBiometric(alreadySavedPwd);
        persistSecretKeyForBiometric(alreadySavedSecretKey);
        // turnOffFingerprintAuth stores the inverse of its argument, so passing the negated
        // snapshot writes back the original flag. For example, if it was true, turnOff is false
        // and true is stored.
        turnOffFingerprintAuth(!isLocalFingerprintAuthOn);

    }

    /**
     * Used to update certain info in batch mode
     *
     * @param userInfoModelV2
     */
    public void updateUserInfoInBatch(UserInfoModelV2 userInfoModelV2) {
        // One editor gathers all writes so they land together in the single commit below. A null
        // or empty field is skipped and the old value stays, e.g. a balance of "" keeps the
        // previously stored balance.
        SharedPreferences.Editor storage = GmeApplication.getStorage().edit();
        if (isValidString(userInfoModelV2.getAvailableBalance())) {
            storage.putString(PrefKeys.USER_AVAILABLE_BALANCE, userInfoModelV2.getAvailableBalance());
        }

        if (isValidString(userInfoModelV2.getYearlyLimit())) {
            storage.putString(PrefKeys.USER_YEARLY_REMAINING_LIMIT, userInfoModelV2.getYearlyLimit());
        }

        // Saving Reward Point

        if (isValidString(userInfoModelV2.getRewardPoint())) {
            storage.putString(PrefKeys.USER_REWAD_POINT, userInfoModelV2.getRewardPoint());
        }

        // commit writes synchronously, so the values are already stored when observers are
        // notified just after.
        storage.commit();

        if (privilegedGatewayDataObserverManager != null) {
            privilegedGatewayDataObserverManager.broadcastUserRelatedDataUpdateEvent();
        }
    }

    private boolean isValidString(String val) {
        // Rejects null and "". Whitespace such as " " passes, since only the length is checked.
        return val != null && val.length() >= 1;
    }


    public void persistUserIdForBiometric(String userId) {
        GmeApplication.getStorage().edit().putString(PrefKeys.APP_USER_ID_SECRET_KEY, userId).apply();
    }

    public void persistUserPwdForBiometric(String password) {
        GmeApplication.getStorage().edit().putString(PrefKeys.APP_USER_SECRET_KEY, password).apply();
    }

    public void persistSecretKeyForBiometric(String secretKey) {
        GmeApplication.getStorage().edit().putString(PrefKeys.APP_SECRET_KEY, secretKey).apply();
    }

    public boolean isFingerPrintAuthEnabled() {
        // Defaults to false when the flag has never been written or was removed by a clear.
        return GmeApplication.getStorage().getBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, false);
    }

    public String getPersistedUserId() {
        return GmeApplication.getStorage().getString(PrefKeys.APP_USER_ID_SECRET_KEY, "");
    }

    public String getPersistedUserPwd() {
        return GmeApplication.getStorage().getString(PrefKeys.APP_USER_SECRET_KEY, "");
    }

    public String getPersistedSecretKey() {
        String encryptedSecret = GmeApplication.getStorage().getString(PrefKeys.APP_SECRET_KEY, "");
        Log.d("GMEAuthManager", "Encrypted secret read from Storage");
        return encryptedSecret;
    }

    public void turnOffFingerprintAuth(boolean turnOff) {
        // The stored flag is the inverse of turnOff: true disables fingerprint login and false
        // enables it.
        GmeApplication.getStorage().edit().putBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, !turnOff).apply();
    }

    /**
     * Removed the already persisted data ex; fingerprint mapping
     * User Id, User Password data to Log out the fingerprint
     * from the user
     */
    public void flushBiometricData() {
        // Putting a null string removes that key in SharedPreferences, so later reads of the id,
        // password and secret return "". The writes are applied asynchronously.
        SharedPreferences.Editor storage = GmeApplication.getStorage().edit();
        storage.putString(PrefKeys.APP_USER_ID_SECRET_KEY, null);
        storage.putBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, false);
        storage.putString(PrefKeys.APP_USER_SECRET_KEY, null);
        storage.putString(PrefKeys.APP_SECRET_KEY, null);
        storage.apply();
    }

    /**
     * Returns the stored reward point of the user as String
     */
    public String getCustomerRewardPoint() {
        String userReWARDpt = GmeApplication.getStorage().getString(PrefKeys.USER_REWAD_POINT, "");
        return userReWARDpt;
    }
    /**
     * get login user phone number
     */
    public String getUserMsisdn() {
        String userMobileNumber = GmeApplication.getStorage().getString(PrefKeys.USER_MSISDN, "");
        return userMobileNumber;
    }

    public String getCustomerGmePayBalance() {
        String userGmePayBalance = GmeApplication.getStorage().getString(PrefKeys.USER_GME_PAY_BALANCE, "");
        return userGmePayBalance;
    }


    /**
     * Registration goes to the shared static manager, so an observer added through one instance is
     * notified by updateUserInfoInBatch on any instance. It stays registered until it is removed.
     */
    public void addPrivilegedGatewayDataObserver(PrivilegedGatewayDataObserver observer) {
        registerPrivilegedGatewayDataObserver(observer);
    }

    public void removePrivilegedGatewayDataObserver(PrivilegedGatewayDataObserver observer) {
        unregisterPrivilegedGatewayDataObserver(observer);
    }
}
