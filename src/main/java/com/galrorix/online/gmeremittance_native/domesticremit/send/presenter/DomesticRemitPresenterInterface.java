/*
 * Defines a two-way contract for a domestic remittance send screen: the outer interface receives
 * user input events (typed strings and selected DTOs) and serves bank and account lists, while the
 * nested contract carries results back as strings, booleans and error texts. The view drives the
 * outer methods, and the presenter answers only through the nested contract it was given via
 * setView.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.presenter;

import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticAccountsDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticBankDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.view.RecipientConfirmDialog;

import java.util.List;

/**
 * Extends BasePresenterInterface, so any implementation must also satisfy that base contract
 * alongside the domestic remittance calls below.
 */
public interface DomesticRemitPresenterInterface extends BasePresenterInterface {

    /**
     * Points the callbacks at a recreated view, as the presenter outlives the activity.
     */
    void setView(DomesticRemitContractInterface view);

    /**
     * Receives the raw amount text as typed, not a parsed number, so any parsing or validation
     * belongs to the implementation.
     */
    void onSendingAmountChanged(String changedString);

    void onRecipientSelectedFromHistory(DomesticReciepientHistoryDetailDTO selectedRecipientHistoryItem);

    void onRecipientNameChanged(String recipientName);

    void onRecipientMobileNoChanged(String mobileNo);

    void onRecipientBankAcNoChanged(String acNo);

    void onSenderAccountSelected(PaymentSourceDTO selectedPaymentSource);

    void onRecipientBankSelected(DomesticBankDTO selectedBank);

    void promptPinAndPerformTransaction();

    /**
     * Returns data to the view directly rather than through a callback, unlike most members here.
     */
    List<DomesticBankDTO> getAvailableRecipientBankList();

    List<DomesticAccountsDTO> getAvailableSenderAccounts();

    void getDomesticRemitRelatedInfo();

    void checkBalance();

    void onValidAmountInputbyUser();

    void getRecipientDetailOnAccountNoValidated();

    /**
     * called by view to get updated success dialog countdown in view
     */
    void updateRemainingCountDownValue(long currentRemainingValue);

    /**
     * Every member of this callback set returns void except getMemo, so data mostly flows from
     * presenter to view.
     */
    interface DomesticRemitContractInterface extends BaseContractInterface {

        void updatePaymentSourceList(List<PaymentSourceDTO> paymentSourceList);

        void updateServiceCharge(String serviceCharge);

        void showSelectedSenderAccount(String targetCurrency);

        void updateWidgetFullName(String toString);

        void updateWidgetAccountNo(String accNo);

        void showSelectedRecipientBankNameAndIcon(String bankName, int iconResourceId);

        void enableSubmitButton(boolean enable);

        void updateWidgetMemo(String toString);

        void onRecipientBankAndAccountNoValidated(boolean success);

        void setErrorOnWidgetAmount(String error);

        void showCurrentBalance(String currentBalance);

        void showDeductionAmount(String deductionAmount);

        void showCheckBalanceButton(boolean enable);

        void setErrorOnWidgetSenderAccount(String error);

        void setErrorOnWidgetRecipientBank(String error);

        void setErrorOnWidgetBankAccountNo(String error);

        void setErrorOnWidgetMobileNumber(String error);

        void setErrorOnWidgetFullName(String error);

        void enableVerifyBankButton(boolean enable);

        void onDomesticRemitSuccess(final String creditedAmount);

        void showOkButton(boolean show);

        /**
         * Lets the presenter pull the memo text from the view on demand instead of tracking it
         * through change events.
         */
        String getMemo();

        void startTransactionHistory(final boolean startOrNot);

        /**
         * The view reports the user's answer back through the supplied listener rather than
         * through a return value.
         */
        void promptToConfirmRecipientName(String fullName, String bankName, RecipientConfirmDialog.RecipientConfirmDialogListener listener);

        void showViewDependentOnSenderBankAndAmount(boolean show);

        void showViewDependentOnBankAccountNo(boolean show);

        void listenForAmountFocusChangeOrActionDone(boolean listen);
    }
}
