/*
 * Holds one entry of a user's reward order history as Gson maps it from JSON. Each field is tied
 * to its JSON key by @SerializedName, and every value is kept as a string. The object is
 * Parcelable so it can be passed between Android components: writeToParcel and the Parcel
 * constructor walk the same twenty fields in the same order, and CREATOR is what rebuilds
 * instances. Most getters return the raw field, which is null when the key was absent from the
 * response.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardOrderedProductItemModel implements Parcelable {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("productCode")
    private String productCode;

    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("usePoint")
    private String usePoint;

    @Expose
    @SerializedName("orderType")
    private String orderType;

    @Expose
    @SerializedName("recvType")
    private String recvType;

    @Expose
    @SerializedName("branchCode")
    private String branchCode;

    @Expose
    @SerializedName("branchName")
    private String branchName;

    @Expose
    @SerializedName("recvAddress")
    private String recvAddress;

    @Expose
    @SerializedName("recvZipCode")
    private String recvZipCode;

    @Expose
    @SerializedName("recvPhoneNumber")
    private String recvPhoneNumber;

    @Expose
    @SerializedName("recvName")
    private String recvName;

    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;

    @Expose
    @SerializedName("recvDate")
    private String recvDate;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("getPoint")
    private String getPoint;

    @Expose
    @SerializedName("pointName")
    private String pointName;
    /**
     * The JSON key begins with an upper-case R. Gson matches key names case-sensitively, so a
     * response spelling it remainprice would leave this field null.
     */
    @Expose
    @SerializedName("Remainprice")
    private String Remainprice;

    /**
     * Unlike the other getters, this one turns a missing order id into an empty string, so callers
     * can compare or display it without a null check.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public String getPointName() {
        return pointName;
    }


    public String getCategory() {
        return category;
    }

    /**
     * Returns the field named getPoint; the method name drops that field's own get prefix.
     */
    public String getPoint() {
        return getPoint;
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

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRecvDate() {
        return recvDate;
    }

    public void setRecvDate(String recvDate) {
        this.recvDate = recvDate;
    }

    /**
     * The write order must match the Parcel constructor field by field, because a Parcel stores
     * values by position, not by name. For example, if category were written before recvDate but
     * read after it, each would receive the other's value. A new field must be inserted at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.usePoint);
        dest.writeString(this.orderType);
        dest.writeString(this.recvType);
        dest.writeString(this.branchCode);
        dest.writeString(this.branchName);
        dest.writeString(this.recvAddress);
        dest.writeString(this.recvZipCode);
        dest.writeString(this.recvPhoneNumber);
        dest.writeString(this.recvName);
        dest.writeString(this.orderStatus);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.recvDate);
        dest.writeString(this.category);
        dest.writeString(this.getPoint);
        dest.writeString(this.pointName);
        dest.writeString(this.Remainprice);
    }

    /**
     * Gson uses this no-argument constructor, when present, to create an instance before filling
     * its fields from JSON.
     */
    public RewardOrderedProductItemModel() {
    }

    /**
     * readString returns whatever writeString stored, including null, so fields that were null
     * before parcelling come back null.
     */
    protected RewardOrderedProductItemModel(Parcel in) {
        this.orderId = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.usePoint = in.readString();
        this.orderType = in.readString();
        this.recvType = in.readString();
        this.branchCode = in.readString();
        this.branchName = in.readString();
        this.recvAddress = in.readString();
        this.recvZipCode = in.readString();
        this.recvPhoneNumber = in.readString();
        this.recvName = in.readString();
        this.orderStatus = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.recvDate = in.readString();
        this.category = in.readString();
        this.getPoint = in.readString();
        this.pointName = in.readString();
        this.Remainprice = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling; newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<RewardOrderedProductItemModel> CREATOR = new Parcelable.Creator<RewardOrderedProductItemModel>() {
        @Override
        public RewardOrderedProductItemModel createFromParcel(Parcel source) {
            return new RewardOrderedProductItemModel(source);
        }

        @Override
        public RewardOrderedProductItemModel[] newArray(int size) {
            return new RewardOrderedProductItemModel[size];
        }
    };

    /**
     * Builds a readable dump of the fields from orderId through recvDate, each quoted. Null fields
     * print as the text null.
     */
    @Override
    public String toString() {
        return "RewardOrderedProductItemModel{" +
                "orderId='" + orderId + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", usePoint='" + usePoint + '\'' +
                ", orderType='" + orderType + '\'' +
                ", recvType='" + recvType + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", recvAddress='" + recvAddress + '\'' +
                ", recvZipCode='" + recvZipCode + '\'' +
                ", recvPhoneNumber='" + recvPhoneNumber + '\'' +
                ", recvName='" + recvName + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", recvDate='" + recvDate + '\'' +
                '}';
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which matches writeToParcel writing
     * only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
