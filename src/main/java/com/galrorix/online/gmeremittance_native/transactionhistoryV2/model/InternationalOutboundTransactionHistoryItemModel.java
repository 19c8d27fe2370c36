/*
 * Holds one outbound international transaction row. It is filled by Gson from capitalised JSON
 * keys or built directly through its twelve-argument constructor. It has the same keys as the
 * domestic model plus "PayoutAgent", and all values are raw strings. There is no no-argument
 * constructor, so Gson creates instances without running any constructor and then writes each
 * annotated field. A key absent from the JSON leaves its field null. The
 * InternationalTransactionHistoryDTO groups lists of these rows.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternationalOutboundTransactionHistoryItemModel {
    @Expose
    @SerializedName("User")
    private String user;
    @Expose
    @SerializedName("TranId")
    private String tranId;
    @Expose
    @SerializedName("ControlNo")
    private String controlNo;
    @Expose
    @SerializedName("PayoutAmt")
    private String payoutAmt;
    @Expose
    @SerializedName("PCurr")
    private String pCurr;
    @Expose
    @SerializedName("CollAmt")
    private String collAmt;
    @Expose
    @SerializedName("CollCurr")
    private String collCurr;
    @Expose
    @SerializedName("PayStatus")
    private String payStatus;
    @Expose
    @SerializedName("PayoutMode")
    private String payoutMode;
    @Expose
    @SerializedName("SendDate")
    private String sendDate;
    @Expose
    @SerializedName("PaidDate")
    private String paidDate;
    /**
     * Only this model carries a payout agent. The domestic row has no matching field.
     */
    @Expose
    @SerializedName("PayoutAgent")
    private String payoutAgent;

    /**
     * All twelve parameters are Strings, so passing them out of order still compiles and only
     * shows up as misplaced data. The order is user, tranId, controlNo, payoutAmt, pCurr, collAmt,
     * collCurr, payStatus, payoutMode, sendDate, paidDate, payoutAgent.
     */
    public InternationalOutboundTransactionHistoryItemModel(String user, String tranId, String controlNo, String payoutAmt,
                                                            String pCurr, String collAmt, String collCurr, String payStatus,
                                                            String payoutMode, String sendDate, String paidDate, String payoutAgent) {
        this.user = user;
        this.tranId = tranId;
        this.controlNo = controlNo;
        this.payoutAmt = payoutAmt;
        this.pCurr = pCurr;
        this.collAmt = collAmt;
        this.collCurr = collCurr;
        this.payStatus = payStatus;
        this.payoutMode = payoutMode;
        this.sendDate = sendDate;
        this.paidDate = paidDate;
        this.payoutAgent = payoutAgent;
    }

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
     * Capital P here, where the domestic model uses getpCurr for the same key.
     */
    public String getPCurr() {
        return pCurr;
    }

    public void setPCurr(String pCurr) {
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

    public String getPayoutAgent() {
        return payoutAgent;
    }

    public void setPayoutAgent(String payoutAgent) {
        this.payoutAgent = payoutAgent;
    }
}
