/*
 * Carries the result of a withdraw status check: a processing flag kept as text, and the virtual
 * account number it refers to.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ERWithdrawCheckStatusResponseDTO {

    @SerializedName("IsProcessing")
    @Expose
    private String isProcessing;

    @SerializedName("VirtualAccountNo")
    @Expose
    private String virtualAccountNo;


    public String getVirtualAccountNo() {
        return virtualAccountNo;
    }

    public void setVirtualAccountNo(String virtualAccountNo) {
        this.virtualAccountNo = virtualAccountNo;
    }

    public String getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(String isProcessing) {
        this.isProcessing = isProcessing;
    }


    /**
     * Only the text True, in any letter case, counts as processing; null, empty or any other value
     * gives false.
     */
    public boolean isProcessing() {
        return "True".equalsIgnoreCase(this.isProcessing);
    }
}
