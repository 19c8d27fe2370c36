/*
 * Declares what the login presenter needs from its data layer as a nested gateway contract: send
 * credentials, persist the returned user and mark the session. LoginV2Gateway implements it.
 */
package com.galrorix.online.gmeremittance_native.loginV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginModelV2;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginV2DataApiResponse;

import io.reactivex.Observable;

public interface LoginV2InteractorInterface extends BaseInteractorInterface {

  interface Login2GatewayInterface extends PrivilegedGatewayInterface {
    /**
     * Emits the same user back once it is stored, so the result can be returned from a flatMap in
     * the login chain.
     */
    Observable<LoginModelV2> saveUserInfo(final LoginModelV2 user);

    Observable<LoginV2DataApiResponse> loginUser(String basicAuth, String userId, String Password, String adId);

    /**
     * LoginV2Presenter passes "HOME" here after a successful login.
     */
    void setSession(String currentSession);
  }
}
