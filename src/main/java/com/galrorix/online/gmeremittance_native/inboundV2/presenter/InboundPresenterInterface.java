/*
 * Contract between the inbound-remittance screens and their presenter. It exposes observable state
 * as LiveData, including partners, accounts, remit details and receiver details. Matching methods
 * start fetches, react to a partner choice, and delete or redeem an inbound account. The nested
 * view contract lists the screen changes, receipt and PDF display the presenter can ask the view
 * for.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.model.InboundRemitDetailDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.model.PartnerDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.model.ReceiverDetailDTO;

import io.reactivex.Observable;

import java.util.List;

public interface InboundPresenterInterface extends BasePresenterInterface {

    LiveData<List<PartnerDTO>> getPartnerListLiveData();
    LiveData<List<InboundAccount>> getBankListLiveData();
    /**
     * This takes the search box's text changes as an RxJava Observable and returns LiveData of
     * Boolean, so the validity check is wired up once per text stream.
     */
    LiveData<Boolean> getValidSearchTxnLiveData(Observable<CharSequence> searchTextObservable);


    void onPaymentPartnerSelected(PartnerDTO partnerDTO);

    void fetchPartnerList();

    void fetchBankList();

    void fetchRemitDetail();
    void prepareToShowDetail();

    LiveData<InboundRemitDetailDTO> getInboundRemitDetailLiveData();
    LiveData<ReceiverDetailDTO> getRecieverDetailLiveData();
    /**
     * This gives the current receiver detail directly, unlike getRecieverDetailLiveData, which
     * only hands a value to observers.
     */
    ReceiverDetailDTO getRecieverDetail();

    /**
     * There are two cleanup methods, one for the transaction-detail screen and one for the search
     * screen, so each screen's state can be released on its own.
     */
    void cleanResourcesForTxnDetail();
    void cleanResourcesForSearchTxn();


    void deleteInboundAccount(InboundAccount inboundAccount);

    void redeemTransaction(InboundAccount inboundAccount);


    interface InboundViewContract extends BaseContractInterface {
        void showTxnSearchScreen();

        void showRemitDetailScreen();

        /**
         * The receipt arrives as an HTML string, which the view is expected to render.
         */
        void showReceipt(String messageHtml);

        void showPDFViewerScreen(WebRequestModel webRequestModel);

    }
}
