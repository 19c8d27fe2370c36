/*
 * Lets holders of this type obtain the transaction history presenter without depending on the
 * activity.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view;

import com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter.TransactionHistoryV2PresenterInterface;

public interface TransactionHistoryV2ActionListener {
    TransactionHistoryV2PresenterInterface getPresenter();
    
}
