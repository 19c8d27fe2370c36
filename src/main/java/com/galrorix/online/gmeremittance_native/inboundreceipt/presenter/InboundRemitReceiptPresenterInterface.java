/*
 * Defines the contract between the receipt presenter and its screen. The presenter fetches the
 * receipt and supplies bank-link parameters, while the view shows the formatted receipt, builds a
 * PDF and shows the link-or-status section.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.presenter;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundreceipt.view.InboundRemitReceiptActivity;

public interface InboundRemitReceiptPresenterInterface extends BasePresenterInterface {
    void getReceiptData();
    InboundAccount getInboundBankLinkParam();

    interface InboundRemitReceiptViewContract extends BaseContractInterface {
        void showReciept(InboundRemitReceiptActivity.TxnReceiptViewModel viewModel);
        void makeReceiptPDF();
        void showRequestToLinkInbound(boolean isRegistered, String status);
    }
}
