/*
 * Holds one local top-up history record as Gson reads it from the history response, with every
 * field kept as a String. The history adapter reads these getters to fill a row. When the row is
 * tapped, the adapter hands the whole record to the selection listener.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalTopUpHistoryDTO {
    /**
     * The adapter shows "5" as waiting, "0" as success and any other non-empty value as failure,
     * and hides the badge when this is null or empty.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("PhoneNo")
    @Expose
    private String phoneNo;

    /**
     * When non-empty, the adapter shows it in brackets on a second line under the charge type.
     */
    @SerializedName("CardName")
    @Expose
    private String cardName;

    @SerializedName("ChargeType")
    @Expose
    private String chargeType;

    /**
     * Kept as text; the adapter formats it with the currency helper before display.
     */
    @SerializedName("ProductPrice")
    @Expose
    private String productPrice;

    /**
     * Displayed unchanged in the date field, so it appears in whatever form was parsed.
     */
    @SerializedName("RequestTime")
    @Expose
    private String requestTime;

    /**
     * The JSON key is ControllNo, and the getter and setter keep that spelling.
     */
    @SerializedName("ControllNo")
    @Expose
    private String controllNo;

    /**
     * Always shown as the row description, whatever the status is.
     */
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getControllNo() {
        return controllNo;
    }

    public void setControllNo(String controllNo) {
        this.controllNo = controllNo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
