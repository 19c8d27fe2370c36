/*
 * Defines both sides of the auto-debit bank validation screen. On the presenter side, the view
 * signals that the validation screen is ready, submits verification, and reads bank, language,
 * selection and error state, mostly through LiveData. Through the nested view contracts, the
 * presenter reaches the host screen's navigation to the web page and the validation fragment's
 * view bindings.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.addautodebitV2.model.KeyValueDTO;
import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AutoDebitBankValidationFragment;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

import java.util.List;

public interface AddAutoDebitV2PresenterInterface extends BasePresenterInterface {

    void onBankValidationScreenReady();
    void verifyBank();
    List<KeyValueDTO> getLanguageList();
    List<BankInfo> getBankList();
    /**
     * Unlike the other state getters, this returns a DTO nested in the view model instead of a
     * LiveData.
     */
    AddAutoDebitV2ViewModel.AddAutoDebitBankValidationErrorLiveDataDTO getErrorLiveData();
    LiveData<Boolean> getBankValidationSubmissionReadyLiveData();
    LiveData<String> getSelectedBankAccNoLiveData();
    LiveData<BankInfo> getSelectedBankLiveData();

    interface AddAutoDebitV2ViewContractInterface extends BaseContractInterface {

        AutoDebitBankValidationViewContractInterface getBankValidationViewContract();
        void navigateToKftcWebScreen(WebRequestModel webRequestModel);
        interface AutoDebitBankValidationViewContractInterface extends BaseContractInterface {
            AutoDebitBankValidationFragment.BankValidationViewBindings getBankValidaitonViewBindinds();
        }
    }
}
