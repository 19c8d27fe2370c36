/*
 * Fetches three kinds of transaction history: international outbound, international inbound and
 * domestic. Each method packs the start and end dates into a Gson JsonObject under the keys
 * "FromDate" and "ToDate". It passes that body, with the token and customer id, to the shared
 * HttpClient instance. The Observable the client returns is handed back unchanged. Nothing here
 * subscribes, schedules threads or validates the dates; that is left to whoever subscribes to the
 * result.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter.TransactionHistoryV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class TransactionHistoryV2Gateway extends PrivilegedGateway implements TransactionHistoryV2InteractorInterface.TransactionHistoryV2GatewayInterface {
    @Override
    public Observable<InternationalOutboundTransactionHistoryAPIResponse> getInternationalOutboundTransactionHistory(
            String token, String customerId, String startDate, String endDate) {
        // The body carries only the date range, while token and customerId go to the client as
        // separate arguments. Gson's addProperty turns a null date into a JSON null rather than
        // dropping the key.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", startDate);
        jsonObject.addProperty("ToDate", endDate);
        // The Observable is returned as is, so subscription and thread choice belong to the
        // caller.
        return HttpClient.getInstance().getInternationalOutboundTransactionHistoryV2(token,customerId,jsonObject);
    }

    @Override
    public Observable<InternationalInboundTransactionHistoryAPIResponse> getInternationalInboundTransactionHistory(
            String token, String customerId, String startDate, String endDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", startDate);
        jsonObject.addProperty("ToDate", endDate);
        // This targets the client's inbound V2 call and yields inbound response objects, although
        // the request body is built the same way as for outbound.
        return HttpClient.getInstance().getInternationalInboundTransactionHistoryV2(token,customerId,jsonObject);
    }

    @Override
    public Observable<DomesticTransactionHistoryAPIResponse> getDomesticTransactionHistory(String token,
                                                                                           String customerId,
                                                                                           String startDate,
                                                                                           String endDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", startDate);
        jsonObject.addProperty("ToDate", endDate);
        // Unlike the two international calls, this one goes to the client method without the V2
        // suffix.
        return HttpClient.getInstance().getDomesticTransactionHistory(token, customerId, jsonObject);
    }
}
