/*
 * Carries one domestic remittance order to the server: who sends it, the funding source, the
 * amount, the recipient's bank account and contact details, and how the sender authorised it.
 * Callers fill it through the setters, and DomesticRemitGateway passes it on unchanged, so the
 * serialized names here are the wire keys. Amounts and identifiers are all strings, so this class
 * does no numeric checking or formatting.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticRemitTxnRequestBody {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    @SerializedName("FintechUseNo")
    @Expose
    private String fintechUseNo;
    /**
     * Kept as text, so the exact string the caller sets, grouping or decimals included, is what
     * gets serialized.
     */
    @SerializedName("SentAmount")
    @Expose
    private String sentAmount;
    @SerializedName("RecipientBankCode")
    @Expose
    private String recipientBankCode;
    @SerializedName("RecipientAccountNo")
    @Expose
    private String recipientAccountNo;
    @SerializedName("RecipientName")
    @Expose
    private String recipientName;
    @SerializedName("RecipientPhone")
    @Expose
    private String recipientPhone;
    /**
     * A boxed Boolean, so it can be left null; by default Gson leaves null fields out of the JSON
     * instead of sending false.
     */
    @SerializedName("isUseBiometric")
    @Expose
    private Boolean isUseBiometric;
    @SerializedName("txnPassword")
    @Expose
    private String txnPassword;
    @SerializedName("KftcAccountId")
    @Expose
    private String kftcAccountId;
    /**
     * Serialized with a lowercase key, unlike most fields here.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("Remark")
    private String memo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFintechUseNo() {
        return fintechUseNo;
    }

    public void setFintechUseNo(String fintechUseNo) {
        this.fintechUseNo = fintechUseNo;
    }

    public String getSentAmount() {
        return sentAmount;
    }

    public void setSentAmount(String sentAmount) {
        this.sentAmount = sentAmount;
    }

    public String getRecipientBankCode() {
        return recipientBankCode;
    }

    public void setRecipientBankCode(String recipientBankCode) {
        this.recipientBankCode = recipientBankCode;
    }

    public String getRecipientAccountNo() {
        return recipientAccountNo;
    }

    public void setRecipientAccountNo(String recipientAccountNo) {
        this.recipientAccountNo = recipientAccountNo;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public Boolean getIsUseBiometric() {
        return isUseBiometric;
    }

    public void setIsUseBiometric(Boolean isUseBiometric) {
        this.isUseBiometric = isUseBiometric;
    }

    public String getTxnPassword() {
        return txnPassword;
    }

    public void setTxnPassword(String txnPassword) {
        this.txnPassword = txnPassword;
    }

    public String getKftcAccountId() {
        return kftcAccountId;
    }

    public void setKftcAccountId(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, memo included, with strings quoted.
        // isUseBiometric is printed unquoted because it is a Boolean.
        return "DomesticRemitTxnRequestBody{" +
                "userId='" + userId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", fintechUseNo='" + fintechUseNo + '\'' +
                ", sentAmount='" + sentAmount + '\'' +
                ", recipientBankCode='" + recipientBankCode + '\'' +
                ", recipientAccountNo='" + recipientAccountNo + '\'' +
                ", recipientName='" + recipientName + '\'' +
                ", recipientPhone='" + recipientPhone + '\'' +
                ", isUseBiometric=" + isUseBiometric +
                ", txnPassword='" + txnPassword + '\'' +
                ", kftcAccountId='" + kftcAccountId + '\'' +
                ", type='" + type + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
