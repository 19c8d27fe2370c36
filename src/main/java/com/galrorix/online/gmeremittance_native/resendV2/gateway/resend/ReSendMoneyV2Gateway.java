/*
 * Serves the resend-money flow's network calls by forwarding each request to the shared HttpClient
 * instance and returning its RxJava Observable unchanged. The work runs only once the caller
 * subscribes. Every method passes the auth token through as given, and only the resend-data lookup
 * builds its own JSON body.
 */
package com.galrorix.online.gmeremittance_native.resendV2.gateway.resend;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.resend.ReSendMoneyV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * This gateway is used to access network related operations to
 * initiate interaction with the network for performing resend money operations.
 */
public class ReSendMoneyV2Gateway extends PrivilegedGateway implements ReSendMoneyV2InteractorInterface.ReSendMoneyV2GatewayInterface {
    /**
     * Forwards the exchange-rate request body as given to the V2 send-money rate calculation; the
     * result arrives as an ExchangeCalculationApiResponse.
     */
    @Override
    public Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String authToken, ExRateAPIRequestBody exRateAPIRequestBody) {
        return HttpClient.getInstance().calculateForSendMoneyExchangeRateV2(authToken, exRateAPIRequestBody);
    }

    /**
     * Passes countryCode, bankId and searchKeyword through unchanged to the branch list request.
     */
    @Override
    public Observable<BranchListApiResponse> getBranchListFromNetwork(String authToken, String countryCode, String bankId, String searchKeyword) {
        return HttpClient.getInstance().getBranchListV2(authToken, countryCode, bankId, searchKeyword);
    }

    /**
     * Submits the caller-built send-money body unchanged to the V2 transaction call.
     */
    @Override
    public Observable<SendMoneyTransactionResponseBody> performSendMoneyTransaction(String authToken, SendMoneyAPIRequestBody sendMoneyAPIRequestBody) {
        return HttpClient.getInstance().performSendMoneyTransactionV2(authToken, sendMoneyAPIRequestBody);
    }

    @Override
    public Observable<ResponseBody> getResendRelatedData(String authToken, String tranId) {
        // Wraps the transaction id in a JSON object under the key "tranId", so an id of 123
        // becomes {"tranId":"123"}. The raw ResponseBody is returned and the caller does its own
        // parsing.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tranId", tranId);
        return HttpClient.getInstance().getResendRelatedData(authToken, jsonObject);
    }

    /**
     * This fetches payout modes for the given country and receiver, not agent data.
     */
    @Override
    public Observable<PayoutModeApiResponse> getAgentInfoListFromNetwork(String authToken, String country, String receiverId) {
        return HttpClient.getInstance().getPayoutModeForSendMoneyV2(authToken, country, receiverId);
    }
}
