/*
 * Declares the gateway contract for fetching the terms and recording agreement, with both calls
 * returning raw response bodies. Authorization and the user id come from
 * PrivilegedGatewayInterface.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public  interface TermsAndConditionInteractorInterface extends BaseInteractorInterface {
     interface TermsAndConditionGatewayInterface extends PrivilegedGatewayInterface{
        Observable<ResponseBody> getRelatedDataFromServer(String basicAuth, String id);
        Observable<ResponseBody> agreeToUserTermsAndConditions(String basicAuth,String userID,String agreed);
    }
}
