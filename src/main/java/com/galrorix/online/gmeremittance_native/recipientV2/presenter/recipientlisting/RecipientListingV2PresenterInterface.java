/*
 * Defines both sides of the recipient-listing contract: the actions the view asks of the
 * presenter, and the callbacks the presenter makes on the view with recipients, cached auto-debit
 * accounts and deletion results.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredData;

import java.util.List;

public interface RecipientListingV2PresenterInterface extends BasePresenterInterface {
    void getAllRecipientList();
    void deleteRecipient(String recipientId);
    void getAllAutoDebitAccounts();
    /**
     * Call this before getSendMoneyRequiredData, which builds its result from the recipient saved
     * here.
     */
    void saveSelectedRecipientInfomation(RecipientInfoModel recipientInfoModel);
    SendMoneyRequiredData getSendMoneyRequiredData(AutoDebitAccount account);

    interface RecipientListingV2ContractInterface extends BaseContractInterface {
        void showAllRecipientToUser(List<RecipientInfoModel> listToShow);

        void onGettingAutoDebitsAccounts(List<AutoDebitAccount> allAvailableAccounts);

        /**
         * Receives the same id that was passed to deleteRecipient, and only after the server
         * reports success.
         */
        void onRecipientDeletedSuccessfully(String recipientId);
    }
}
