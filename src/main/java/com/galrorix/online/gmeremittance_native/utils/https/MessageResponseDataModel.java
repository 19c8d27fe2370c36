/*
 * Gson model for a response that carries only a "Msg" string, filled by deserialization or the
 * setter and read back through the getter.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payload that holds only a message.
 */
public class MessageResponseDataModel {

    @SerializedName("Msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
