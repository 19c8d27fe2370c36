/*
 * Gson maps the sign-in reply onto this holder. Each field is bound to its JSON key by
 * @SerializedName and takes part in parsing through @Expose when the Gson instance only honours
 * exposed fields. Plain getters and setters give callers the status fields and the user object.
 */
package com.galrorix.online.gmeremittance_native.loginV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the sign-in call: the server's error code ("0" on success) and message, and the
 * signed-in user in "Data".
 */
public class LoginV2DataApiResponse {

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
     * Stays null when the reply has no "Data" key, because Gson leaves unmatched fields at their
     * default.
     */
    @SerializedName("Data")
    @Expose
    private LoginModelV2 data;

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

    public LoginModelV2 getData() {
        return data;
    }

    public void setData(LoginModelV2 data) {
        this.data = data;
    }
}
