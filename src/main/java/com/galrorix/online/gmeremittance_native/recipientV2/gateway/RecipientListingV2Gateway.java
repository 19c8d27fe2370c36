/*
 * Serves the recipient-listing interactor: network calls go through the HttpClient singleton and
 * return Observables of raw response bodies. The gateway also keeps an auto-debit account list in
 * a field between calls. The getter returns null until saveAutoDebitAccountInMemory has run, and
 * it hands back the same list object that was saved.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.gateway;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting.RecipientListingV2InteractorInterface;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class RecipientListingV2Gateway extends PrivilegedGateway implements RecipientListingV2InteractorInterface.RecipientListingV2GatewayInterface {
    /**
     * Lives only as long as this gateway instance and is replaced, not merged, on each save.
     */
    private List<AutoDebitAccount> autoDebitAccountList;

    @Override
    public Observable<ResponseBody> getAllRecipientFromNetwork(String authToken, String userId) {
        return HttpClient.getInstance().getAllRecipientV2(authToken, userId);
    }

    @Override
    public Observable<ResponseBody> deleteRecipientFromNetwork(String authToken, String userId, String recipientId) {
        return HttpClient.getInstance().deleteRecipientV2(authToken, userId, recipientId);
    }

    @Override
    public void saveAutoDebitAccountInMemory(List<AutoDebitAccount> accountList) {
        this.autoDebitAccountList = accountList;
    }

    @Override
    public List<AutoDebitAccount> getAvailableAutoDebitAccountFromMemory() {
        return this.autoDebitAccountList;
    }
}
