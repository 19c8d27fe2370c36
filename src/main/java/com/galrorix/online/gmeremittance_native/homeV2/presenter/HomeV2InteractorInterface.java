/*
 * Declares the data gateway the home screen depends on. Remote fetches of user data and event data
 * are returned as RxJava Observables. Small cached flags and values are read and written directly.
 * The cached user model can be loaded from and saved to a database as Observables.
 */
package com.galrorix.online.gmeremittance_native.homeV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface HomeV2InteractorInterface extends BaseInteractorInterface {
  interface HomeV2GatewayInterface extends PrivilegedGatewayInterface{
    /**
     * All eight arguments are Strings passed by position, so the order of user id, country,
     * currency, token, app id, app version, OS version and language must match exactly.
     */
    Observable<UserInfoV2DataApiResponse> getUserRelatedData(String userId,
                                                             String countryCode,
                                                             String currencyCode,
                                                             String jwtToken,
                                                             String appID,
                                                             String appVersion,
                                                             String osVersion,
                                                             String gmeCustomerLanguage);

    Observable<ResponseBody> getEventData();

    /**
     * Synchronous, unlike the fetch methods; it updates the cached KYC flag at once without an
     * Observable.
     */
    void updateSubmittedKycInCache(boolean hasSubmittedKyc);

    void updateVerifiedUserInCache(boolean isVerifiedUser);
    boolean hasPromptedUserForFingerprintFirstTime();

    /**
     * The skip day is stored and returned as a String and passed back in through
     * updateKJBankNoticeSkipDay.
     */
    String getKJNoticeSkippedDay();

    void updateKJBankNoticeSkipDay(String dayOfMonth);

    Observable<UserInfoModelV2> getCachedUserInfoFromDB();

    Observable<UserInfoModelV2> saveUserInfo(UserInfoModelV2 infoModelV2);
  }

}
