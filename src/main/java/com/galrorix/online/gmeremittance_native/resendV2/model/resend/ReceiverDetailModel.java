/*
 * Holds the receiver fields of a resend response as Gson maps them from JSON, with one getter and
 * setter per field.
 */
package com.galrorix.online.gmeremittance_native.resendV2.model.resend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiverDetailModel {

    @SerializedName("rFullName")
    @Expose
    private String rFullName;
    @SerializedName("rAddress")
    @Expose
    private String rAddress;
    @SerializedName("rCountry")
    @Expose
    private String rCountry;
    @SerializedName("rCountryCode")
    @Expose
    private String rCountryCode;
    @SerializedName("deliveryMethod")
    @Expose
    private String deliveryMethod;
    @SerializedName("rMobile")
    @Expose
    private String rMobile;

    public String getRFullName() {
        return rFullName;
    }

    public void setRFullName(String rFullName) {
        this.rFullName = rFullName;
    }

    public String getRAddress() {
        return rAddress;
    }

    public void setRAddress(String rAddress) {
        this.rAddress = rAddress;
    }

    public String getRCountry() {
        return rCountry;
    }

    public void setRCountry(String rCountry) {
        this.rCountry = rCountry;
    }

    public String getRMobile() {
        return rMobile;
    }

    public void setRMobile(String rMobile) {
        this.rMobile = rMobile;
    }

    public String getRCountryCode() {
        return rCountryCode;
    }

    public void setRCountryCode(String rCountryCode) {
        this.rCountryCode = rCountryCode;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }
}
