package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the KYC submission (v3/mobile/RegisterKyc): error code ("0" on success), message,
 * and the sender id in Extra.
 */
public class KYCRegistrationDataResponse {

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("Msg")
    @Expose
    private String msg;

    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Extra")
    @Expose
    private String extra;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }
}
