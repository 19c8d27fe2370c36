/*
 * Declares how the three kinds of transaction history are fetched as RxJava Observables. Each call
 * takes an auth value, a user identifier, and a from/to date pair as strings. The presenter in
 * this package implements the outer interface and calls the nested gateway, filling in the auth
 * and identifier from the gateway's own inherited getters.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryAPIResponse;

import io.reactivex.Observable;

/**
 * Adds no members of its own. It exists to hold the nested gateway type that the presenter's
 * constructor receives.
 */
public interface TransactionHistoryV2InteractorInterface extends BaseInteractorInterface {

    /**
     * The inbound query takes a user ID number where the other two take a sender ID; the presenter
     * supplies getUserIDNumber() for inbound and getUserID() for the others. Each response carries
     * an error code and a message, which the presenter checks before it uses the item list.
     */
    interface TransactionHistoryV2GatewayInterface extends PrivilegedGatewayInterface{


        /*
        Get Domestic Transaction History
         */

        Observable<DomesticTransactionHistoryAPIResponse> getDomesticTransactionHistory(String auth,
                                                                                        String senderID,
                                                                                        String fromDate,
                                                                                        String toDate);


        /*
        Get International Outbound Transaction History
         */
        Observable<InternationalOutboundTransactionHistoryAPIResponse> getInternationalOutboundTransactionHistory(
                 String auth,
                String senderID,
                String fromDate,
                String toDate);

        /*
        Get International Inbound Transaction History
         */
        Observable<InternationalInboundTransactionHistoryAPIResponse> getInternationalInboundTransactionHistory(
                 String auth,
                String userIDNumber,
                String fromDate,
                String toDate);



    }

}
