/*
 * Gson model of one country entry: its identifiers, display name, currency and list of payout
 * modes, each with a getter and setter. Gson fills it from the lowercase keys in the annotations.
 * Any key missing from the response leaves its field null.
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A receiving country with one currency and the payout modes offered for it, as one entry of
 * PaymentServiceApiResponse. A country with two currencies comes as two entries.
 */
public class CountryPaymentService {

    @SerializedName("countryId")
    @Expose
    private String countryId;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Null rather than empty when the response has no serviceAvailable key.
     */
    @SerializedName("serviceAvailable")
    @Expose
    private List<PaymentMode> serviceAvailable;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<PaymentMode> getServiceAvailable() {
        return serviceAvailable;
    }

    public void setServiceAvailable(List<PaymentMode> serviceAvailable) {
        this.serviceAvailable = serviceAvailable;
    }
}
