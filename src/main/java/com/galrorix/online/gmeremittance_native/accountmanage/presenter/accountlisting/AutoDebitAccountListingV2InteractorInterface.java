/*
 * Declares the interactor contract for the account listing screen. Its nested gateway returns raw
 * response bodies as observables for fetching and deleting inbound and auto-debit accounts and for
 * checking auto-debit renewal.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface AutoDebitAccountListingV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Each call takes an auth value and a user identifier. The presenter passes getUserIDNumber to
     * the inbound calls and getUserID to the auto-debit and renewal calls.
     */
    interface AutoDebitAccountListingV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getInboundAccountsFromNetwork(String auth, String userIDNumber);
        Observable<ResponseBody> getAutDebitAccountsFromNetwork(String authToken, String userID);
        Observable<ResponseBody> deleteAccountFromNetwork(String authToken, String userID, String kftcId);
        Observable<ResponseBody> checkAutoDebitAccountForRenewal(String authToken, String userID);
        Observable<ResponseBody> deleteInboundAccount(String authToken, String userIdNumber, String id);
    }
}
