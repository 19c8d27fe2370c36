/*
 * Declares the presenter contract for the multi-step send-money flow. It covers amount and
 * exchange-rate work with coupons, payout mode, bank and branch selection, account validation,
 * verification data and the final PIN-confirmed transaction. State changes reach the view through
 * the LiveData streams returned by the subscribeTo methods. Lookups for payout modes, branches and
 * account validation return Observables for the caller to subscribe to. The nested interfaces let
 * the view ignore clicks, report transaction validity and show the receipt for a finished
 * transaction id.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.AmountDetailRelatedDataModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutMode;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail.AmountDetailSendMoneyFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SendMoneyV2PresenterInterface extends BasePresenterInterface {
    /**
     * Coupon state is exposed as three separate LiveData streams: a Boolean for whether a coupon
     * is required, an Integer for available coupons and the selected coupon's detail.
     */
    void getCouponRelatedData();
    LiveData<Boolean> subscribeToExRateCouponRequireEvent();
    LiveData<Integer> subscribeToExRateCouponAvailableEvent();
    LiveData<AmountDetailSendMoneyFragment.CouponDetailViewDTO> subscribeToCouponSelectedEvent();
    void getForex(String pAmount, String cAmount, boolean isPByCalc, String pCountryCurr);
    void setSendingAmount(String sendingAmount, String cCurr,String pExRate, String rPayoutAmount, String serviceCharge,boolean isPByCalc, String forexId, String sAmount);
    LiveData<AmountDetailRelatedDataModel> subscribeToAmountRelatedData();
    WebRequestModel getWebRequestDataForTermsAndCondition();
    WebRequestModel getWebRequestDataForFraudWarning();
    LiveData<ExchangeCalculationModel> subscribeToExRateData();
    void clearExRateData();
    void onCouponSelected(CouponDTO couponDTO);
    Observable<PayoutModeApiResponse> getAllPayoutMode();
    /**
     * Branch lookup takes both the bank entry and the search keyword entered so far.
     */
    Observable<BranchListApiResponse> getBranchListFromNetwork(BankList bankList, String keyword);
    /**
     * Lets the presenter switch the view between ignoring and accepting click events.
     */
    interface SendMoneyViewControlInterface{
        void ignoreClickEvent(boolean ignore);
    }
    interface SendMoneyV2ContractInterface extends BaseContractInterface{
        void updateFinalTransitionToValid(boolean isValid);
        void showReceiptOnTransactionComplete(String trnId);
        /**
         * Returns AppCompatActivity, so implementers must supply an activity rather than a plain
         * Context.
         */
        AppCompatActivity getContext();
    }

    /**
     * Receives the whole payout selection, the mode, bank, branch and account or wallet id, in one
     * call. The String return is its only result, so callers must check it.
     */
    String returnNullOnValidaitonAndSetPaymentModeData(PayoutMode payMode, BankList bank, BankBranchDTO bankBranch, String accountNoOrWalletId);

    ArrayList<CouponDTO> getCouponList();

    int getSelectedCouponIndex();

    Observable<AccountValidationApiResponse> validateAccountIfRequired();

    String getPaymentModeTitle();

    String getTransactionAmount();

    String getPaymentType();

    void promptPinAndPerformTransaction();

    VerificationViewModel getVerificationRelatedData();

    String getKftcId();

    void updateRemainingCountDownValue(long value);

    void clearPaymentData();
}
