/*
 * Holds one withdraw history record as Gson reads it from JSON, mapping the keys VirtualAccountNo,
 * WithdrawAmount, ApplyDate and Status onto String fields. The amount and date stay as raw text,
 * so any number or date parsing and formatting happens in the code that reads them.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ERHistoryModelDTO {

    @SerializedName("VirtualAccountNo")
    @Expose
    private String virtualAccountNo;
    @SerializedName("WithdrawAmount")
    @Expose
    private String withdrawAmount;
    @SerializedName("ApplyDate")
    @Expose
    private String applyDate;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getVirtualAccountNo() {
        return virtualAccountNo;
    }

    public void setVirtualAccountNo(String virtualAccountNo) {
        this.virtualAccountNo = virtualAccountNo;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets all four fields exactly as given with no checks, so null or empty values pass straight
     * through to the getters.
     */
    public ERHistoryModelDTO(String virtualAccountNo, String withdrawAmount, String applyDate, String status) {
        this.virtualAccountNo = virtualAccountNo;
        this.withdrawAmount = withdrawAmount;
        this.applyDate = applyDate;
        this.status = status;
    }
}
