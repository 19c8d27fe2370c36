/*
 * Defines the presenter calls for the transaction-complete screen, which fetch a receipt by
 * tracking id and request a lucky-draw entry. It also defines the view contract that the presenter
 * drives with the receipt model, one dialog per lucky-draw event and the partner logo details.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteModel;

public interface SendMoneyTransactionCompleteV2PresenterInterface extends BasePresenterInterface {
    void getReceiptData(String track_id);

    void getLuckyDraw(String eventName);

    interface SendMoneyTransactionCompleteV2PresenterInterfaceV2ContractInterface extends BaseContractInterface {
        void showReceiptData(SendMoneyTransactionCompleteModel data);

        void makeReceiptPDF();

        void startSurvey();

        void showJulyLuckyDrawDlg(LuckyDrawData luckyDrawData);

        void showPartnerInfo(boolean show, String logoText, String logoUrl, String note);
    }

}
