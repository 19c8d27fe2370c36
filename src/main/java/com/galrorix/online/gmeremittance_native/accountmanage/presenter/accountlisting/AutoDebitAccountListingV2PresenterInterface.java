/*
 * Declares what the account listing presenter offers the screen and, in the nested contract, what
 * the screen must provide in return. The view starts fetches, deletions and renewal through the
 * presenter and watches the two LiveData streams for account lists. Renewal redirects and deletion
 * confirmations come back through the contract methods.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankVerificationResultModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

import java.util.ArrayList;
import java.util.List;

public interface AutoDebitAccountListingV2PresenterInterface extends BasePresenterInterface {
    void getAllAccountRelatedData();
    void deleteAutoDebitAccount(AutoDebitAccount account);
    /**
     * Only valid after a successful auto-debit fetch, because the presenter reads the registration
     * data that fetch stores.
     */
    ArrayList<KeyValueData> getAvailableLanguage();
    WebRequestModel getWebRequestDataForAddingAccount(String lang);
    WebRequestModel getWebRequestDataForAddingAccount(BankVerificationResultModel model);
    void proceedToRenewToken(KeyValueData data);
    LiveData<List<AutoDebitAccount>> subscribeToAutoDebitAccountFetchinEvent();
    /**
     * Each list delivered here ends with an extra item built from null, which the presenter
     * appends before publishing.
     */
    LiveData<List<InboundAccount> >subscribeToInboundAccountFetchinEvent();
    void deleteInboundAccount(InboundAccount data);
    void getAutoDebitData();
    void getInboundData();

    interface AutoDebitAccountListingV2ContractInterface extends BaseContractInterface {
        void showAllAccountsToUser(List<AutoDebitAccount> model);
        /**
         * Receives the renewal URL and headers taken from the renewal-check response.
         */
        void redirectToKFTCForAccRenewal(WebRequestModel data);
        void onAutoDebitAccountDeletedSuccessfully(AutoDebitAccount account);
    }
}
