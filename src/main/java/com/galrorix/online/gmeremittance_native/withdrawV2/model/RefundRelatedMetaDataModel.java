/*
 * Holds the refund settings returned by the server: the minimum withdraw amount, the current
 * balance and the per-refund charge. Gson maps them from the JSON keys named in the annotations.
 * The values stay strings, and the presenter converts them for comparison and display.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundRelatedMetaDataModel {

    /**
     * Stored as text. The presenter uses its own default when this is null or empty.
     */
    @SerializedName("MinimumAmount")
    @Expose
    private String minimumAmount;
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;

    @SerializedName("RefundCharge")
    @Expose
    private String refundCharge;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getRefundCharge() {
        return refundCharge;
    }

    public void setRefundCharge(String refundCharge) {
        this.refundCharge = refundCharge;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }


}
