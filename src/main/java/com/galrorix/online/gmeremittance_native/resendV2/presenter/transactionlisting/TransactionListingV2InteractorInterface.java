/*
 * Declares the outbound side of the transaction listing presenter, where the nested gateway adds
 * one history request to the privileged gateway's members.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface TransactionListingV2InteractorInterface extends BaseInteractorInterface {

    interface TransactionListingV2GatewayInterface extends PrivilegedGatewayInterface {


        /**
         * Emits the raw response body for the auth token and date range; the presenter passes
         * empty strings, never null, for missing bounds.
         */
        Observable<ResponseBody> getTransactionHistory(String auth, String from, String to);

    }
}
