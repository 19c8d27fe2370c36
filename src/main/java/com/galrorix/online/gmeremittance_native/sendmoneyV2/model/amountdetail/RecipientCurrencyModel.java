package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail;

/**
 * One currency the recipient can be paid in, with the recipient's country code and name, as the
 * amount detail page lists them.
 */
public class RecipientCurrencyModel {

    private final String currencyCode;
    private final String countryCode;
    private final String countryName;

    public RecipientCurrencyModel(String currencyCode, String countryCode, String countryName) {
        this.currencyCode = currencyCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
