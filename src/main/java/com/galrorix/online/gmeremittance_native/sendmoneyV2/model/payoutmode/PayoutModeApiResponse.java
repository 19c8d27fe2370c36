/*
 * Gson model of the payout mode reply. The modes do not sit directly under "Data" but one level
 * deeper, in the nested object's "PayoutMode" array, so the JSON shape is {"Data": {"PayoutMode":
 * [...]}}.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the payout mode call: error code ("0" on success), message, and in "Data" the
 * payout modes of the receiving country.
 */
public class PayoutModeApiResponse {

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("Msg")
    @Expose
    private String msg;

    @SerializedName("Id")
    @Expose
    private String id;

    /**
     * Null when the reply has no "Data" object; check this before calling getPayoutMode.
     */
    @SerializedName("Data")
    @Expose
    private PayoutModeApiResponse.Data data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PayoutModeApiResponse.Data getData() {
        return data;
    }

    public void setData(PayoutModeApiResponse.Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so Gson can create it without an outer PayoutModeApiResponse
     * instance.
     */
    public static class Data {

        /**
         * Each entry is one PayoutMode; null if the key is missing.
         */
        @SerializedName("PayoutMode")
        @Expose
        private List<PayoutMode> payoutMode;

        public List<PayoutMode> getPayoutMode() {
            return payoutMode;
        }

        public void setPayoutMode(List<PayoutMode> payoutMode) {
            this.payoutMode = payoutMode;
        }
    }
}
