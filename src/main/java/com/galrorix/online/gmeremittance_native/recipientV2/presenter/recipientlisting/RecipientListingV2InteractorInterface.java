/*
 * Declares the gateway the recipient-listing presenter works through: network calls that return
 * raw response bodies as RxJava Observables, and a memory store for auto-debit accounts. The
 * presenter also reads the auth token and user id from this gateway.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface RecipientListingV2InteractorInterface extends BaseInteractorInterface {

    interface RecipientListingV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getAllRecipientFromNetwork(String authToken, String userId);

        Observable<ResponseBody> deleteRecipientFromNetwork(String authToken, String userId, String recipientId);

        /**
         * Stores the list so that getAvailableAutoDebitAccountFromMemory can return it later
         * without a network call. The presenter calls this with the account list from each
         * successful recipient fetch.
         */
        void saveAutoDebitAccountInMemory(List<AutoDebitAccount> listToStore);

        List<AutoDebitAccount> getAvailableAutoDebitAccountFromMemory();
    }
}
