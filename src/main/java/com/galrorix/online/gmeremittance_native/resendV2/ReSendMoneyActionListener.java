package com.galrorix.online.gmeremittance_native.resendV2;

import com.galrorix.online.gmeremittance_native.resendV2.presenter.resend.ReSendMoneyV2PresenterInterface;

/**
 * This interface holds the methods that are used
 * to access resend money related data
 */
public interface ReSendMoneyActionListener {

    /**
     * Asks the host to show the transaction review page.
     */
    void showTransactionReviewPage();

    ReSendMoneyV2PresenterInterface getPresenter();
}
