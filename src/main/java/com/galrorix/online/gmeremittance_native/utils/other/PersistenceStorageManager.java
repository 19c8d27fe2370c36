/*
 * Keeps the signed-in user's session and profile values in one private SharedPreferences file
 * named by PREF_NAME, with a getter and setter for each key. When a key is absent, getters supply
 * a default: some string keys yield the literal text DEFAULT_VALUE, others null, booleans false
 * and the yearly limit "0". Setters write through one editor made in the constructor and flush at
 * once, most with commit and a few with apply. RestApi's Context constructor reads the access code
 * through an instance of this class on every request. The password is kept only as a salted hash.
 */
package com.galrorix.online.gmeremittance_native.utils.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PersistenceStorageManager {


    public static final String PREF_NAME = "GME";

    public static final int PRIVATE_MODE = -1;

    private static final String AUTH_TOKEN = "AUTH_TOKEN";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_ID = "USER_ID_V2";
    private static final String ACCESS_CODE = "ACCESS_CODE";
    private static final String BALANCE = "AVAILABLE_BALANCE";
    private static final String ISUSERID_EMAIL = "ISUSERID_EMAIL";
    private static final String ISTRANSFER_FREE = "ISTRANSFER_FREE";
    /**
     * The same key text that setUserKYCVerifiedV2 and isUserKYCVerifiedV2 use, so those methods
     * and setVerifiedUser/getIsVerifiedUser read and write one shared flag.
     */
    private static final String IS_VERIFIED_USER = "USER_VERIFIED_V2";
    private static final String FULL_NAME = "FULL_NAME";
    private static final String FIRST_NAME = "FIRST_NAME";
    private static final String HOME_MENUS = "HOME_MENUS";
    private static final String NICK_NAME = "NICK_NAME";
    private static final String BANK_NAME = "BANK_NAME";
    private static final String IMAGE_URL = "IMAGE_URL";
    private static final String WALLET_NUMBER = "WALLET_NUMBER";
    private static final String REWARD_POINT = "REWARD_POINT";
    private static final String PASSWORD = "PASSWORD";
    private static final String EMAIL = "EMAIL";
    private static final String MOBILE = "MOBILE";
    private static final String IS_KYC_FIRST = "KYC_FIRST";
    private static final String LOGGEDIN = "LOGGED_IN_STATUS";
    /**
     * Used as a fallback value, not as a key. getUserId, getAuthToken, getUserName, getAccessCode,
     * getPassword and getEmail return this exact text when nothing is stored, so callers must
     * compare against it rather than test for null.
     */
    private static final String DEFAULT_VALUE = "DEFAULT_VALUE";
    private static final String SOURCE_ID = "SOURCE_ID";
    private static final String NOTIFICATION_STATUS = "NOTIFICATION_STATUS";

    private SharedPreferences pref;

    /**
     * One editor serves every setter; each setter flushes it right after its puts, so no change
     * waits for a later call.
     */
    private SharedPreferences.Editor editor;
    private Context _context;

    public PersistenceStorageManager(Context context) {
        this._context = context;
        // Context.getSharedPreferences returns one shared object per file name within a process,
        // so every instance of this class sees the others' writes at once.
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }


    /**
     * Both values go out in one apply, which updates memory at once and writes to disk in the
     * background. The setters that call commit block until the write finishes.
     */
    public void setSignUpInfo(String authToken, String userName) {
        editor.putString(USER_NAME, userName);
        editor.putString(AUTH_TOKEN, authToken);
        editor.apply();
    }

    public String getUserId() {
        return pref.getString(USER_ID, DEFAULT_VALUE);
    }

    public void setUserId(String userId) {
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    public String getAuthToken() {
        return pref.getString(AUTH_TOKEN, DEFAULT_VALUE);
    }

    public String getUserName() {
        return pref.getString(USER_NAME, DEFAULT_VALUE);
    }

    public void setUserName(String username) {
        editor.putString(USER_NAME, username);
        editor.apply();
    }

    public void setBALANCE(String BALANCE) {
        // The parameter shadows the key constant, so the class name is needed to reach the key
        // instead of using the passed value as its own key.
        editor.putString(PersistenceStorageManager.BALANCE, BALANCE);
        editor.commit();
    }

    public String getBalance() {
        String balance = pref.getString(BALANCE, null);
        return balance;
    }

    public boolean getUserIdType() {
        return pref.getBoolean(ISUSERID_EMAIL, false);
    }

    public void checkUserIdType(boolean isUserIdEmail) {
        editor.putBoolean(ISUSERID_EMAIL, isUserIdEmail);
        editor.commit();
    }


    public String getAccessCode() {
        return pref.getString(ACCESS_CODE, DEFAULT_VALUE);
    }

    public void setAccessCode(String accessCode) {
        editor.putString(ACCESS_CODE, accessCode);
        editor.commit();
    }

    public boolean getIstransferFree() {
        return pref.getBoolean(ISTRANSFER_FREE, false);
    }

    public void setIstransferFree(boolean isTransferFree) {
        editor.putBoolean(ISTRANSFER_FREE, isTransferFree);
        editor.commit();
    }

    public void setVerifiedUser(boolean isverified) {
        editor.putBoolean(IS_VERIFIED_USER, isverified);
        editor.commit();
    }

    public String getFullName() {
        String fullName = pref.getString(FULL_NAME, null);
        return fullName;
    }

    public void setFullName(String fullName) {
        editor.putString(FULL_NAME, fullName);
        editor.commit();
    }

    public String getFirstName() {
        String firstName = pref.getString(FIRST_NAME, null);
        return firstName;
    }

    public void setFirstName(String firstName) {
        editor.putString(FIRST_NAME, firstName);
        editor.commit();
    }

    public boolean getIsVerifiedUser() {
        boolean isVerified = pref.getBoolean(IS_VERIFIED_USER, false);
        return isVerified;
    }

    public String getHomeMenus() {
        String homeMenus = pref.getString(HOME_MENUS, null);
        return homeMenus;
    }

    public void setHomeMenus(String menus) {
        editor.putString(HOME_MENUS, menus);
        editor.commit();
    }

    public String getNickName() {
        String nickname = pref.getString(NICK_NAME, null);
        return nickname;
    }

    public void setNickName(String nickName) {
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    public String getBankName() {
        String bankName = pref.getString(BANK_NAME, null);
        return bankName;
    }

    public void setBankName(String bankName) {
        editor.putString(BANK_NAME, bankName);
        editor.commit();
    }

    public String getImageUrl() {
        String imageUrl = pref.getString(IMAGE_URL, null);
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        editor.putString(IMAGE_URL, imageUrl);
        editor.commit();
    }

    public String getWalletNumber() {
        String walletNumber = pref.getString(WALLET_NUMBER, null);
        return walletNumber;
    }

    public void setWalletNumber(String walletNumber) {
        editor.putString(WALLET_NUMBER, walletNumber);
        editor.commit();
    }

    public String getRewardPoint() {
        String rewardpoint = pref.getString(REWARD_POINT, null);
        return rewardpoint;
    }

    public void setRewardPoint(String rewardpoint) {
        editor.putString(REWARD_POINT, rewardpoint);
        editor.commit();
    }

    /** The salted hash that setPassword keeps ("salt:hash", Base64), not the password itself. */
    public String getPassword() {
        return pref.getString(PASSWORD, DEFAULT_VALUE);
    }

    /** Keeps only a salted PBKDF2 hash of the password, from which the password cannot be read back. */
    public void setPassword(String password) {
        byte[] salt = new byte[16];
        // A fresh 16-byte salt on every call means storing the same password twice gives different
        // stored values.
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // NO_WRAP keeps line breaks out of both parts, and Base64 text has no ':', so
            // splitting at the single colon recovers salt and hash. To check a candidate, decode
            // the salt, rerun PBKDF2 with 10000 iterations and a 256-bit length, and compare the
            // results.
            editor.putString(PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // Thrown before the put, so on failure the stored value stays as it was; a null
            // password fails earlier, in toCharArray, with a NullPointerException.
            throw new IllegalStateException(e);
        }
        editor.commit();
    }

    public void clearAll() {
        // Uses a fresh editor with apply, so every key, including the password hash and access
        // code, is gone from memory at once and from disk soon after. Getters then return their
        // defaults.
        pref.edit().clear().apply();
    }

    public String getEmail() {
        return pref.getString(EMAIL, DEFAULT_VALUE);
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getMobile() {
        String mobile = pref.getString(MOBILE, null);
        return mobile;
    }

    public void setMObile(String mobile) {
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    public boolean getIsKycFirst() {
        boolean isKycFirst = pref.getBoolean(IS_KYC_FIRST, false);
        return isKycFirst;
    }

    public void setIsKycFirst(boolean value) {
        editor.putBoolean(IS_KYC_FIRST, value);
        editor.commit();
    }

    public void setUserSubmittedKYCV2(boolean value) {
        // The key is a literal rather than a constant, so hasUserSubmittedKYCV2 must use the same
        // text.
        editor.putBoolean("USER_KYC_SUBMITTED_V2", value);
        editor.commit();
    }

    public void setUserKYCVerifiedV2(boolean value) {
        editor.putBoolean("USER_VERIFIED_V2", value);
        editor.commit();
    }

    public boolean hasUserSubmittedKYCV2() {
        return pref.getBoolean("USER_KYC_SUBMITTED_V2", false);
    }

    public boolean isUserKYCVerifiedV2() {
        return pref.getBoolean("USER_VERIFIED_V2", false);
    }

    public String getLoggedin() {
        String isLoggedin = pref.getString(LOGGEDIN, null);
        return isLoggedin;
    }

    public void setLoggedin(String isLoggedin) {
        editor.putString(LOGGEDIN, isLoggedin);
        editor.commit();
    }

    public String getSourceId() {
        String sourceId = pref.getString(SOURCE_ID, null);
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        editor.putString(SOURCE_ID, sourceId);
        editor.commit();
    }

    public boolean getNotificationStatus() {
        return pref.getBoolean(PersistenceStorageManager.NOTIFICATION_STATUS, false);
    }

    public void setNotificationStatus(boolean isNotifiOn) {
        editor.putBoolean(PersistenceStorageManager.NOTIFICATION_STATUS, isNotifiOn);
        editor.commit();
    }

    public void setYearlyRemainingBalance(String remainingBalance) {
        // Shares its key with getYearlyLimit, which returns "0" until a value is written.
        editor.putString("USER_YEARLY_REMAINING_LIMIT", remainingBalance);
        editor.commit();
    }

    public String getYearlyLimit() {
        return pref.getString("USER_YEARLY_REMAINING_LIMIT", "0");
    }
}
