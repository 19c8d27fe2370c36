/*
 * Holds the body of a local top-up transaction request, which LocalTopUpGateway passes unchanged
 * to HttpClient. Several Java field names differ from their Gson keys, so the serialized name, not
 * the field name, is what goes into the request. Nothing here checks that any field is set, so
 * each one may still be null when the body is sent.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalTopUpTxnRequestBodyDTO {

    @SerializedName("ChargeType")
    @Expose
    private String chargeType;

    @SerializedName("PhoneNo")
    @Expose
    private String phoneNo;

    /**
     * The field useWalletMoney is sent under UseBalancePrice and kept as a String.
     */
    @SerializedName("UseBalancePrice")
    @Expose
    private String useWalletMoney;

    /**
     * The field price is sent as ProductPrice, the same key that the history record reads back.
     */
    @SerializedName("ProductPrice")
    @Expose
    private String price;

    /**
     * Sent under PassWord. There is no toString override, so printing this object shows only the
     * default class name and hash, not this value.
     */
    @SerializedName("PassWord")
    @Expose
    private String passWord;

    @SerializedName("CustomerId")
    @Expose
    private String customerId;

    @SerializedName("CardName")
    @Expose
    private String cardName;

    /**
     * The buy type and FintechUseNo are plain strings that this class neither reads nor checks.
     */
    @SerializedName("BuyType")
    @Expose
    private String buyType;

    @SerializedName("FintechUseNo")
    @Expose
    private String fintechUseNo;

    /**
     * The field accountType is sent under TranType.
     */
    @SerializedName("TranType")
    @Expose
    private String accountType;

    @SerializedName("UserId")
    @Expose
    private String userId;

    /**
     * A Boolean rather than a boolean, so it can stay null when the caller never sets it.
     */
    @SerializedName("isUseBiometric")
    @Expose
    private Boolean isUseBiometric;

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseWalletMoney() {
        return useWalletMoney;
    }

    public void setUseWalletMoney(String useWalletMoney) {
        this.useWalletMoney = useWalletMoney;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getFintechUseNo() {
        return fintechUseNo;
    }

    public void setFintechUseNo(String fintechUseNo) {
        this.fintechUseNo = fintechUseNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The accessors drop the "is" of the field and key: getUseBiometric and setUseBiometric work
     * on isUseBiometric.
     */
    public Boolean getUseBiometric() {
        return isUseBiometric;
    }

    public void setUseBiometric(Boolean useBiometric) {
        isUseBiometric = useBiometric;
    }
}
