/*
 * Defines what the view layer may ask of the transaction history presenter: three request methods
 * that start fetches, and three getters that return Observables delivering the resulting lists.
 * The request methods return nothing, so results reach the caller through the getters.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;

import io.reactivex.Observable;

import java.util.List;

public interface TransactionHistoryV2PresenterInterface extends BasePresenterInterface {


    /*
               Get International  Transaction History
                */

    void getInternationalTransactionHistory(String fromDate, String toDate);

    /*
           Get Domestic Transaction History
            */
    void getDomesticTransactionHistory(String fromDate,String toDate);


    //all fetched api to be queried


    void getAllTransactionRelatedData();


    /**
     * The presenter feeds each stream after a successful request and, for some failures, sends an
     * error on it. In TransactionHistoryV2Presenter the latest list is replayed to each new
     * subscriber.
     */
    Observable<List<InternationalOutboundTransactionHistoryItemModel>> subscribeToInternationalOutboundTransactionHistoryFetchinEvent();
    Observable<List<InternationalInboundTransactionHistoryItemModel>> subscribeToInternationalInboundTransactionHistoryFetchinEvent();
    Observable<List<DomesticTransactionHistoryItemModel>> subscribeToDomesticTransactionHistoryFetchinEvent();



    /**
     * Declares no members. Every view method the presenter calls, such as getContext, showProgress
     * and logout, is inherited.
     */
    interface TransactionHistoryV2ContractInterface extends BaseContractInterface {

    }

}
