/*
 * Turns the send-money screen's inputs into network requests through the shared HttpClient
 * instance, and keeps no state of its own. The forex calculation is the only method that reshapes
 * data: it copies its loose string arguments into an ExRateAPIRequestBody, renaming several on the
 * way, and sends that with the session id kept outside the body. Branch search, payout-mode lookup
 * and the final transaction forward their arguments, or a prebuilt SendMoneyAPIRequestBody,
 * unchanged and return the client's Observable.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2InteractorInterface;

import io.reactivex.Observable;

public class SendMoneyV2Gateway  extends PrivilegedGateway  implements SendMoneyV2InteractorInterface.SendMoneyV2GatewayInterface{



    @Override
    public Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String sessionID,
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
                                                                                  String paymentMode) {

        // A fresh body is built for each call, and processId, tpExRate, tpPCurrnecy and schemeId
        // are never set here, so they stay null in the request.
        ExRateAPIRequestBody body=new ExRateAPIRequestBody();

        body.setSCountry(SCountry);
        body.setSCurrency(SCurrency);
        body.setPCurrency(PCurrency);
        body.setCalcBy(CalcBy);
        // Parameter names differ from the body's: AmountSending fills cAmount and AmountReciepent
        // fills pAmount. A call with AmountSending "1000" and AmountReciepent "" sends both as
        // given, cAmount "1000" and an empty pAmount, and no arithmetic happens here.
        body.setCAmount(AmountSending);
        body.setPAmount(AmountReciepent);
        // TransType is sent under the serviceType key, and paymentMode, the last parameter, under
        // paymentType.
        body.setServiceType(TransType);
        // PCcountry, not PCountryName, fills pCountry, and the name goes to its own pCountryName
        // field, so swapping these two arguments at a call site would not be caught.
        body.setPCountry(PCcountry);
        body.setPCountryName(PCountryName);
        body.setPAgent(PAgent);
        body.setPaymentType(paymentMode);
        body.setPayoutPartner(payoutPartner);
        body.setUserId(userId);


        // sessionID travels as a separate argument and never enters the serialized body.
        return HttpClient.getInstance().
                calculateForSendMoneyExchangeRateV2(sessionID,body);
    }

    @Override
    public Observable<BranchListApiResponse> getBranchListFromNetwork(String sessionId, String countryCode, String bankId, String searchKeyword) {

        return HttpClient.getInstance().
                getBranchListV2(sessionId,countryCode,bankId,searchKeyword);
    }

    /**
     * The caller must fill the body completely; nothing is added or checked before it is handed to
     * the client.
     */
    @Override
    public Observable<SendMoneyTransactionResponseBody> performSendMoneyTransaction(String sessionId, SendMoneyAPIRequestBody body) {
        return HttpClient.getInstance().performSendMoneyTransactionV2(sessionId,body);

    }

    /**
     * receiverId is passed here as given, as the receiver query of the payout mode request.
     */
    @Override
    public Observable<PayoutModeApiResponse> getAgentInfoListFromNetwork(String sessionId, String PCountry, String receiverId) {
        return HttpClient.getInstance().
                getPayoutModeForSendMoneyV2(sessionId,
                        PCountry,receiverId);
    }

}
