/*
 * Declares the receipt request the presenter sends, returning the raw response body as an
 * observable, alongside the privileged gateway's shared calls.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface InboundRemitReceiptGatewayInterface extends PrivilegedGatewayInterface {

    Observable<ResponseBody> getReceiptData(String auth,String mobileNo,String txnId);

}
