/*
 * Gson model of the calculation response with getters and setters only; Data is parsed into an
 * ExchangeCalculationModel.
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the exchange rate calculation: error code ("0" on success), message and the
 * calculated amounts in "Data".
 */
public class ExchangeCalculationApiResponse {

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
     * Null when the response has no Data key; check errorCode before reading amounts from it.
     */
    @SerializedName("Data")
    @Expose
    private ExchangeCalculationModel data;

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

    public ExchangeCalculationModel getData() {
        return data;
    }

    public void setData(ExchangeCalculationModel data) {
        this.data = data;
    }
}
