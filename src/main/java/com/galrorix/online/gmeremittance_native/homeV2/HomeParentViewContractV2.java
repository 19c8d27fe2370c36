/*
 * Declares the callbacks a parent home screen exposes: selecting a bottom navigation entry,
 * dimming the menu over a screen area, supplying a channel boot listener, and opening each feature
 * screen.
 */
package com.galrorix.online.gmeremittance_native.homeV2;

import android.graphics.Rect;

import com.dordavel.channel.plugin.android.OnBootListener;

public interface HomeParentViewContractV2 {
    void selectedBottomNavigation(int menuResId);

    /**
     * rect gives the screen area involved, and dim chooses whether the dimming is applied or
     * removed.
     */
    void dimOutMenu(Rect rect, boolean dim);

    OnBootListener getChannelOnBootListener();

    void showReceiveMoney();

    void showSendMoneyView();

    void startLoan();

    void showMobileRechargeView();

    void showResendMoneyView();

    void showTodaysRateView();

    void showTransactionStatementView();

    void showAutoDebitListingView();
    
    void showWalletToWalletView();

    void showDeposit();

    void showWalletStatement();

    void showDomesticRemittance();

    void showEasyRemit();

    void showLocalToPup();

    void showSelectToPup();

    void showGmePay();
}
