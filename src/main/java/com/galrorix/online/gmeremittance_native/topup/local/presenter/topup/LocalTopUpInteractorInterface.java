/*
 * Declares the data source for the local top-up screen: a gateway that fetches related data for a
 * phone number, currency and the fixedOrReg value, and that submits a top-up transaction, both as
 * raw response streams.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.topup;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpTxnRequestBodyDTO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface LocalTopUpInteractorInterface extends BaseInteractorInterface {

    interface LocalTopupGateway extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getLocalTopUpRelatedData(String phoneNumberPrefix,
                                                          String phoneNumberLocal,
                                                          String selectedCurrencyCodeStr,
                                                          String fixedOrReg);

        /**
         * Unlike the data lookup, this call takes the auth value explicitly, together with the
         * whole request body.
         */
        Observable<ResponseBody> performLocalTopupTxn(String auth,
                                                      LocalTopUpTxnRequestBodyDTO requestBodyDTO);
    }
}
