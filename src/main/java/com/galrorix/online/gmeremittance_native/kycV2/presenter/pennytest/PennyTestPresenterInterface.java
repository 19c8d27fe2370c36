/*
 * Declares the calls a penny test view makes on its presenter and, in the nested contract, the
 * calls the presenter makes back on the view.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface PennyTestPresenterInterface extends BasePresenterInterface {

    void requestForPennyTest();

    boolean checkIfUserHasAlreadyIniitatedPennyTest();

    String getPreviouslyRequestedPennyTestMessage();

    void performPennyTest(String hexCode);

    void requestPennyTestAgain();

    void requestPennyTestAgainInternally();

    interface PennyTestContractInterface extends BaseContractInterface {
        /**
         * The presenter puts its follow-up work in the runnable and passes null when only the
         * morph is needed.
         */
        void morphProgressBarIntoButton(Runnable runnable);

        void navigateToPennyTestConfirmView(String depositedAmount);

        void onPennyTestSuccess();

        void updateDepositedMessage(String message);
    }
}
