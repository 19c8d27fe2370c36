/*
 * Defines the contract of the main withdraw presenter. Its LiveData getters are what the view
 * observes for related data, review data, history, the requested screen and amount validation
 * errors. Its void commands trigger the OTP, confirmation, cancellation, status and history
 * requests.
 */
package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawRelatedResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawReviewResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity;
import com.galrorix.online.gmeremittance_native.easyremit.view.history.EasyRemitHistoryRelatedData;

import io.reactivex.Observable;

public interface EasyRemitPresenterInterface extends BasePresenterInterface {
    /**
     * Price selections come in as an Observable of Strings, while the related data goes back out
     * as LiveData.
     */
    LiveData<ERWithdrawRelatedResponseDTO> getWithdrawRelatedData(Observable<String> withdrawPriceEvents);

    LiveData<ERWithdrawReviewResponseDTO> getWithdrawReviewData();


    LiveData<EasyRemitHistoryRelatedData> getHistoryRelatedData();

    LiveData<EasyRemitActivity.EasyRemitScreens> getRequestedEasyRemitScreenLiveData();

    LiveData<String> getWithdrawAmountErrorValidationLiveData();


    void requestOTPForWithdraw();

    void onOTPConfirmed();

    void onWithdrawReviewAuthRevoked();

    void resendOTP();

    void cancelCurrentRequestedWithdraw();

    void checkWithdrawStatus();

    void searchHistory(String fromDate, String enteredDate);

    LiveData<ERWithdrawReviewResponseDTO> getRequestedOtpData();

    /**
     * Empty marker extending the base contract, so the view side of this presenter offers only the
     * base methods.
     */
    interface EasyRemitContractInterface extends BaseContractInterface {

    }
}
