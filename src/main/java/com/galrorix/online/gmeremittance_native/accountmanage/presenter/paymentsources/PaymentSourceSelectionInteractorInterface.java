/*
 * Declares a gateway that returns raw OkHttp response bodies as RxJava observables. Callers must
 * parse each body themselves, because the gateway exposes no model types.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.presenter.paymentsources;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface PaymentSourceSelectionInteractorInterface extends BaseInteractorInterface {

    interface PaymentSourceSelectionGatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getAvailablePaymentSource(String customerId, String currId);

        /**
         * All four inputs, including the amount, are passed as strings, so any numeric formatting
         * happens before this call.
         */
        Observable<ResponseBody> checkPaymentAccountBalance(String customerId, String billerId, String collectionTypeId, String amount);
    }
}
