/*
 * Holds the review response for a withdraw request: the virtual account number, OTP number, expiry
 * time and amount, read by Gson from the annotated keys. getCountDownValue derives the time left
 * until expiry.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ERWithdrawReviewResponseDTO {

    @SerializedName("VirtualAccountNo")
    @Expose
    private String virtualAccountNo;
    @SerializedName("OTPnumber")
    @Expose
    private String otpNumber;
    @SerializedName("ExpiredDT")
    @Expose
    private String expiredDate;
    @SerializedName("WithdrawAmount")
    @Expose
    private String withdrawAmount;

    //Difference between the expiry date and the current time
    public long getCountDownValue(){
        // Delegates to the shared Utils helper with the raw expiry string, so the result depends
        // on how that helper reads the format; it is recomputed on every call, not cached.
        return Utils.getTimeDifferenceWithCurrentTime(getExpiredDate(), null);
    }

    public String getVirtualAccountNo() {
        return virtualAccountNo;
    }

    public void setVirtualAccountNo(String virtualAccountNo) {
        this.virtualAccountNo = virtualAccountNo;
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    public void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    /**
     * True only for a non-null, non-empty amount string; even a single space counts as present,
     * since nothing is trimmed.
     */
    public boolean hasAmount() {
        return withdrawAmount != null && withdrawAmount.length() > 0;
    }
}
