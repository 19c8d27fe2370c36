/*
 * Gson model of the bank branch search reply. The fields map one to one onto the JSON keys
 * ErrorCode, Msg, Id and Data.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail;

import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of the bank branch search: error code ("0" on success), message and the branches.
 */
public class BranchListApiResponse {

    /**
     * Kept as a String, so a success check compares it with "0" as text, not as a number.
     */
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
     * Branches found by the search, each parsed into a BankBranchDTO. This is null if "Data" is
     * absent and an empty list if the server sends [].
     */
    @SerializedName("Data")
    @Expose
    private List<BankBranchDTO> data;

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

    public List<BankBranchDTO> getData() {
        return data;
    }

    public void setData(List<BankBranchDTO> data) {
        this.data = data;
    }
}
