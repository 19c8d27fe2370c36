/*
 * Describes one product in the reward catalogue, parsed by Gson from JSON keys of the same names,
 * with every value kept as a string. isCoupon classifies the product from its rewardType. The
 * class is Parcelable, and writeToParcel and the Parcel constructor handle the six fields in the
 * same order.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardProductItemModel implements Parcelable {

    /**
     * The comparison ignores case, so "COUPON" or "Coupon" returns true. A null rewardType returns
     * false instead of throwing, because the literal is the receiver of equalsIgnoreCase.
     */
    public boolean isCoupon(){
        return "coupon".equalsIgnoreCase(rewardType);
    }
    @Expose
    @SerializedName("productCode")
    private String productCode;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("pointPrice")
    private String pointPrice;
    /**
     * Kept as the raw string from the response; nothing in this class interprets its value.
     */
    @Expose
    @SerializedName("deliveryYN")
    private String deliveryYN;
    @Expose
    @SerializedName("productImgPath")
    private String productImgPath;
    @Expose
    @SerializedName("rewardType")
    private String rewardType;

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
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

    public String getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public String getDeliveryYN() {
        return deliveryYN;
    }

    public void setDeliveryYN(String deliveryYN) {
        this.deliveryYN = deliveryYN;
    }

    public String getProductImgPath() {
        // Returns an empty string instead of null, so callers get a non-null path even when the
        // key was missing from the JSON.
        return productImgPath == null? "": productImgPath;
    }

    public void setProductImgPath(String productImgPath) {
        this.productImgPath = productImgPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same positional rule applies here: these six writes and the six reads in the Parcel
        // constructor must stay in identical order, with rewardType last.
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.pointPrice);
        dest.writeString(this.deliveryYN);
        dest.writeString(this.productImgPath);
        dest.writeString(this.rewardType);
    }

    public RewardProductItemModel() {
    }

    protected RewardProductItemModel(Parcel in) {
        this.productCode = in.readString();
        this.productName = in.readString();
        this.pointPrice = in.readString();
        this.deliveryYN = in.readString();
        this.productImgPath = in.readString();
        this.rewardType = in.readString();
    }

    public static final Parcelable.Creator<RewardProductItemModel> CREATOR = new Parcelable.Creator<RewardProductItemModel>() {
        @Override
        public RewardProductItemModel createFromParcel(Parcel source) {
            return new RewardProductItemModel(source);
        }

        @Override
        public RewardProductItemModel[] newArray(int size) {
            return new RewardProductItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero is correct because only strings go into the parcel, so no file descriptors need
        // special handling.
        return 0;
    }
}
