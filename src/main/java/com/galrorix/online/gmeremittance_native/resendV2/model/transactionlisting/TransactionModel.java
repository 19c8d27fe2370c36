/*
 * Describes one past transaction as Gson reads it from a listing response and as it is flattened
 * into a Parcel to move between screens. Every field is a String, amounts included, so callers do
 * any numeric formatting. Three getters, for receiver name, control number and bank name, turn
 * null into an empty string; the others return whatever was parsed, null included.
 */
package com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionModel implements Parcelable {
    @SerializedName("ReceiverName")
    @Expose
    private String receiverName;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("TranId")
    @Expose
    private String tranId;
    @SerializedName("ControlNo")
    @Expose
    private String controlNo;
    /**
     * Amounts are kept as the text the server sent, for example "1000.50", not as parsed numbers.
     */
    @SerializedName("CollAmount")
    @Expose
    private String collAmount;
    @SerializedName("CollCurr")
    @Expose
    private String collCurr;
    @SerializedName("PayoutAmt")
    @Expose
    private String payoutAmt;
    @SerializedName("PCurr")
    @Expose
    private String pCurr;
    @SerializedName("PayStatus")
    @Expose
    private String payStatus;
    @SerializedName("PayoutMode")
    @Expose
    private String payoutMode;
    @SerializedName("SendDate")
    @Expose
    private String sendDate;
    @SerializedName("PaidDate")
    @Expose
    private String paidDate;
    @SerializedName("BankName")
    @Expose
    private String bankName;

    public String getReceiverName() {
        // Returns "" for a missing name, so display code can call toUpperCase on it without a null
        // check.
        return receiverName == null ? "" : receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getControlNo() {
        return controlNo == null ? "" : controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getCollAmount() {
        return collAmount;
    }

    public void setCollAmount(String collAmount) {
        this.collAmount = collAmount;
    }

    public String getCollCurr() {
        return collCurr;
    }

    public void setCollCurr(String collCurr) {
        this.collCurr = collCurr;
    }

    public String getPayoutAmt() {
        return payoutAmt;
    }

    public void setPayoutAmt(String payoutAmt) {
        this.payoutAmt = payoutAmt;
    }

    public String getPCurr() {
        return pCurr;
    }

    public void setPCurr(String pCurr) {
        this.pCurr = pCurr;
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

    /**
     * getpCurr and setpCurr read and write the same pCurr field as getPCurr and setPCurr, so
     * either pair gives the same value.
     */
    public String getpCurr() {
        return pCurr;
    }

    public void setpCurr(String pCurr) {
        this.pCurr = pCurr;
    }


    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Public no-argument constructor that leaves every field null, for Gson and for manual
     * construction.
     */
    public TransactionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in a fixed order that the Parcel constructor reads back in
        // the same order, so adding, removing or reordering a field must change both places
        // together. Raw fields are written rather than getter results, so a null control number is
        // still null after the trip.
        dest.writeString(this.receiverName);
        dest.writeString(this.senderName);
        dest.writeString(this.tranId);
        dest.writeString(this.controlNo);
        dest.writeString(this.collAmount);
        dest.writeString(this.collCurr);
        dest.writeString(this.payoutAmt);
        dest.writeString(this.pCurr);
        dest.writeString(this.payStatus);
        dest.writeString(this.payoutMode);
        dest.writeString(this.sendDate);
        dest.writeString(this.paidDate);
        dest.writeString(this.bankName);
    }

    protected TransactionModel(Parcel in) {
        // Reads in exactly the write order; for example, the eighth string read becomes pCurr
        // because pCurr was the eighth one written.
        this.receiverName = in.readString();
        this.senderName = in.readString();
        this.tranId = in.readString();
        this.controlNo = in.readString();
        this.collAmount = in.readString();
        this.collCurr = in.readString();
        this.payoutAmt = in.readString();
        this.pCurr = in.readString();
        this.payStatus = in.readString();
        this.payoutMode = in.readString();
        this.sendDate = in.readString();
        this.paidDate = in.readString();
        this.bankName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild a TransactionModel from a Parcel; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TransactionModel> CREATOR = new Parcelable.Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel source) {
            return new TransactionModel(source);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            return new TransactionModel[size];
        }
    };
}
