package com.galrorix.online.gmeremittance_native.domesticremit.send.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnRequestBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Every call returns the raw okhttp ResponseBody rather than a parsed model, so each caller
 * decodes the payload and handles errors itself. Amounts are passed as strings, so no numeric
 * conversion happens here. Only doDomesticTransaction takes an explicit auth value.
 */
public interface DomesticRemitGatewayInterface extends PrivilegedGatewayInterface {

    /**
     * fetch KFTC related information
     * @param bankObjectKey objectkey for which information is requested
     * @param languageCode language code
     * @return Observable of the response body
     */
    Observable<ResponseBody> getDomesticRelatedData(String bankObjectKey, String languageCode);

    /**
     * check whether an account is registered in a bank
     * @param accountNumber recipient account no
     * @param bankObjectKey recipient bank code
     * @param fullName recipient name to be verified
     * @param languageCode language code
     * @return Observable of the response body
     */
    Observable<ResponseBody> verifyKFTCBank(String accountNumber, String bankObjectKey, String fullName, String languageCode);

    /**
     * check if the account holder has sufficent balance OR if limit is okay
     */
    Observable<ResponseBody> checkPaymentAccountBalance(String amount, String currency, String transactionType, String languageCode);

    /**
     * perform the domestic transaction described by the request body
     */
    Observable<ResponseBody> doDomesticTransaction(String auth, DomesticRemitTxnRequestBody domesticRemitTxnRequestBody);
}
