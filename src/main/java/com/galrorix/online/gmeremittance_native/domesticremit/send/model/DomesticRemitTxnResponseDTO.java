/*
 * Reads the server's reply to a completed domestic remittance: the customer it belongs to and the
 * transaction number TranNo.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticRemitTxnResponseDTO {

    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    /**
     * Kept as a string exactly as the server sends it.
     */
    @SerializedName("TranNo")
    @Expose
    private String tranNo;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }
}
