package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to listing the recipients: the server's error code ("0" on success), its message
 * and the recipients with the auto-debit accounts under "Data".
 */
public class GetAllRecipientApiResponse {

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
    private RecipientRelatedData data;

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

    public RecipientRelatedData getData() {
        return data;
    }

    public void setData(RecipientRelatedData data) {
        this.data = data;
    }
}
