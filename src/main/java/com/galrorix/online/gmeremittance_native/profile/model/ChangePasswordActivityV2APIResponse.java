/*
 * Gson target for the password-change reply. The top level carries the status fields, and the
 * nested Data class carries one message string. Data is a static class, so Gson can create it
 * without an instance of the outer class.
 */
package com.galrorix.online.gmeremittance_native.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the password change: error code ("0" on success), message, and in "Data" the
 * message that the fingerprint credential is re-encrypted with.
 */
public class ChangePasswordActivityV2APIResponse {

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
     * Left null when the reply omits "Data", so a caller has to check it before reading the
     * message.
     */
    @SerializedName("Data")
    @Expose
    private ChangePasswordActivityV2APIResponse.Data data;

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

    public ChangePasswordActivityV2APIResponse.Data getData() {
        return data;
    }

    public void setData(ChangePasswordActivityV2APIResponse.Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Bound to the capitalised key "Message", which differs from the lowercase field name.
         */
        @SerializedName("Message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
