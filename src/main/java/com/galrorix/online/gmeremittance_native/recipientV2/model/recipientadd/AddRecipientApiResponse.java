package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to saving or removing a recipient: the server's error code ("0" on success), its
 * message and the payload under "Data".
 */
public class AddRecipientApiResponse {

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
    private AddRecipientApiModel data;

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

    public AddRecipientApiModel getData() {
        return data;
    }

    public void setData(AddRecipientApiModel data) {
        this.data = data;
    }
}
