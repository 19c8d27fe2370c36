/*
 * Declares the gateway call that fetches one domestic transfer receipt as a raw response body,
 * given an auth token and a transaction id.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DomesticRemitReceiptGatewayInterface extends PrivilegedGatewayInterface {
    Observable<ResponseBody> getReceiptData(String token, String trnsId);
}
