package com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankVerificationResultModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

import java.util.List;

public interface BankAccountValidationV2PresenterInterface extends BasePresenterInterface {

    /**
     * Points the callbacks at a recreated view, as the presenter outlives the activity.
     */
    void setView(BankAccountValidationV2ContractInterface view);

    void setAvailableLanguages(List<KeyValueData> languages);

    List<KeyValueData> getAvailableLanguage();

    void getRequiredData();

    List<BankInfo> getAvailableBanks();

    void setSelectedLanguage(KeyValueData language);

    void setSelectedBank(BankInfo bank);

    void verifyBankAccount(String accountNo);

    interface BankAccountValidationV2ContractInterface extends BaseContractInterface {

        void navigateToAddAutoDebitScreen(BankVerificationResultModel model);

        void showLanguageError(String error);

        void showAccountError(String error);

        void showBankError(String error);
    }
}
