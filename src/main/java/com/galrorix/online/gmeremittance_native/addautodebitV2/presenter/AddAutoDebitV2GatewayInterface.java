/*
 * Declares the three network calls the auto-debit view model needs. Each returns an Observable of
 * the raw response body, which callers must parse themselves.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface AddAutoDebitV2GatewayInterface extends PrivilegedGatewayInterface {

    Observable<ResponseBody> getAddAutoDebitRelatedData(String token, String serviceToken);
    Observable<ResponseBody> getAvailableBankList(String token);
    Observable<ResponseBody> verifyBankDetail(String accessToken, Map<String, String> headers, String customerId, String bankCode, String accountNum);
}
