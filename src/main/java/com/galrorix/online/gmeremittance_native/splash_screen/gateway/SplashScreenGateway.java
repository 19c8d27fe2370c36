package com.galrorix.online.gmeremittance_native.splash_screen.gateway;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentServiceSeedValueModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.splash_screen.presenter.SplashScreenInteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * This gateway class implements presenter interfaces.
 * One side is for feeding the application with seeding values and sessionInfo
 * On the other side it is implementing api calling functionalities
 * from the HttpClient Class
 */
public class SplashScreenGateway extends PrivilegedGateway implements SplashScreenInteractorInterface.SplashScreenGatewayInterface {

    /*
        Checking if the user is logged in or not
        from shared preferences
        by getting the logged in status

        null means user isn't logged in
    */
    @Override
    public String checkSession() {
        return GmeApplication.getStorage().getString("LOGGED_IN_STATUS",null);
    }

    /*
     *
     * Sending data for Exchange Calculation
     *
     * @param token : token assigned to the user
     * @param sourceCurrency: the currency the user wants to send
     * @param targetCurrency: the payout currency
     * @param amountFrom: the amount from sending currency user wants to send
     * @param amountTo: the amount from payout currency
     * @return an observable containing ExchangeCalculationApiResponse
     *
     * */

    @Override
    public Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation (String token, String senderCountryCode, String sourceCurrency,String targetCurrency,String amountFrom,String amountTo,
                                                                                   String service_code, String participationCode,String recieverCountryName,String recieverCountryCode){
        // Field mapping: sender code to sCountry, source currency to sCurrency, target currency to
        // pCurrency, participationCode to calcBy, amountFrom to cAmount, amountTo to pAmount,
        // service_code to serviceType, and receiver code and name to pCountry and pCountryName.
        // Amounts go out as the given strings. The token is not in the body and is passed to the
        // client separately.
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("sCountry",senderCountryCode);
        requestObject.addProperty("sCurrency",sourceCurrency);
        requestObject.addProperty("pCurrency",targetCurrency);
        requestObject.addProperty("calcBy",participationCode);
        requestObject.addProperty("cAmount",amountFrom);
        requestObject.addProperty("pAmount",amountTo);
        requestObject.addProperty("serviceType",service_code);
        requestObject.addProperty("pCountry",recieverCountryCode);
        requestObject.addProperty("pCountryName",recieverCountryName);

        return HttpClient.getInstance().calculateExchangeRateV2(token,requestObject);
    }


    @Override
    public Observable<PaymentServiceApiResponse> getPaymentServiceInfoFromServer(String token) {
        // The region code always comes from the application, not from the caller.
        return HttpClient.getInstance().getPaymentServiceV2(token, GmeApplication.getRegionCode());
    }

    @Override
    public Observable<List<CountryPaymentServiceSeedValueModel>> getAllSeedVAlues() {
        // The list is built when this method is called, not on subscribe. Every subscriber
        // receives that same list once, and then the stream completes.
        return Observable.just(getAllSeedVAluesV2());
    }



    /**
     * Building the fixed list of seed values per country and currency.
     */
    @Override
    public  List<CountryPaymentServiceSeedValueModel> getAllSeedVAluesV2() {
        // Each entry holds a country code, an amount as a string, and a currency code. The order
        // below is the order callers receive.
        List<CountryPaymentServiceSeedValueModel> seedvalues = new ArrayList<>();

        seedvalues.add(new CountryPaymentServiceSeedValueModel("AZ","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("BD","100000","BDT"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("BY","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("KH","500","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("GE","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("IN","100000","INR"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("KZ","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("KG","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("MY","10000","MYR"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("MD","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("MN","1000","USD"));
        // MN, LK and VN each appear twice with different currencies, so looking up by country
        // alone matches two entries.
        seedvalues.add(new CountryPaymentServiceSeedValueModel("MN","2000000","MNT"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("MM","1500000","MMK"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("NP","100000","NPR"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("PK","100000","PKR"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("PH","500","PHP"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("RU","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("SG","2000","SGD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("LK","100000","LKR"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("LK","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("TJ","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("TH","30000","THB"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("UZ","1000","USD"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("VN","50000000","VND"));
        seedvalues.add(new CountryPaymentServiceSeedValueModel("VN","2000","USD"));

        // A new list is built on every call, so changing one result does not affect later calls.
        return seedvalues;
    }

}
