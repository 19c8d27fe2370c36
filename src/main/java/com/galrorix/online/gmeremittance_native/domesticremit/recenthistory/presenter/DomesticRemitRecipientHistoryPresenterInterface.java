/*
 * Defines the presenter's operations and the view contract it calls back: fetch history for an
 * optional date range, filter loaded results by name, and show or hide an empty state.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;

import java.util.List;

public interface DomesticRemitRecipientHistoryPresenterInterface extends BasePresenterInterface {

    /**
     * Points the callbacks at a recreated view, as the presenter outlives the activity.
     */
    void setView(DomesticRemitRecipientHistoryContractInterface view);

    /**
     * Null dates are accepted and sent as empty strings.
     */
    void getTransactionHistory(String startDate, String endDate, String senderType);

    void searchForTransaction(String name);

    interface DomesticRemitRecipientHistoryContractInterface extends BaseContractInterface {

        void updateSearchData(List<DomesticReciepientHistoryDetailDTO> transactionList);

        /**
         * True swaps the list for the empty-state view; false swaps back.
         */
        void showNoTransactionView(boolean showNoTxnFoundView);

    }

}
