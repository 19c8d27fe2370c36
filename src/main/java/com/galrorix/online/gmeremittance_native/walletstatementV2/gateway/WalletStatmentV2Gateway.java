/*
 * Builds the request for a date-bounded wallet statement and hands it to the shared HTTP client,
 * returning the response as an Observable for the presenter to schedule and subscribe to. The two
 * dates travel in a JSON body, while the auth value and user id are passed to the client as
 * separate arguments.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2APIResponse;
import com.galrorix.online.gmeremittance_native.walletstatementV2.presenter.WalletStatementV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class WalletStatmentV2Gateway extends PrivilegedGateway implements
        WalletStatementV2InteractorInterface.WalletStatementV2GatewayInterface {
    private String mockedString = "{\n" +
            "  \"ErrorCode\": \"0\",\n" +
            "  \"Msg\": \"1 wallet txn\",\n" +
            "  \"Id\": null,\n" +
            "  \"Extra\": \"\",\n" +
            "  \"Extra2\": \"\",\n" +
            "  \"Data\": [\n" +
            "    {\n" +
            "      \"TransactionDate\": \"1900.01.01\",\n" +
            "      \"Particular\": \"Balance Brought Forward\",\n" +
            "      \"WalletIn\": \"₩0\",\n" +
            "      \"WalletOut\": \"₩100,000,000\",\n" +
            "      \"ClosingAmount\": \"-₩85,000\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"TransactionDate\": \"1900.01.01\",\n" +
            "      \"Particular\": \"Balance Brought Backward\",\n" +
            "      \"WalletIn\": \"₩200,000,000\",\n" +
            "      \"WalletOut\": \"₩0\",\n" +
            "      \"ClosingAmount\": \"-₩100,000\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    @Override
    public Observable<WalletStatementV2APIResponse> getWalletStatements(String auth, String userID, String fromDate,
                                                                        String toDate) {

        // The dates are added exactly as given. The presenter turns null into an empty string
        // first, so an unbounded request sends empty FromDate and ToDate values rather than
        // leaving the keys out.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", fromDate);
        jsonObject.addProperty("ToDate", toDate);
        // Nothing is subscribed in this method; the start delay, threading and disposal are all
        // set up by the caller on the returned Observable.
        return HttpClient.getInstance().getWalletStatementsV2(auth, userID, jsonObject);
    }

}
