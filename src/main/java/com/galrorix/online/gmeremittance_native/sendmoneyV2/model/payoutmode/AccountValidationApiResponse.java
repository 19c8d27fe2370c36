package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response to an account validation: the error code ("0" when the account is valid), the server's
 * message and the fields the bank corrected under "Data".
 */
public class AccountValidationApiResponse {

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;

    @SerializedName("Msg")
    @Expose
    private String msg;

    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Data")
    @Expose
    private List<AccountValidationCorrectionData> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public List<AccountValidationCorrectionData> getData() {
        return data;
    }
}
