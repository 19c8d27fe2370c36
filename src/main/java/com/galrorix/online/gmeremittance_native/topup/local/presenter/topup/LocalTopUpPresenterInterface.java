/*
 * Defines what the local top-up screen and its presenter expect from each other. The view passes
 * user choices into the presenter through the on...Selected and onMobileNumberChanged calls. It
 * observes payment sources, the selected source and its balance, and the regular and fixed top-up
 * data as LiveData. The presenter drives the view back through the nested contract: it toggles the
 * top-up screens, reports number errors, sets each of the three top-up buttons, and asks the view
 * to confirm a payment.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.topup;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.ButtonsGrid;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.CardInfoDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpDetailDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpResponseDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.SubInfo;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog;

import java.util.List;

public interface LocalTopUpPresenterInterface extends BasePresenterInterface {

    void updatePhoneNumber(String phoneNumber);

    void getAllRequiredData();

    /**
     * Exposed as LiveData so the view observes changes instead of polling for them.
     */
    LiveData<String> getSelectedPaymentSourceLiveData();

    LiveData<String> getSelectedPaymentSourceBalanceLiveData();

    LiveData<List<PaymentSourceDTO>> getPaymentSourceListLiveData();

    void checkBalance();

    void promptPinForDataTransaction();

    void promptPinForRegularTransaction();

    void promptPinForFixedTransaction();

    void onFixedTopUpCarrierTypeSelected(CardInfoDTO cardInfo);

    void onDataPlanSelected(CardInfoDTO cardInfo);

    void onRegularTopUpCarrierTypeSelected(CardInfoDTO cardInfo);

    void onPaymentSourceSelected(PaymentSourceDTO payment);

    void onFixedTopUpCarrierPlanSelected(SubInfo plan);

    void onRegularTopUpDenoSelected(ButtonsGrid button);

    void onMobileNumberChanged(String mobileNumber);

    LiveData<LocalTopUpResponseDTO> getRegularTopupRelatedLiveData();

    LiveData<LocalTopUpResponseDTO> getFixedTopupRelatedLiveData();

    /**
     * Returned as a plain list rather than LiveData, so the caller gets the plans as they stand at
     * the moment of the call.
     */
    List<SubInfo> getAvailableCarrierPlanForFixedTopup();

    interface LocalTopUpContractInterface extends BaseContractInterface {
        void showTopUpScreens(boolean shouldDisplay);

        void showUserMsisdnError(String errMsg);

        void showUserMsisdn(String mobileNo);

        /**
         * Each top-up button gets both its enabled state and its label in one call, so the two
         * never drift apart.
         */
        void enableRegularTopUpButton(boolean isEnabled, String text);

        void enableDataTopUpButton(boolean isEnabled, String text);

        void enableFixedTopUpButton(boolean isEnabled, String text);

        void showPlanToFixedLocalTopUp(LocalTopUpDetailDTO planDetail);

        /**
         * The listener receives the outcome of the confirmation sheet. The payment data type is
         * nested in the presenter class.
         */
        void confirmPayment(LocalTopUpPresenter.PaymentConfirmationDTO paymentConfirmationDTO,
                            ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener listener);
    }
}
