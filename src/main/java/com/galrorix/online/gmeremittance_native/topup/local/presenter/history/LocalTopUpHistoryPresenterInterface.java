/*
 * Defines the contract between the local top-up history presenter and its screen. The presenter
 * loads history for a date range and filters it by a query, while the view shows a list and
 * toggles a no-history message.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.history;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.topup.local.model.history.LocalTopUpHistoryDTO;

import java.util.List;

public interface LocalTopUpHistoryPresenterInterface extends BasePresenterInterface {

    /**
     * The listener is signalled when the request ends, whether it succeeded or failed.
     */
    void getHistoryByDate(RefreshFinishedListener listener,
                          String fromDate,
                          String toDate);

    void searchHistory(String queryText);

    interface LocalTopUpHistoryContractInterface extends BaseContractInterface {
        void showHistory(List<LocalTopUpHistoryDTO> topUpHistory);

        /**
         * Passing true shows the no-history state. The presenter passes false whenever it shows a
         * list that has results.
         */
        void showNoHistoryFound(boolean isNoHistoryFound);

    }
}
