/*
 * Holds the JSON body of a reward redemption request. Gson writes each field under a key of the
 * same name, and the @Expose marks let it do so even when the serializer is set to skip fields
 * without them. Every value, including the point cost, is sent as a String.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardRedeemRequestBody {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    /**
     * The point cost is kept as text, and the listing presenter copies it straight from the
     * selected product's point price without parsing it.
     */
    @SerializedName("usePoint")
    @Expose
    private String usePoint;
    /**
     * For coupon redemptions the listing presenter fills this field, recvType and branchCode with
     * fixed codes. Only the product, points, reward type and user identity change between
     * requests.
     */
    @SerializedName("orderType")
    @Expose
    private String orderType;
    @SerializedName("recvType")
    @Expose
    private String recvType;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    /**
     * The coupon path sets this and recvZipCode to empty strings and fills recvName and
     * recvPhoneNumber from the stored user profile.
     */
    @SerializedName("recvAddress")
    @Expose
    private String recvAddress;
    @SerializedName("recvZipCode")
    @Expose
    private String recvZipCode;
    @SerializedName("recvPhoneNumber")
    @Expose
    private String recvPhoneNumber;
    @SerializedName("recvName")
    @Expose
    private String recvName;
    /**
     * This is copied from the selected product, so the server gets the same reward type the
     * catalog listed.
     */
    @SerializedName("rewardType")
    @Expose
    private String rewardType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRecvType() {
        return recvType;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getRecvAddress() {
        return recvAddress;
    }

    public void setRecvAddress(String recvAddress) {
        this.recvAddress = recvAddress;
    }

    public String getRecvZipCode() {
        return recvZipCode;
    }

    public void setRecvZipCode(String recvZipCode) {
        this.recvZipCode = recvZipCode;
    }

    public String getRecvPhoneNumber() {
        return recvPhoneNumber;
    }

    public void setRecvPhoneNumber(String recvPhoneNumber) {
        this.recvPhoneNumber = recvPhoneNumber;
    }

    public String getRecvName() {
        return recvName;
    }

    public void setRecvName(String recvName) {
        this.recvName = recvName;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
