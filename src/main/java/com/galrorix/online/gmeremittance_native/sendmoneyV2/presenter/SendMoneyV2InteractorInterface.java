/*
 * Declares the network side of the send money flow as RxJava Observables. It covers a forex quote
 * for the chosen amounts and countries, the payout modes for a receiving country and receiver, a
 * branch search within one bank, and the transaction itself. Every call takes the session id as
 * its first argument, and each Observable emits the parsed response model. The shown response
 * models carry an error code that tells success from failure.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;

import io.reactivex.Observable;

/**
 * Serves only as a holder for the gateway contract and adds no methods of its own to
 * BaseInteractorInterface.
 */
public interface SendMoneyV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Gateway contract for the send-money flow: the quote, the payout agents and branches, and
     * the transaction itself.
     */
    interface SendMoneyV2GatewayInterface extends PrivilegedGatewayInterface {

        /**
         * Every value, amounts included, is passed as a String, so number formatting stays with
         * the caller.
         */
        Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String sessionID,
                                                                               String SCountry,
                                                                               String SCurrency,
                                                                               String PCurrency,
                                                                               String AmountSending,
                                                                               String AmountReciepent,
                                                                               String TransType,
                                                                               String CalcBy,
                                                                               String PCountryName,
                                                                               String PCcountry,
                                                                               String PAgent,
                                                                               String payoutPartner,
                                                                               String userId,
                                                                               String paymentMode);

        /**
         * Emits the branch list of bankId in countryCode for the given searchKeyword.
         */
        Observable<BranchListApiResponse> getBranchListFromNetwork(String sessionId, String countryCode, String bankId, String searchKeyword);

        /**
         * Submits the whole transaction as one request body, with the session id passed separately
         * from the body.
         */
        Observable<SendMoneyTransactionResponseBody> performSendMoneyTransaction(String sessionId, SendMoneyAPIRequestBody body);

        /**
         * Emits a PayoutModeApiResponse holding the payout modes of PCountry for receiverId.
         */
        Observable<PayoutModeApiResponse> getAgentInfoListFromNetwork(String sessionId, String PCountry, String receiverId);
    }
}
