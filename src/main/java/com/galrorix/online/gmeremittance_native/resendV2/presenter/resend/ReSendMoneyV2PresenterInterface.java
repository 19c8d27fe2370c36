/*
 * Defines what the resend screen's view and presenter expect of each other. The view contract adds
 * only a callback that shows the receipt for a finished transaction. The presenter exposes the
 * loaded transaction's values for display and verification, a call to load that data, rate
 * recalculation whose results come back through an Observable, and the PIN-prompted submission.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.resend;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;

import io.reactivex.Observable;

public interface ReSendMoneyV2PresenterInterface extends BasePresenterInterface {

    interface ReSendMoneyV2ContractInterface extends BaseContractInterface {
        void showReceiptOnTransactionComplete(String transactionId);

        @Override
        Context getContext();
    }

    String getKftcId();

    String getTransactionAmount();

    String getLastPayingAmount();

    /*
        model layer
     */

    VerificationViewModel getVerificationRelatedData();
    void setSendingAmount(String amount, String exRate,
                          String payingAmount, String serviceCharge,
                          boolean isCalcByPayingAmount,String forexId,String transferAmount,String schemeId);
    String getSelectedCurrency();

    String getSelectedCountry();

    void promptPinAndPerformTransaction();

    WebRequestModel getWebRequestDataForTermsAndCondition();

    String getPaymentType();

    /**
     * Must finish loading before the getters here are used, since they read the data it loads.
     */
    void getPrepData();

    void updateRemainingCountDownValue(long countDownRemainingValue);

    void getForex(String amountStr, String amountInSelectedCurrency, boolean isCalcByPayingAmount);

    Observable<ExchangeCalculationApiResponse> subscribeToForExChangeEvent();

    void clearExRateData();
    void clearPaymentData();

}
