/*
 * Gson-mapped receiver profile holding name, receiving limit, cost rate, primary bank, account
 * number, mobile number and a detail URL, all as Strings. It can also be built directly, including
 * with a single filler value in every field. It offers a fallback read of the limit and a
 * multi-line summary in toString.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiverDetailDTO {
    @Expose
    @SerializedName("CustomerName")
    String customerName = null;
    @Expose
    @SerializedName("ReceivingLimit")
    String receivingLimit = null;
    @Expose
    @SerializedName("PCurrencyCostRate")
    String pCurrencyCostRate = null;
    @Expose
    @SerializedName("PrimaryBankName")
    String primaryBankName = null;
    /**
     * The JSON key is "ReceiverAccountNo", but the value is held and exposed as the primary bank
     * account number.
     */
    @Expose
    @SerializedName("ReceiverAccountNo")
    String primaryBankAccNo = null;
    @Expose
    @SerializedName("MobileNo")
    String mobileNo = null;
    @Expose
    @SerializedName("DetailInfoUrl")
    String detailInfoUrl = null;

    /**
     * This puts the same string in all seven fields. For example, setDefaultValues("-") gives "-"
     * from every getter, including getDetailInfoUrl, which is handy as a placeholder before real
     * data arrives.
     */
    public static ReceiverDetailDTO setDefaultValues(String value) {
        return new ReceiverDetailDTO(value, value, value, value, value, value, value);
    }

    /**
     * This is the only declared constructor, so callers outside deserialization must pass all
     * seven values in this order: name, limit, rate, bank, account, mobile, URL.
     */
    public ReceiverDetailDTO(String customerName, String receivingLimit, String pCurrencyCostRate,
                             String primaryBankName, String primaryBankAccNo, String mobileNo, String detailInfoUrl) {
        this.customerName = customerName;
        this.receivingLimit = receivingLimit;
        this.pCurrencyCostRate = pCurrencyCostRate;
        this.primaryBankName = primaryBankName;
        this.primaryBankAccNo = primaryBankAccNo;
        this.mobileNo = mobileNo;
        this.detailInfoUrl = detailInfoUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceivingLimit() {
        return receivingLimit;
    }

    public void setReceivingLimit(String receivingLimit) {
        this.receivingLimit = receivingLimit;
    }

    public String getpCurrencyCostRate() {
        return pCurrencyCostRate;
    }

    public void setpCurrencyCostRate(String pCurrencyCostRate) {
        this.pCurrencyCostRate = pCurrencyCostRate;
    }

    /**
     * This returns receivingLimit when Utils.isStringNotNullOrEmpty accepts it, and otherwise
     * returns the caller's defaultValue. Nothing is formatted beyond that choice.
     */
    public String getFormattedRecLimit(String defaultValue) {
        return Utils.isStringNotNullOrEmpty(receivingLimit)
                ? receivingLimit : defaultValue;
    }

    public String getPrimaryBankName() {
        return primaryBankName;
    }

    public void setPrimaryBankName(String primaryBankName) {
        this.primaryBankName = primaryBankName;
    }

    public String getPrimaryBankAccNo() {
        return primaryBankAccNo;
    }

    public void setPrimaryBankAccNo(String primaryBankAccNo) {
        this.primaryBankAccNo = primaryBankAccNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getDetailInfoUrl() {
        return detailInfoUrl;
    }

    public void setDetailInfoUrl(String detailInfoUrl) {
        this.detailInfoUrl = detailInfoUrl;
    }

    /**
     * This builds one line per field with a label, and pCurrencyCostRate is labelled "Exchange
     * Rate". The detail URL is left out. Null fields appear as the text "null" because of string
     * concatenation.
     */
    @Override
    public String toString() {
        return "Full Name : " + customerName +
                "\n" + "Receiving Limit : " + receivingLimit +
                "\n" + "Exchange Rate : " + pCurrencyCostRate +
                "\n" + "Primary Bank : " + primaryBankName +
                "\n" + "Primary Bank Acc No : " + primaryBankAccNo + "\n"
                + "Mobile Number: " + mobileNo;
    }

}
