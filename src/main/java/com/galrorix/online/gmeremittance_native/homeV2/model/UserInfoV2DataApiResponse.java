/*
 * Gson fills this envelope from the profile call's body. Its keys are capitalized, unlike the
 * lowercase keys inside UserInfoModelV2. getData is null when "Data" is absent, so read it only
 * after checking the error code.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the customer profile call: error code ("0" on success), message and the user's
 * profile in "Data".
 */
public class UserInfoV2DataApiResponse {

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
     * This nested object is parsed into UserInfoModelV2 using that class's own lowercase keys.
     */
    @SerializedName("Data")
    @Expose
    private UserInfoModelV2 data;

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

    public UserInfoModelV2 getData() {
        return data;
    }

    public void setData(UserInfoModelV2 data) {
        this.data = data;
    }
}
