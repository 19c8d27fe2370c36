/*
 * Gson model of the receipt reply for a finished send money transaction. Each field is filled from
 * the JSON key in its @SerializedName, and any key missing from the JSON leaves its field null.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the receipt call of a completed transaction: error code ("0" on success),
 * message and the receipt in "Data".
 */
public class SendMoneyTransactionCompleteV2ResponseBody {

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
     * The receipt object under "Data". It is null when the reply has no "Data" key, so a reader
     * must check for null before use.
     */
    @SerializedName("Data")
    @Expose
    private SendMoneyTransactionCompleteModel data;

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

    public SendMoneyTransactionCompleteModel getData() {
        return data;
    }

    public void setData(SendMoneyTransactionCompleteModel data) {
        this.data = data;
    }
}
