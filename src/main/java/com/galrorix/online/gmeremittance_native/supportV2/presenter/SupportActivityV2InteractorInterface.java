/*
 * Declares the gateway contract the support presenter talks to: three calls that each send one
 * kind of support message and return an Observable of the raw response body. Through
 * PrivilegedGatewayInterface, implementers also supply the auth, user id and data-clearing methods
 * the presenter calls.
 */
package com.galrorix.online.gmeremittance_native.supportV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface SupportActivityV2InteractorInterface extends BaseInteractorInterface {

    public interface SupportActivityV2GatewayInterface extends PrivilegedGatewayInterface {

        /**
         * Carries no control or transaction number; the presenter uses it for request types other
         * than 1 and 2.
         */
        Observable<ResponseBody> performNormalRequest(String auth, String userID, String message, String subject);

        /**
         * title receives the user id from the presenter, and type receives the subject text.
         */
        Observable<ResponseBody> performAmmendmentRequest(String auth, String title, String controlNo,
                                                          String tranId, String message, String type);

        Observable<ResponseBody> performCancellationRequest(String auth, String title, String controlNo,
                                                            String tranId, String message, String type);
    }
}
