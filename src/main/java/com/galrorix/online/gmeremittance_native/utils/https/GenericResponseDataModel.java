/*
 * Generic envelope that Gson maps the server's JSON reply into. The capitalized keys map to the
 * fields below, and the payload type T is supplied when the type is built at runtime.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's usual reply: error code ("0" on success), message, id, an extra value and the
 * payload under "Data".
 */
public class GenericResponseDataModel<T> {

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

    /**
     * Left null when the reply has no Data key. Its class comes from the runtime Type, not from T.
     */
    @SerializedName("Data")
    @Expose
    private T data;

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
