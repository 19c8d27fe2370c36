/*
 * Declares the data access used at app start. The nested gateway reads the stored session, calls
 * the exchange-rate calculation and payment-service endpoints as RxJava Observables, and supplies
 * seed values per country either as an Observable or as a plain list.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentServiceSeedValueModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SplashScreenInteractorInterface extends BaseInteractorInterface {

    /**
     * Session lookup, the landing page's rate preview calls and the seed amounts per country.
     */
    interface SplashScreenGatewayInterface extends PrivilegedGatewayInterface {

        /**
         * Returns its result directly, unlike the network calls below, which emit later.
         */
        String checkSession();

        /**
         * Emits one calculation result for the token, sender country, currency pair, from and to
         * amounts, service, participation code and receiver.
         */
        Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String token, String senderCountryCode, String sourceCurrency, String targetCurrency, String amountFrom, String amountTo,
                                                                               String service_code, String participationCode, String recieverCountryName, String recieverCountryCode);

        Observable<PaymentServiceApiResponse> getPaymentServiceInfoFromServer(String token);

        Observable<List<CountryPaymentServiceSeedValueModel>> getAllSeedVAlues();

        /**
         * Synchronous counterpart of getAllSeedVAlues: the list is returned directly instead of
         * being emitted through an Observable.
         */
        List<CountryPaymentServiceSeedValueModel> getAllSeedVAluesV2();
    }
}
