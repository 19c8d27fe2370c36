/*
 * Gives the exchange-rate presenter its data. It builds the forex calculation request, fetches
 * payment services for the app's region and returns a fixed table of seed amounts per country and
 * currency. It also reads the user's preferred country code from storage. Both network calls go
 * through the HttpClient singleton and return Observables without subscribing, so the caller
 * decides when a request runs and on which thread.
 */
package com.galrorix.online.gmeremittance_native.exrate.gateway;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentServiceSeedValueModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.presenter.ExchangeRateInteractorInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateGateway extends PrivilegedGateway
        implements ExchangeRateInteractorInterface.ExchangeRateGatewayInterface {
    @Override
    public Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(
            String accessToken,
            String sCountry,
            String sCurrency,
            String pCurrency,
            String cAmount,
            String pAmount,
            String serviceType,
            String calcBy,
            String pCountryName,
            String pCountryCode) {

        // pCountry carries the country code and pCountryName carries the name.
        JsonObject jsonObject = new JsonObject();
        // Every value is sent as a JSON string, amounts included, under the key names the
        // calculation endpoint reads.
        jsonObject.addProperty("sCountry", sCountry);
        jsonObject.addProperty("sCurrency", sCurrency);
        jsonObject.addProperty("pCurrency", pCurrency);
        // calcBy is passed along unchanged next to both cAmount and pAmount; the gateway does not
        // check which amount it refers to.
        jsonObject.addProperty("calcBy", calcBy);
        jsonObject.addProperty("cAmount", cAmount);
        jsonObject.addProperty("pAmount", pAmount);
        jsonObject.addProperty("serviceType", serviceType);
        jsonObject.addProperty("pCountry", pCountryCode);
        jsonObject.addProperty("pCountryName", pCountryName);

        // The access token goes as a separate argument and stays out of the JSON body.
        return HttpClient.getInstance()
                .calculateExchangeRateV2(accessToken, jsonObject);
    }

    @Override
    public Observable<PaymentServiceApiResponse> getPaymentServiceInfoFromServer(String token) {
        // The region code is lowercased before use, so an upper-case code such as "JP" is sent as
        // "jp".
        return HttpClient.getInstance()
                .getPaymentServiceV2(token, GmeApplication.getRegionCode().toLowerCase());
    }

    @Override
    public List<CountryPaymentServiceSeedValueModel> getAllSeedVAluesV2() {
        // A new list of 26 entries covering 23 countries is built on every call. Each entry holds
        // a country code, a default amount as a string and a currency code.
        List<CountryPaymentServiceSeedValueModel> valueModelList = new ArrayList<>();

        // AZ Azerbaijan 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("AZ", "1000", "USD"));
        // BD Bangladesh 100000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("BD", "100000", "BDT"));
        // BY Belarus 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("BY", "1000", "USD"));
        // KH Cambodia 500
        valueModelList.add(new CountryPaymentServiceSeedValueModel("KH", "500", "USD"));
        //GE Georgia 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("GE", "1000", "USD"));
        // IN India 100000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("IN", "100000", "INR"));
        //   KZ Kazakhstan 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("KZ", "1000", "USD"));
        // KG Kyrgyzstan 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("KG", "1000", "USD"));
        // MY Malasiya 10000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("MY", "10000", "MYR"));
        // MD Moldova 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("MD", "1000", "USD"));
        // MN Mangolia 1000 & 2000000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("MN", "1000", "USD"));
        // Mongolia has two entries, USD first and then the local currency, so a lookup by country
        // code alone matches two rows.
        valueModelList.add(new CountryPaymentServiceSeedValueModel("MN", "2000000", "MNT"));
        // MM Myanmar 1500000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("MM", "1500000", "MMK"));
        // NP Nepal 100000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("NP", "100000", "NPR"));
        // PK Pakistan 100000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("PK", "100000", "PKR"));
        // PH Philipins 500
        valueModelList.add(new CountryPaymentServiceSeedValueModel("PH", "500", "PHP"));
        //RU - Russian 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("RU", "1000", "USD"));
        //SG -Singapure 2000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("SG", "2000", "SGD"));
        //TJ -Tajikistan 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("TJ", "1000", "USD"));
        // TH -Thailand 30000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("TH", "30000", "THB"));
        // UZ - Uzbakistan 1000 & 1000000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("UZ", "1000", "USD"));
        // Uzbekistan also has a USD row followed by a local-currency row.
        valueModelList.add(new CountryPaymentServiceSeedValueModel("UZ", "1000000", "UZS"));
        // VN -Vietnam 1000000 & 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("VN", "1000000", "VND"));
        // For Vietnam the order is reversed, with the local currency first, so code that takes the
        // first match for a country gets VND here but USD for MN and UZ.
        valueModelList.add(new CountryPaymentServiceSeedValueModel("VN", "1000", "USD"));
        // UA -Ukraine 1000
        valueModelList.add(new CountryPaymentServiceSeedValueModel("UA", "1000", "USD"));
        // Nigeria 100
        valueModelList.add(new CountryPaymentServiceSeedValueModel("NG", "100", "USD"));

        // Callers get their own mutable copy, so changes to it do not affect later calls.
        return valueModelList;
    }

    @Override
    public String getPreferredCountryCode() {
        // Returns "en" when no preferred country code has been stored.
        return GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, "en");
    }
}
