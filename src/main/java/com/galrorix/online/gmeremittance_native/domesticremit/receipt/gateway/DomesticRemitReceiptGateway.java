/*
 * Gets receipt data for a domestic remittance through the shared HttpClient and gives it to the
 * receipt presenter through DomesticRemitReceiptGatewayInterface. It extends PrivilegedGateway and
 * returns the response as a raw ResponseBody stream, so the caller does the JSON parsing, for
 * example into DomesticRemitTxnReceiptDTO.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter.DomesticRemitReceiptGatewayInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class DomesticRemitReceiptGateway extends PrivilegedGateway implements DomesticRemitReceiptGatewayInterface {
    String  mockedData = "{\n" +
            "\"collAmount\": \"15,000 KRW\",\n" +
            "\"discountValue\": null,\n" +
            "\"controlNo\": \"10711830\", \n" +
            "\"rCity\": null,\n" +
            "\"payoutCountry\": null,\n" +
            "\"serviceCharge\": \"1,500 KRW\", \n" +
            "\"discountType\": null,\n" +
            "\"rAddress\": null,\n" +
            "\"rContactNo\": \"01000000000\",\n" +
            "\"pAmount\": null,\n" +
            "\"payoutBankBranch\": null,\n" +
            "\"rCountryName\": null,\n" +
            "\"rMiddleName\": null,\n" +
            "\"trnDate\": null,\n" +
            "\"pAgentBank\": \"Shinhan Bank\", \n" +
            "\"rEmail\": null,\n" +
            "\"rFirstName\": \"홍길동\", \n" +
            "\"exRate\": null,\n" +
            "\"trnsDate\": \"2019-04-18\", \n" +
            "\"trnId\": \"10711830\", \n" +
            "\"rLastName\": null,\n" +
            "\"accountNo\": \"000000000000\", \n" +
            "\"payOutAmount\": \"15,000 KRW\", \n" +
            "\"payOutMode\": null,\n" +
            "\"couponName\": null,\n" +
            "\"discountPercent\": null,\n" +
            "\"relWithSender\": null,\n" +
            "\"rState\": null\n" +
            "}";

    /**
     * Passes txnId and controlNo straight to HttpClient in that order and returns its Observable
     * without subscribing, so the caller chooses threads and handles errors.
     */
    @Override
    public Observable<ResponseBody> getReceiptData(String txnId, String controlNo) {

        return HttpClient.getInstance().getDomesticReceipt(txnId , controlNo);
    }

}
