/*
 * Server calls behind the profile credential change flow, each returning a raw response body. The
 * auth token always comes first, but the order of the other arguments differs per method.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ProfileChangeGatewayInterface extends PrivilegedGatewayInterface {
    Observable<ResponseBody> verifyPassword(String auth, String userId, String password, String targetInfo, String tempValue);
    Observable<ResponseBody> verifyOTP(String auth, String userId, String OTPNumber);
    Observable<ResponseBody> updateCredential(String auth, String newValue, String targetInfo, String userId);
}
