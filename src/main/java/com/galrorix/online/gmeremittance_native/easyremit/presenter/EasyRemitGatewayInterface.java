/*
 * Declares the network calls behind the withdraw feature, each returning an RxJava Observable of
 * the raw OkHttp ResponseBody, so the caller parses the JSON itself. Nearly every call takes the
 * authorization value first, then device id and channel code, followed by request-specific fields
 * such as currency code, virtual account number or amount. The service selection presenter gets
 * that authorization value from getAuth on this interface. Only getWalletBalance is synchronous
 * and returns a String directly.
 */
package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface EasyRemitGatewayInterface extends PrivilegedGatewayInterface {

    Observable<ResponseBody> getServiceProviders(String authorization);

    Observable<ResponseBody> getWithdrawRelatedData(String authorization,
                                                    String deviceID,
                                                    String channelCode,
                                                    String currencyCode);

    /**
     * Every value, the amount included, travels as a String, so any formatting or parsing happens
     * before this call.
     */
    Observable<ResponseBody> requestForWithdraw(String authorization,
                                                String deviceID,
                                                String channelCode,
                                                String currencyCode,
                                                String serviceProviderCode,
                                                String amount);

    Observable<ResponseBody> getWithdrawDetail(String authorization,
                                               String deviceID,
                                               String channelCode,
                                               String virtualAccountNo);

    Observable<ResponseBody> checkStatus(String authorization,
                                         String deviceID,
                                         String channelCode,
                                         String currencyCode);

    Observable<ResponseBody> cancelWithdraw(String authorization,
                                            String deviceID,
                                            String channelCode,
                                            String virtualAccountNo,
                                            String currencyCode);

    /**
     * The date range is passed as two Strings whose format is set by the caller.
     */
    Observable<ResponseBody> withdrawHistory(String authorization,
                                             String deviceID,
                                             String channelCode,
                                             String currencyCode,
                                             String fromDate,
                                             String toDate);

    Observable<ResponseBody> resendOTP(String authorization,
                                       String deviceID,
                                       String channelCode,
                                       String currencyCode,
                                       String virtualAccountNo);

    /**
     * The service selection presenter appends a currency suffix to this value and treats null or
     * empty as no balance to show.
     */
    String getWalletBalance();
}
