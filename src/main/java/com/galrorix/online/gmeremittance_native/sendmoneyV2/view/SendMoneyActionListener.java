/*
 * Callbacks implemented by SendMoneyV2Activity for showing screens, recoloring the two step
 * indicators and building fragments ahead of use.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

public interface SendMoneyActionListener {

    void showAmountDetailPage();
    void showTransactionReviewPage();

    void updateCurrentIndexFrom(int layoutId);

    void updateCurrentScreenByLayoutId(int layoutId);

    void updateFinalTranstionToDefault();

    void prepareRemainingFragments();
}
