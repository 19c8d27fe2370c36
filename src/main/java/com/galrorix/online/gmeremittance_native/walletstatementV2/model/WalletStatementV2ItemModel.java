/*
 * Holds one row of a wallet statement as Gson maps it from the JSON response, with every value,
 * amounts included, kept as a string.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletStatementV2ItemModel {

    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("Particular")
    @Expose
    private String particular;
    /**
     * WalletIn and WalletOut are compared as text by the presenter's filter, so a side counts as
     * empty only when its string equals "0", ignoring case.
     */
    @SerializedName("WalletIn")
    @Expose
    private String walletIn;
    @SerializedName("WalletOut")
    @Expose
    private String walletOut;
    /**
     * Only the first row's closing amount is shown, as the screen's closing balance label.
     */
    @SerializedName("ClosingAmount")
    @Expose
    private String closingAmount;

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getParticular() {
        return particular;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public String getWalletIn() {
        return walletIn;
    }

    public void setWalletIn(String walletIn) {
        this.walletIn = walletIn;
    }

    public String getWalletOut() {
        return walletOut;
    }

    public void setWalletOut(String walletOut) {
        this.walletOut = walletOut;
    }

    public String getClosingAmount() {
        return closingAmount;
    }

    public void setClosingAmount(String closingAmount) {
        this.closingAmount = closingAmount;
    }
}
