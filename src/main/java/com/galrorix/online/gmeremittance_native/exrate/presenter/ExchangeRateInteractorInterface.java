/*
 * Nests, under the exchange-rate interactor contract, the gateway that the interactor calls for
 * its data. The calculation and service-list calls return RxJava Observables and take an access
 * token. The seed values and the preferred country code are returned directly.
 */
package com.galrorix.online.gmeremittance_native.exrate.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentServiceSeedValueModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ExchangeRateInteractorInterface extends BaseInteractorInterface {

    /**
     * Gateway contract for the exchange-rate screen: the calculation and service-list requests,
     * the fixed seed amounts per country, and the stored preferred country code.
     */
    interface ExchangeRateGatewayInterface extends PrivilegedGatewayInterface {

        /**
         * Every argument, amounts included, is passed as a String; the Observable emits the
         * server's ExchangeCalculationApiResponse, whose ErrorCode holds the outcome.
         */
        Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String accessToken,
                                                                               String sCountry,
                                                                               String sCurrency,
                                                                               String pCurrency,
                                                                               String cAmount,
                                                                               String pAmount,
                                                                               String serviceType,
                                                                               String calcBy,
                                                                               String pCountryName,
                                                                               String pCountryCode);

        /**
         * Fetches the per-country payout services with the given token; the result comes through
         * the returned Observable, not as a return value.
         */
        Observable<PaymentServiceApiResponse> getPaymentServiceInfoFromServer(String token);

        /**
         * Returns its list directly and needs no token, unlike the two network calls above.
         */
        List<CountryPaymentServiceSeedValueModel> getAllSeedVAluesV2();

        /**
         * Returns the stored preferred country code directly, without a network call.
         */
        String getPreferredCountryCode();
    }
}
