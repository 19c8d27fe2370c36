/*
 * Declares the presenter's two entry points. A nested interface declares the screen callbacks
 * needed beyond the base contract: setting the balance label, setting the charge label, and
 * reacting to a completed withdraw.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface WithdrawV2PresenterInterface extends BasePresenterInterface {

    void validateAndPerformAutoRefund(String withdrawAmount);

    void getRequiredData();

    interface WithdrawV2ContractInterface extends BaseContractInterface {
         void updateAvailableBalance(String availableAmount);

         void updateServiceCharge(String chargeAmount);

        void onWithdrawSuccess();

    }

}
