/*
 * Holds the fields of an exchange-rate calculation request as strings, with one Gson-mapped field
 * per JSON key, plain getters and setters, and no logic. Every value, amounts and rates included,
 * goes out as a JSON string exactly as set, so formatting and validation belong to the caller.
 * Each @SerializedName sets the serialized key, not the field or accessor name, so renaming a
 * getter such as getPAgent changes nothing on the wire while editing an annotation value does.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExRateAPIRequestBody {


    @SerializedName("sCountry")
    @Expose
    private  String sCountry;

    @SerializedName("sCurrency")
    @Expose

    private  String sCurrency;

    @SerializedName("pCurrency")
    @Expose
    private  String pCurrency;

    /**
     * Going by how SendMoneyV2Gateway fills them from AmountSending and AmountReciepent, cAmount
     * is the sending-side amount and pAmount the receiving-side one.
     */
    @SerializedName("cAmount")
    @Expose
    private  String cAmount;

    @SerializedName("pAmount")
    @Expose
    private String pAmount;


    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    @SerializedName("calcBy")
    @Expose
    private String calcBy;



    /**
     * SendMoneyV2Gateway never sets this, so it stays null there, and whether a null key is
     * written at all depends on the Gson serializeNulls setting.
     */
    @SerializedName("processId")
    @Expose
    private String processId;


    @SerializedName("tpExRate")
    @Expose
    private  String tpExRate;


    /**
     * The key and accessors share the spelling tpPCurrnecy, and like tpExRate this field is left
     * null by the gateway's forex call.
     */
    @SerializedName("tpPCurrnecy")
    @Expose
    private  String tpPCurrnecy;



    @SerializedName("paymentType")
    @Expose
    private String paymentType;


    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("pCountry")
    @Expose
    private String pCountry;

    @SerializedName("pCountryName")
    @Expose
    private String pCountryName;

    @SerializedName("pAgent")
    @Expose
    private String pAgent;

    /**
     * schemeId also goes unset in the forex call, and SendMoneyAPIRequestBody has a counterpart
     * under the same key.
     */
    @SerializedName("schemeId")
    @Expose
    private String schemeId;

    @SerializedName("payoutPartner")
    @Expose
    private String payoutPartner;


    public String getPAgent() {
        return pAgent;
    }

    public void setPAgent(String pAgent) {
        this.pAgent = pAgent;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

    public String getPCountry() {
        return pCountry;
    }

    public void setPCountry(String pCountry) {
        this.pCountry = pCountry;
    }

    public String getPCountryName() {
        return pCountryName;
    }

    public void setPCountryName(String pCountryName) {
        this.pCountryName = pCountryName;
    }

    public String getSCurrency() {
        return sCurrency;
    }

    public void setSCurrency(String sCurrency) {
        this.sCurrency = sCurrency;
    }

    public String getPCurrency() {
        return pCurrency;
    }

    public void setPCurrency(String pCurrency) {
        this.pCurrency = pCurrency;
    }

    public String getCAmount() {
        return cAmount;
    }

    public void setCAmount(String cAmount) {
        this.cAmount = cAmount;
    }

    public String getPAmount() {
        return pAmount;
    }

    public void setPAmount(String pAmount) {
        this.pAmount = pAmount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCalcBy() {
        return calcBy;
    }

    public void setCalcBy(String calcBy) {
        this.calcBy = calcBy;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getTpExRate() {
        return tpExRate;
    }

    public void setTpExRate(String tpExRate) {
        this.tpExRate = tpExRate;
    }

    public String getTpPCurrnecy() {
        return tpPCurrnecy;
    }

    public void setTpPCurrnecy(String tpPCurrnecy) {
        this.tpPCurrnecy = tpPCurrnecy;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }
}
