/*
 * Fetches the signed-in user's home data from the server and mirrors the returned profile into the
 * app's SharedPreferences, from which it can be rebuilt later. An in-memory UserCachedState,
 * filled by saveUserInfo, getCachedUserInfoFromDB or the two KYC update methods, answers the KYC,
 * verification, email and date-of-birth queries ahead of the stored values the parent gateway
 * reads. Until one of those calls runs, the queries fall through to the parent. Fingerprint prompt
 * and bank notice skip-day values are plain preference reads and writes.
 */
package com.galrorix.online.gmeremittance_native.homeV2.gateway;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserCachedState;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Extends PrivilegedGateway to reuse its stored-user reads, overriding four of them to consult the
 * in-memory state first.
 */
public class HomeV2Gateway extends PrivilegedGateway implements HomeV2InteractorInterface.HomeV2GatewayInterface {

    /**
     * Null until first filled; once set, hasUserSubmittedKYC and isUserKYCVerified answer from it
     * alone, while email and date of birth fall back to the parent when their cached value is
     * null.
     */
    private UserCachedState userStateCache;

    public HomeV2Gateway(){
        userStateCache = null;
    }

    @Override
    public Observable<UserInfoV2DataApiResponse> getUserRelatedData(String accessCode, String userId,
            String fcmId, String appVersion, String phoneBrand, String phoneOs, String uuid,
            String osVer) {
        // The body carries device and user details; the access code goes to HttpClient separately
        // rather than in the JSON. The analytics user id is set as soon as this method is called,
        // whether or not the request is later subscribed to or succeeds.
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", userId);
        obj.addProperty("uuid", uuid);
        obj.addProperty("appVersion", appVersion);
        obj.addProperty("phoneBrand", phoneBrand);
        obj.addProperty("phoneOS", phoneOs);
        obj.addProperty("fcmId", fcmId);
        obj.addProperty("osVersion", osVer);
        FirebaseAnalyticsUtil.getInstance().setUserId(userId);
        return HttpClient.getInstance().getUserRelatedInfoV2(accessCode, obj);
    }

    @Override
    public Observable<UserInfoModelV2> saveUserInfo(UserInfoModelV2 model) {
        // The writes happen when the Observable is subscribed, not when this method is called; all
        // keys go into one editor and are committed together by apply, which updates the in-memory
        // preferences at once and writes to disk in the background.
        return Observable.create(observer -> {
            try {
                SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
                editor.putString("INBOUND_YEARLY_LIMIT", model.getInboundYearlyLimit());
                editor.putBoolean("APPLY_DEPOSIT", model.isDeposit());
                editor.putBoolean("USER_CHECK_PIN_CODE", model.getCheckPinCode());
                editor.putBoolean("USER_ACTIVE_V2", model.getActive());
                editor.putString("USER_AVAILABLE_BALANCE_V2", model.getAvailableBalance());
                editor.putString("USER_CM_REGISTRATION_ID_V2", model.getCmRegistrationId());
                editor.putString("USER_COOUNTRY_CODE_V2", model.getCountryCode());
                editor.putString("USER_COUNTRY_V2", model.getCountry());
                editor.putString("USER_DP_UR_V2L", model.getDpUrl());
                editor.putString("USER_GME_PAY_BALANCE", model.gmePayBalance());
                editor.putString("USER_DOCUMENT_ID_NUMBER_V2", model.getIdNumber());
                editor.putString("USER_EMAIL_NAME_V2", model.getEmail());
                editor.putString("USER_CUSTOMER_EMAIL", model.getCustomerEmail());
                editor.putString("USER_FIRST_NAME_V2", model.getFirstName());
                editor.putString("USER_ID_V2", model.getUserId());
                editor.putString("USER_ID_NUMBER_V2", model.getSenderId());
                editor.putString("USER_ID_TYPE_V2", model.getIdType());
                editor.putBoolean("USER_IS_REFERRED_V2", model.getReferred());
                editor.putBoolean("USER_KYC_SUBMITTED_V2", model.getKyc());
                editor.putString("USER_LAST_NAME_V2", model.getLastName());
                editor.putString("USER_MIDDLE_NAME_V2", model.getMiddleName());
                editor.putString("USER_MSISDN_V2", model.getMobileNumber());
                editor.putString("USER_NICK_NAME_V2", model.getNickName());
                editor.putString("USER_PRIMARY_BANK_NAME_V2", model.getPrimaryBankName());
                editor.putString("USER_PRIMARY_BANK_ACC_NO_V2", model.getPrimaryBankAccount());
                editor.putString("USER_PENNY_TEST_V2", model.getPennyTestStatus());
                editor.putString("USER_PROVINCE_V2", model.getProvince());
                editor.putString("USER_PROVINCE_ID_V2", model.getProvinceId());
                editor.putString("USER_REWAD_POINT_V2", model.getRewardPoint());
                editor.putString("USER_SOURCE_ID_V2", model.getSourceId());
                editor.putBoolean("USER_VERIFIED_V2", model.isVerified());
                editor.putString("USER_WALLET_NUMBER_V2", model.getWalletNumber());
                editor.putString("USER_YEARLY_REMAINING_LIMIT", model.getYearlyLimit());
                editor.putString("USER_DOB_V2", model.getUserDob());
                editor.putString("USER_REFERRAL_CODE", model.getReferralCode());
                editor.putString("TOKEN_EXPIRED_DATE", model.getAccessTokenExpTime());
                editor.putString("DATE_OF_REGISTRATION", model.createdDate());
                editor.putBoolean("IS_MARKETING_RECIVE_AGREE", model.isAgreeMarketing());

                editor.apply();
                // Set after apply, so an exception in any earlier put leaves the previous cached
                // state in place.
                userStateCache = new UserCachedState(model.getKyc(), model.isVerified(), model.getEmail(), model.getUserDob());
            } catch (Exception e) {
                // Any exception from the model getters or the puts is reported as a generic
                // Throwable; the original exception is not passed on.
                if (!observer.isDisposed()) {
                    observer.onError(new Throwable("Failed to write to disk"));
                }
            }

            // The same model object is emitted downstream, so subscribers receive exactly what was
            // saved.
            if (!observer.isDisposed()) {
                observer.onNext(model);
                observer.onComplete();
            }
        });
    }

    @Override
    public Observable<ResponseBody> getEventData() {
        // Posts the customer id from the inherited getUserIDNumber, authorised with the inherited
        // getAuth value.
        JsonObject object = new JsonObject();
        object.addProperty("customerId", getUserIDNumber());
        return HttpClient.getInstance().postEvent(getAuth(), object);
    }

    @Override
    public void updateSubmittedKycInCache(boolean isUserKycSubmitted) {
        // Builds the state lazily from the stored flags; only the KYC flag is set here.
        if(userStateCache == null){
            userStateCache = new UserCachedState(super.hasUserSubmittedKYC(), super.isUserKYCVerified(), null, null);
        }
        userStateCache.setHasSubmittedKyc(isUserKycSubmitted);
        // The flag is also persisted under the key saveUserInfo uses, so a later
        // getCachedUserInfoFromDB or parent read agrees with the cache.
        GmeApplication.getStorage().edit().putBoolean("USER_KYC_SUBMITTED_V2", isUserKycSubmitted).apply();
    }

    @Override
    public void updateVerifiedUserInCache(boolean isUserVerified) {
        // Builds the state lazily from the stored flags; only the verified flag is set here.
        if(userStateCache == null){
            userStateCache = new UserCachedState(super.hasUserSubmittedKYC(), super.isUserKYCVerified(), null, null);
        }
        userStateCache.setVerifiedUser(isUserVerified);
        // Persisted under the same key saveUserInfo writes, keeping the preference and the cached
        // flag in step.
        GmeApplication.getStorage().edit().putBoolean("USER_VERIFIED_V2", isUserVerified).apply();
    }

    @Override
    public boolean hasPromptedUserForFingerprintFirstTime() {
        // An absent key reads as false, meaning the user has not yet been prompted; this gateway
        // never writes the flag itself.
        return GmeApplication.getStorage().getBoolean("HAS_PROMPTED_USER_FOR_FINGERPRINT_FIRST_TIME", false);
    }

    @Override
    public String getKJNoticeSkippedDay() {
        // Returns null when no skip day has been stored; updateKJBankNoticeSkipDay writes whatever
        // string it is given under the same key.
        return GmeApplication.getStorage().getString("KJ_BANK_NOTICE_SKIP_DAY", null);
    }

    @Override public void updateKJBankNoticeSkipDay(String day) {
        GmeApplication.getStorage().edit().putString("KJ_BANK_NOTICE_SKIP_DAY", day).apply();
    }

    @Override
    public boolean hasUserSubmittedKYC() {
        // A cached state wins even if the preference has since changed elsewhere; for example,
        // after saveUserInfo with kyc true this stays true until the cache is replaced or
        // updateSubmittedKycInCache changes it.
        if(userStateCache != null){
            return userStateCache.hasSubmittedKyc();
        }
        return super.hasUserSubmittedKYC();
    }

    @Override
    public boolean isUserKYCVerified() {
        if(userStateCache != null){
            return userStateCache.isVerifiedUser();
        }
        return super.isUserKYCVerified();
    }

    @Override
    public String getUserEmailID() {
        // A null cached email, as left by the two update methods, falls back to the parent's
        // stored value instead of returning null.
        if(userStateCache != null && userStateCache.getEmail() != null){
            return userStateCache.getEmail();
        }
        return super.getUserEmailID();
    }

    @Override
    public String getUserDob() {
        // Same fallback as for email: the update methods seed the cache with a null date of birth,
        // so the parent's value is used.
        if(userStateCache != null && userStateCache.getDob() != null){
            return userStateCache.getDob();
        }
        return super.getUserDob();
    }

    @Override
    public Observable<UserInfoModelV2> getCachedUserInfoFromDB() {
        // Builds the model from preferences immediately, at call time; Observable.just only
        // delivers the finished object. A missing key gives an empty string for text fields and
        // false for flags.
        UserInfoModelV2 model = new UserInfoModelV2();
        SharedPreferences preferences = GmeApplication.getStorage();
        model.setAccessCode(preferences.getString("USER_ACCESS_CODE_V2", ""));
        model.setActive(preferences.getBoolean("USER_ACTIVE_V2", false));
        model.setAvailableBalance(preferences.getString("USER_AVAILABLE_BALANCE_V2", ""));
        model.setCmRegistrationId(preferences.getString("USER_CM_REGISTRATION_ID_V2", ""));
        model.setCountryCode(preferences.getString("USER_COOUNTRY_CODE_V2", ""));
        model.setCountry(preferences.getString("USER_COUNTRY_V2", ""));
        model.setDpUrl(preferences.getString("USER_DP_UR_V2L", ""));
        model.setIdNumber(preferences.getString("USER_DOCUMENT_ID_NUMBER_V2", ""));
        model.setEmail(preferences.getString("USER_EMAIL_NAME_V2", ""));
        model.setFirstName(preferences.getString("USER_FIRST_NAME_V2", ""));
        model.setUserId(preferences.getString("USER_ID_V2", ""));
        model.setSenderId(preferences.getString("USER_ID_NUMBER_V2", ""));
        model.setIdType(preferences.getString("USER_ID_TYPE_V2", ""));
        model.setReferred(preferences.getBoolean("USER_IS_REFERRED_V2", false));
        model.setKyc(preferences.getBoolean("USER_KYC_SUBMITTED_V2", false));
        model.setLastName(preferences.getString("USER_LAST_NAME_V2", ""));
        model.setMiddleName(preferences.getString("USER_MIDDLE_NAME_V2", ""));
        model.setMobileNumber(preferences.getString("USER_MSISDN_V2", ""));
        model.setNickName(preferences.getString("USER_NICK_NAME_V2", ""));
        model.setPrimaryBankName(preferences.getString("USER_PRIMARY_BANK_NAME_V2", ""));
        model.setPrimaryBankAccount(preferences.getString("USER_PRIMARY_BANK_ACC_NO_V2", ""));
        model.setPennyTestStatus(preferences.getString("USER_PENNY_TEST_V2", ""));
        model.setProvince(preferences.getString("USER_PROVINCE_V2", ""));
        model.setProvinceId(preferences.getString("USER_PROVINCE_ID_V2", ""));
        model.setRewardPoint(preferences.getString("USER_REWAD_POINT_V2", ""));
        model.setSourceId(preferences.getString("USER_SOURCE_ID_V2", ""));
        model.setVerified(preferences.getBoolean("USER_VERIFIED_V2", false));
        model.setWalletNumber(preferences.getString("USER_WALLET_NUMBER_V2", ""));
        model.setYearlyLimit(preferences.getString("USER_YEARLY_REMAINING_LIMIT", ""));
        model.setCustomerEmail(preferences.getString("USER_CUSTOMER_EMAIL", ""));
        // Reloading also replaces the in-memory state, so later KYC and verification queries
        // answer from these stored flags.
        this.userStateCache = new UserCachedState(model.getKyc(), model.isVerified(), model.getEmail(), model.getUserDob());
        return Observable.just(model);
    }
}
