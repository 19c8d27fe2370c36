/*
 * Gson model of the wallet statement response: a string error code, a message, an id and the
 * "Data" rows, each filled by deserialization and read through plain getters and setters.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the wallet statement: error code ("0" on success), message and the rows in
 * "Data"; the first row carries the closing balance.
 */
public class WalletStatementV2APIResponse {

    /**
     * Kept as a string, so callers compare it as text ("0"), not as a number.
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
     * Stays null when the JSON has no "Data" key, because Gson leaves absent fields unset.
     * WalletStatementRVAdapter.setData turns a null list into no rows.
     */
    @SerializedName("Data")
    @Expose
    private List<WalletStatementV2ItemModel> transactionHistoryItemModels;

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

    public List<WalletStatementV2ItemModel> getTransactionHistoryItemModels() {
        return transactionHistoryItemModels;
    }

    public void setTransactionHistoryItemModels(List<WalletStatementV2ItemModel> transactionHistoryItemModels) {
        this.transactionHistoryItemModels = transactionHistoryItemModels;
    }
}
