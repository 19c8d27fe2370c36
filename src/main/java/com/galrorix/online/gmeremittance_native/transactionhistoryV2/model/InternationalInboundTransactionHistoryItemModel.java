/*
 * Holds one inbound international transaction row, read from JSON by Gson. Fields are matched to
 * keys by exact name, and most keys are camelCase. IsAccountReg and MobileNo are capitalised, so a
 * casing change on either side breaks only those two. Amounts, fees and dates stay as raw strings.
 * sentAmount and sendingCurrency have getters but no setters, so they can only be filled by
 * deserialization, which writes fields directly.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternationalInboundTransactionHistoryItemModel {
    @SerializedName("receivingCountryName")
    @Expose
    private String receivingCountryName;

    @SerializedName("receivingCountryCode")
    @Expose
    private String receivingCountryCode;

    @SerializedName("sendingCountryName")
    @Expose
    private String sendingCountryName;

    @SerializedName("sendingCountryCode")
    @Expose
    private String sendingCountryCode;

    /**
     * There is no setter for this field, so outside Gson it keeps whatever the JSON held, or null.
     */
    @SerializedName("sentAmount")
    @Expose
    private String sentAmount;

    @SerializedName("receivedAmount")
    @Expose
    private String receivedAmount;

    /**
     * Also read-only from outside: it is set only when Gson fills the field.
     */
    @SerializedName("sendingCurrency")
    @Expose
    private String sendingCurrency;

    @SerializedName("controlNo")
    @Expose
    private String controlNo;

    @SerializedName("bank")
    @Expose
    private String bank;

    @SerializedName("bankCode")
    @Expose
    private String bankCode;

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    /**
     * A primitive boolean, so a missing or null "IsAccountReg" key leaves it false rather than
     * null. Only this key and "MobileNo" are capitalised in this model.
     */
    @SerializedName("IsAccountReg")
    @Expose
    private boolean isAccountReg;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    /**
     * The fee is a String like the amounts. Adding it to an amount needs both to be parsed first.
     */
    @SerializedName("serviceFee")
    @Expose
    private String serviceFee;

    @SerializedName("tranDate")
    @Expose
    private String tranDate;

    @SerializedName("senderName")
    @Expose
    private String senderName;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The accessor order does not follow the field order. Deserialization goes by the annotations,
     * not by method names.
     */
    public String getSentAmount() {
        return sentAmount;
    }

    public String getSendingCurrency() {
        return sendingCurrency;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSendingCountryCode() {
        return sendingCountryCode;
    }

    public void setSendingCountryCode(String sendingCountryCode) {
        this.sendingCountryCode = sendingCountryCode;
    }

    public String getSendingCountryName() {
        return sendingCountryName;
    }

    public void setSendingCountryName(String sendingCountryName) {
        this.sendingCountryName = sendingCountryName;
    }

    public String getReceivingCountryCode() {
        return receivingCountryCode;
    }

    public void setReceivingCountryCode(String receivingCountryCode) {
        this.receivingCountryCode = receivingCountryCode;
    }

    public String getReceivingCountryName() {
        return receivingCountryName;
    }

    public void setReceivingCountryName(String receivingCountryName) {
        this.receivingCountryName = receivingCountryName;
    }

    public String getControlNo() {
        return controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * The getter is named isAccountReg and the setter setAccountReg. This is the usual bean naming
     * for a boolean, so bean tools see a property called accountReg.
     */
    public boolean isAccountReg() {
        return isAccountReg;
    }

    public void setAccountReg(boolean accountReg) {
        isAccountReg = accountReg;
    }
}
