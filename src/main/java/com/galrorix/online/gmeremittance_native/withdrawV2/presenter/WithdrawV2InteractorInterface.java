/*
 * Contract for the withdraw screen's data layer. Its nested gateway declares two calls that return
 * raw response bodies as RxJava Observables: one fetches withdraw data for a user, and one submits
 * a withdrawal amount with its charge. Both calls take an auth string.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface WithdrawV2InteractorInterface extends BaseInteractorInterface {

    public interface WithdrawV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getWithdrawRelatedData(String userId, String auth);

        Observable<ResponseBody> performWithdrawMoney(String getUserEmailID, String amount, String charge, String userIDNumber, String auth);
    }
}
