/*
 * Supplies receipt data to the presenter by passing the request straight to the shared HTTP
 * client.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.inboundreceipt.presenter.InboundRemitReceiptGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class InboundRemitReceiptGateway extends PrivilegedGateway
        implements InboundRemitReceiptGatewayInterface {
  /**
   * Arguments go unchanged to HttpClient's singleton, and the observable emits the raw response
   * body, so parsing and error handling fall to the subscriber.
   */
  @Override
  public Observable<ResponseBody> getReceiptData(String txnId, String contorlNumber, String jwt) {
    return HttpClient.getInstance().getInboundTxnDetail(txnId,contorlNumber,jwt);
  }
}
