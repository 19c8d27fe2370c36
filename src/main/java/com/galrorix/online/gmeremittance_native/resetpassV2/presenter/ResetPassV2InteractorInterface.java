/*
 * Declares the gateway contract used by the reset presenter, nested inside its interactor
 * interface: one call that takes an authorization header value, username and date of birth and
 * yields the raw response body.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ResetPassV2InteractorInterface extends BaseInteractorInterface {
    interface ResetPassV2GatewayInterface extends PrivilegedGatewayInterface {

        Observable<ResponseBody> resetPassV2(String authorizationToken, String username, String dob);
    }
}
