/*
 * Gson-mapped model of one inbound remittance's details, with each JSON key bound to a field
 * through @SerializedName. Every value, including amounts, rate and date, is held as a String
 * exactly as received, and the class only stores and returns it. The transaction number field can
 * be reached through two getter/setter pairs that share one field.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboundRemitDetailDTO {

    /**
     * Gson matches these serialized names exactly, so a key that differs only in letter case from
     * the server's leaves the field null.
     */
    @SerializedName("ProcessId")
    @Expose
    private String processId;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("ReceiverName")
    @Expose
    private String receiverName;
    /**
     * Sending amount, payout rate and payout amount stay as unparsed text, so code doing
     * arithmetic must convert them first and handle null, empty or non-numeric values itself.
     */
    @SerializedName("SendingAmount")
    @Expose
    private String sendingAmount;
    @SerializedName("SendingCurrency")
    @Expose
    private String sendingCurrency;
    @SerializedName("PayoutRate")
    @Expose
    private String payoutRate;
    @SerializedName("PayoutAmount")
    @Expose
    private String payoutAmount;
    @SerializedName("TxnDate")
    @Expose
    private String txnDate;
    /**
     * The field name starts with a lowercase t, but the JSON key is "TXNNumber". Only the
     * annotation decides how it is read and written.
     */
    @SerializedName("TXNNumber")
    @Expose
    private String tXNNumber;
    @SerializedName("SendingCountry")
    @Expose
    private String sendingCountry;
    @SerializedName("SendingPartner")
    @Expose
    private String sendingPartner;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SendingCountryCode")
    @Expose
    private String sendingCountryCode;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSendingAmount() {
        return sendingAmount;
    }

    public void setSendingAmount(String sendingAmount) {
        this.sendingAmount = sendingAmount;
    }

    public String getSendingCurrency() {
        return sendingCurrency;
    }

    public void setSendingCurrency(String sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
    }

    public String getPayoutRate() {
        return payoutRate;
    }

    public void setPayoutRate(String payoutRate) {
        this.payoutRate = payoutRate;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    /**
     * getTXNNumber here and gettXNNumber further down return the same field, so a value set
     * through either setter is seen by both getters.
     */
    public String getTXNNumber() {
        return tXNNumber;
    }

    public void setTXNNumber(String tXNNumber) {
        this.tXNNumber = tXNNumber;
    }

    public String getSendingCountry() {
        return sendingCountry;
    }

    public void setSendingCountry(String sendingCountry) {
        this.sendingCountry = sendingCountry;
    }

    public String getSendingPartner() {
        return sendingPartner;
    }

    public void setSendingPartner(String sendingPartner) {
        this.sendingPartner = sendingPartner;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * This accessor pair is the second route to tXNNumber. Changing or removing it affects any
     * caller that still uses this spelling.
     */
    public String gettXNNumber() {
        return tXNNumber;
    }

    public void settXNNumber(String tXNNumber) {
        this.tXNNumber = tXNNumber;
    }

    public String getSendingCountryCode() {
        return sendingCountryCode;
    }

    public void setSendingCountryCode(String sendingCountryCode) {
        this.sendingCountryCode = sendingCountryCode;
    }
}
