/*
 * Defines the contract between the recipient listing presenter and its screen. The presenter
 * interface lists the actions the screen triggers: loading, deleting, searching, selecting and
 * reloading after an edit. The nested view interface lists the callbacks the presenter uses to
 * show lists, prompts and the payment-source choice.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;

import java.util.List;

public interface RecipientListingV3PresenterInterface extends BasePresenterInterface {
    /**
     * The task may be null and runs only after a successful load.
     */
    void getAllRecipientList(String fromDate, String toDate, Runnable task);
    void deleteRecipient(String receiverId);
    void saveSelectedRecipientInformationForSendMoney(ReceiverInfoV3Model selectedRecipient);
    /**
     * Filters the most recently loaded list by full name and does not call the network.
     */
    void searchForReciever(String recipientKeyword);
    /**
     * Pairs the chosen payment source with the recipient stored by the last successful selection.
     */
    SendMoneyRequiredDataV3 getSendMoneyRequiredData(AutoDebitAccount selectedPaymentSource);
    void saveSelectedRecipientInfomation(ReceiverInfoV3Model selectedRecipient);
    void onRecipentUpdatedSucesss(String selectedReceiverId);


    interface RecipientListingV3ContractInterface extends BaseContractInterface {
        /**
         * hintPresent is true for a full load from the server and false for local search
         * results.
         */
        void showAllRecipientToUser(List<ReceiverInfoV3Model> recipientList, boolean hintPresent);
        /**
         * True shows the empty-result view, false hides it.
         */
        void showNoRecipientFoundView(boolean isVisible);
        void promptToEditRecipient(GenericPromptDialog.GenericDialogPromptListener listener, String promptMsg);
        void proceedToEditRecipient(ReceiverInfoV3Model selectedRecipient);
        /**
         * Pressing the listener's positive button continues to payment-source selection for the
         * recipient just updated.
         */
        void promptToSendMoney(GenericPromptDialog.GenericDialogPromptListener listener, String promptMsg);
        void showPaymentSourceSelection(List<AutoDebitAccount> availablePaymentSources);
        void onRecipientDeletedSuccessfully(String selectedRecipientId);

    }
}
