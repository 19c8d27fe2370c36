/*
 * Carries every field of the final send-money transaction request for Gson to turn into JSON,
 * which SendMoneyV2Gateway passes to the client without touching. Every value except
 * isUseBiometric, a primitive boolean, is a string, so amounts, rates and flags such as IsAgreed
 * travel as text exactly as the caller set them. Keys are mostly capitalised, unlike the
 * exchange-rate body, and some Java field names differ from their keys, so the annotation, not the
 * accessor, decides the wire name. toString gives a readable dump of most fields.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing in this class fills the fields; callers set them through the setters. Any string field
 * left unset stays null, which Gson drops unless it is configured to write nulls.
 */
public class SendMoneyAPIRequestBody {

    @Expose
    @SerializedName("User")
    private  String user;

    @Expose
    @SerializedName("SenderId")
    private  String senderId;

    /**
     * SenderId and ReceiverId identify the two parties as plain strings. The gateway's payout-mode
     * lookup also takes a receiverId, but nothing in this class links the two.
     */
    @Expose
    @SerializedName("ReceiverId")
    private  String receiverId	;

    @Expose
    @SerializedName("DeliveryMethodId")
    private  String deliveryMethodId ;

    /**
     * The accessors for these use a lowercase letter after get and set, as in getpBranch, which
     * Gson ignores because it reads fields directly.
     */
    @Expose
    @SerializedName("PBranch")
    private  String pBranch	;
    @Expose
    @SerializedName("PAgent")
    private  String pAgent	;



    @Expose
    @SerializedName("PCurr")
    private  String pCurr	;


    @Expose
    @SerializedName("CollCurr")
    private  String collCurr;

    /**
     * The collected, payout and transfer amounts, plus the service charge, discount and rate, are
     * independent strings. No field is computed from another, so keeping them consistent is the
     * caller's job.
     */
    @Expose
    @SerializedName("CollAmt")
    private  String collAmt ;

    @Expose
    @SerializedName("PayoutAmt")
    private  String payoutAmt ;


    @Expose
    @SerializedName("TransferAmt")
    private  String transferAmt	;

    @Expose
    @SerializedName("ServiceCharge")
    private  String serviceCharge ;


    @Expose
    @SerializedName("Discount")
    private  String discount	;

    @Expose
    @SerializedName("ExRate")
    private  String exRate	;


    /**
     * The key here is CalBy, while ExRateAPIRequestBody uses calcBy, so a value copied between the
     * two bodies changes key spelling.
     */
    @Expose
    @SerializedName("CalBy")
    private  String calBy 	;


    /**
     * PurposeOfRemittance, SourceOfFund, RelWithSender and Occupation are free strings, and this
     * class accepts any value for them.
     */
    @Expose
    @SerializedName("PurposeOfRemittance")
    private  String purposeOfRemittance	;



    @Expose
    @SerializedName("SourceOfFund")
    private  String sourceOfFund ;


    @Expose
    @SerializedName("RelWithSender")
    private  String relWithSender;

    @Expose
    @SerializedName("Occupation")
    private  String occupation;

    /**
     * IpAddress is taken from the caller as given, and the class neither reads nor checks any
     * device address.
     */
    @Expose
    @SerializedName("IpAddress")
    private  String ipAddress;





    /**
     * RState and RLocation follow the same capitalised style, and their accessors are getrState
     * and getrLocation.
     */
    @Expose
    @SerializedName("RState")
    private  String rState;

    @Expose

    @SerializedName("RLocation")
    private  String rLocation;

    /**
     * TpExRate and TpPCurr have counterparts tpExRate and tpPCurrnecy in the exchange-rate body,
     * with different key casing and spelling.
     */
    @Expose
    @SerializedName("TpExRate")
    private  String tpExRate;

    @Expose
    @SerializedName("TpPCurr")
    private  String tpPCurr;

    @Expose
    @SerializedName("PayOutPartner")
    private  String payOutPartner;

    /**
     * This is the only key with underscores, and its accessors keep the field's getForeXSESSIONID
     * form.
     */
    @Expose
    @SerializedName("ForeX_SESSION_ID")
    private  String foreXSESSIONID;

    /**
     * PaymentType differs from the exchange-rate body's paymentType key only in its first letter,
     * and Gson matches key names exactly, case included.
     */
    @Expose
    @SerializedName("PaymentType")
    private  String paymentType;


    @Expose
    @SerializedName("IsAgreed")
    private  String isAgreed;

    @Expose
    @SerializedName("TxnPassword")
    private  String txnPassword;


    @Expose
    @SerializedName("ReceiverAccountNo")
    private  String receiverAccountNo;


    /**
     * The field is named kftcAccountId but serialises under KftcLogId. getKftcAccountId and
     * setKftcAccountId follow the field name, so searching the code for the key will not find the
     * accessors.
     */
    @Expose
    @SerializedName("KftcLogId")
    private  String kftcAccountId;

    /**
     * Being a primitive, it starts false and is always written, even when never set, unlike the
     * string fields that may be null. Its key is lower camel case, as is schemeId below.
     */
    @Expose
    @SerializedName("isUseBiometric")
    private boolean isUseBiometric;

    @Expose
    @SerializedName("schemeId")
    private String schemeId;


    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(String deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public String getpBranch() {
        return pBranch;
    }

    public void setpBranch(String pBranch) {
        this.pBranch = pBranch;
    }

    public String getpAgent() {
        return pAgent;
    }

    public void setpAgent(String pAgent) {
        this.pAgent = pAgent;
    }

    public String getpCurr() {
        return pCurr;
    }

    public void setpCurr(String pCurr) {
        this.pCurr = pCurr;
    }

    public String getCollCurr() {
        return collCurr;
    }

    public void setCollCurr(String collCurr) {
        this.collCurr = collCurr;
    }

    public String getCollAmt() {
        return collAmt;
    }

    public void setCollAmt(String collAmt) {
        this.collAmt = collAmt;
    }

    public String getPayoutAmt() {
        return payoutAmt;
    }

    public void setPayoutAmt(String payoutAmt) {
        this.payoutAmt = payoutAmt;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getExRate() {
        return exRate;
    }

    public void setExRate(String exRate) {
        this.exRate = exRate;
    }

    public String getCalBy() {
        return calBy;
    }

    public void setCalBy(String calBy) {
        this.calBy = calBy;
    }

    public String getPurposeOfRemittance() {
        return purposeOfRemittance;
    }

    public void setPurposeOfRemittance(String purposeOfRemittance) {
        this.purposeOfRemittance = purposeOfRemittance;
    }

    public String getSourceOfFund() {
        return sourceOfFund;
    }

    public void setSourceOfFund(String sourceOfFund) {
        this.sourceOfFund = sourceOfFund;
    }

    public String getRelWithSender() {
        return relWithSender;
    }

    public void setRelWithSender(String relWithSender) {
        this.relWithSender = relWithSender;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getrState() {
        return rState;
    }

    public void setrState(String rState) {
        this.rState = rState;
    }

    public String getrLocation() {
        return rLocation;
    }

    public void setrLocation(String rLocation) {
        this.rLocation = rLocation;
    }

    public String getTpExRate() {
        return tpExRate;
    }

    public void setTpExRate(String tpExRate) {
        this.tpExRate = tpExRate;
    }

    public String getTpPCurr() {
        return tpPCurr;
    }

    public void setTpPCurr(String tpPCurr) {
        this.tpPCurr = tpPCurr;
    }

    public String getPayOutPartner() {
        return payOutPartner;
    }

    public void setPayOutPartner(String payOutPartner) {
        this.payOutPartner = payOutPartner;
    }

    public String getForeXSESSIONID() {
        return foreXSESSIONID;
    }

    public void setForeXSESSIONID(String foreXSESSIONID) {
        this.foreXSESSIONID = foreXSESSIONID;
    }

    public String getKftcAccountId() {
        return kftcAccountId;
    }

    public void setKftcAccountId(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIsAgreed() {
        return isAgreed;
    }

    public void setIsAgreed(String isAgreed) {
        this.isAgreed = isAgreed;
    }

    public String getTxnPassword() {
        return txnPassword;
    }

    public void setTxnPassword(String txnPassword) {
        this.txnPassword = txnPassword;
    }

    public String getReceiverAccountNo() {
        return receiverAccountNo;
    }

    public void setReceiverAccountNo(String receiverAccountNo) {
        this.receiverAccountNo = receiverAccountNo;
    }

    /**
     * isUseBiometric and setUseBiometric read and write the same field despite their differing
     * names.
     */
    public  boolean isUseBiometric() {
        return isUseBiometric;
    }

    public void setUseBiometric( boolean useBiometric) {
        isUseBiometric = useBiometric;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * Prints every string field up to kftcAccountId in declaration order but leaves out
     * isUseBiometric and schemeId, so a dump will not show those two. A null field prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "SendMoneyAPIRequestBody{" +
                "user='" + user + '\'' +
                ", senderId='" + senderId + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", deliveryMethodId='" + deliveryMethodId + '\'' +
                ", pBranch='" + pBranch + '\'' +
                ", pAgent='" + pAgent + '\'' +
                ", pCurr='" + pCurr + '\'' +
                ", collCurr='" + collCurr + '\'' +
                ", collAmt='" + collAmt + '\'' +
                ", payoutAmt='" + payoutAmt + '\'' +
                ", transferAmt='" + transferAmt + '\'' +
                ", serviceCharge='" + serviceCharge + '\'' +
                ", discount='" + discount + '\'' +
                ", exRate='" + exRate + '\'' +
                ", calBy='" + calBy + '\'' +
                ", purposeOfRemittance='" + purposeOfRemittance + '\'' +
                ", sourceOfFund='" + sourceOfFund + '\'' +
                ", relWithSender='" + relWithSender + '\'' +
                ", occupation='" + occupation + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", rState='" + rState + '\'' +
                ", rLocation='" + rLocation + '\'' +
                ", tpExRate='" + tpExRate + '\'' +
                ", tpPCurr='" + tpPCurr + '\'' +
                ", payOutPartner='" + payOutPartner + '\'' +
                ", foreXSESSIONID='" + foreXSESSIONID + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", isAgreed='" + isAgreed + '\'' +
                ", txnPassword='" + txnPassword + '\'' +
                ", receiverAccountNo='" + receiverAccountNo + '\'' +
                ", kftcAccountId='" + kftcAccountId + '\'' +
                '}';
    }
}
