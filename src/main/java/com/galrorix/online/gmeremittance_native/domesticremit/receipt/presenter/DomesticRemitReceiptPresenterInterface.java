/*
 * Defines the contract between the receipt presenter and its screen: the presenter fetches receipt
 * data and reports how the screen was opened, while the view renders a formatted receipt, builds a
 * PDF, and can restart itself for another transaction id or open transaction history.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;

public interface DomesticRemitReceiptPresenterInterface extends BasePresenterInterface {
    void getReceiptData();
    boolean isRequestFromDomesticRemitProcess();
    interface DomesticRemitReceiptViewContract extends BaseContractInterface{
        void makeReceiptPDF();
        void showReceipt( DomesticRemitReceiptActivity.TxnReceiptViewModel data);
        void startTransactionHistory();
        void reStartReceipt(String trnsId);
    }
}
