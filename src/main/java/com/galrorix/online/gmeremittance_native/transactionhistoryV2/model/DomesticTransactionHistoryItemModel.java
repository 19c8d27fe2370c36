/*
 * Holds one domestic transaction row, read from JSON by Gson. Each field is tied to a capitalised
 * JSON key through @SerializedName, so a key that differs in case is not matched and its field
 * stays null. @Expose only takes effect when the Gson instance is built to exclude fields that
 * lack it. Every value, including amounts and dates, is kept as the raw string from the response.
 * Any numeric or date parsing falls to the code that reads these getters.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticTransactionHistoryItemModel {
    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("TranId")
    @Expose
    private String tranId;
    @SerializedName("ControlNo")
    @Expose
    private String controlNo;
    /**
     * The amount is a String, not a number, so sums or comparisons need an explicit parse by the
     * caller.
     */
    @SerializedName("PayoutAmt")
    @Expose
    private String payoutAmt;
    /**
     * Filled from the JSON key "PCurr". The accessor pair is spelled getpCurr and setpCurr here,
     * but getPCurr in the outbound model, so shared code cannot call one name on both types.
     */
    @SerializedName("PCurr")
    @Expose
    private String pCurr;
    @SerializedName("CollAmt")
    @Expose
    private String collAmt;
    @SerializedName("CollCurr")
    @Expose
    private String collCurr;
    @SerializedName("PayStatus")
    @Expose
    private String payStatus;
    @SerializedName("PayoutMode")
    @Expose
    private String payoutMode;
    /**
     * Both dates are kept in whatever text format the server sends, and nothing here parses or
     * checks them.
     */
    @SerializedName("SendDate")
    @Expose
    private String sendDate;
    @SerializedName("PaidDate")
    @Expose
    private String paidDate;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getControlNo() {
        return controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getPayoutAmt() {
        return payoutAmt;
    }

    public void setPayoutAmt(String payoutAmt) {
        this.payoutAmt = payoutAmt;
    }

    /**
     * Lower-case p after "get", following the field name pCurr as written.
     */
    public String getpCurr() {
        return pCurr;
    }

    public void setpCurr(String pCurr) {
        this.pCurr = pCurr;
    }

    public String getCollAmt() {
        return collAmt;
    }

    public void setCollAmt(String collAmt) {
        this.collAmt = collAmt;
    }

    public String getCollCurr() {
        return collCurr;
    }

    public void setCollCurr(String collCurr) {
        this.collCurr = collCurr;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayoutMode() {
        return payoutMode;
    }

    public void setPayoutMode(String payoutMode) {
        this.payoutMode = payoutMode;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }
}
