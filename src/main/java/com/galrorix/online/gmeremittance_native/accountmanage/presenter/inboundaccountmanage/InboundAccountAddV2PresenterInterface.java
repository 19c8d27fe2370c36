/*
 * Declares the presenter for adding an inbound account, together with the view callbacks it
 * drives. The view reports field edits and bank choices to the presenter. The presenter answers
 * through the nested contract by enabling form buttons, showing field errors or moving to the
 * penny test screen. Data for the confirm and penny test fragments comes through two LiveData
 * streams that those screens observe.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAddAccountConfirmFragment;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAddAccountPennyTestFragment;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

import java.util.List;

/**
 * Extends the shared base presenter contract, so whatever that base declares also applies to every
 * implementation.
 */
public interface InboundAccountAddV2PresenterInterface extends BasePresenterInterface {

    /**
     * Points the callbacks at a recreated view, as the presenter outlives the activity.
     */
    void setView(InboundAccountAddV2ContractInterface view);

    void onBankDetailValidated();

    /**
     * Receives each edit of the account number, so the presenter can show an account number error
     * or toggle a form button as the text changes.
     */
    void onBankAccNoChanged(String accNo);

    void onDepositReferenceChanged(String depositRef);

    /**
     * should be called to request for penny test
     */
    void requestForPennyTest(String amount);

    /**
     * submits penny test on the bank account
     */
    void submitPennyTest(String amount);

    void updateAutoDebitAccountData(AutoDebitAccount autoDebitAccount);

    void getRelatedData();

    void updateInboundAccount(InboundAccount inboundAccount);

    /**
     * Callbacks the presenter makes into the screen; setView swaps the object receiving them after
     * the activity is recreated.
     */
    interface InboundAccountAddV2ContractInterface extends BaseContractInterface{
        void showPennyTestScreen();

        void showInvalidAccNoError(String message);

        void showInvalidDepositError(String message);

        void enableForm1Button(boolean enabled);

        void enableForm2Button(boolean enabled);

        void onPennyTestSuccess();

    }

    /**
     * Observed by the confirm fragment for its view data.
     */
    LiveData<InboundAddAccountConfirmFragment.InboundAddAccountViewDTO> subscribeToInboundAddAccountDataEvent();

    /**
     * Observed by the penny test fragment for its view data.
     */
    LiveData<InboundAddAccountPennyTestFragment.InboundPennyTestViewDTO> subscribeToPennyTestDataEvent();

    List<BankInfo> getKoreanBankList();

    void updateBank(BankInfo bankInfo);
}
