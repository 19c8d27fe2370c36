/*
 * Gson target of the recipient lookup-data reply. It has the same status fields as the other
 * responses, and its payload is typed as RecipientRelatedModel. The add-recipient gateway contract
 * also uses it as the result type of the save call.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the recipient related data call (countries, provinces...): error code ("0" on
 * success), message and the data itself.
 */
public class RecipientRelatedDataApiResponse {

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
     * Stays null when the reply has no "Data" key. A caller that reads only the error code and
     * message never touches it.
     */
    @SerializedName("Data")
    @Expose
    private RecipientRelatedModel data;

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

    public RecipientRelatedModel getData() {
        return data;
    }

    public void setData(RecipientRelatedModel data) {
        this.data = data;
    }
}
