/*
 * Coupon record that Gson fills from the JSON keys named in its @SerializedName annotations, or
 * that code builds through one of two constructors, with every value held as a String. Instances
 * order themselves by expiry: compareTo parses expireDate with a fixed 12-hour pattern, so a
 * sorted list of coupons puts the soonest-expiring first. Only the nine-argument constructor sets
 * remainPrice and oderNumber, which carry no Gson annotations and have getters but no setters.
 */
package com.galrorix.online.gmeremittance_native.couponV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CouponDTO implements Comparable<CouponDTO> {


    /**
     * Leaves remainPrice and oderNumber null, since only the longer constructor assigns them.
     */
    public CouponDTO(String discountType,
                     String schemeId,
                     String expireDate,
                     String buyDate,
                     String couponName,
                     String couponType,
                     String discountValue) {
        this.discountType = discountType;
        this.schemeId = schemeId;
        this.expireDate = expireDate;
        this.buyDate = buyDate;
        this.couponName = couponName;
        this.couponType = couponType;
        this.discountValue = discountValue;
    }

    public CouponDTO(String discountType,
                     String schemeId,
                     String expireDate,
                     String buyDate,
                     String couponName,
                     String couponType,
                     String discountValue,
                     String remainPrice,
                     String oderNumber) {
        this.discountType = discountType;
        this.schemeId = schemeId;
        this.expireDate = expireDate;
        this.buyDate = buyDate;
        this.couponName = couponName;
        this.couponType = couponType;
        this.discountValue = discountValue;
        this.remainPrice = remainPrice;
        this.oderNumber = oderNumber;
    }

    @Expose
    @SerializedName("discountType")
    private String discountType;

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }


    @Expose
    @SerializedName("schemeId")
    private String schemeId;


    public String getSchemeId() {
        return schemeId;
    }




    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }


    @Expose
    @SerializedName("expireDate")
    private String expireDate;


    public String getExpireDate() {
        return expireDate;
    }


    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }


    @Expose
    @SerializedName("buyDate")
    private String buyDate;


    public String getBuyDate() {
        return buyDate;
    }


    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }


    @Expose
    @SerializedName("couponName")
    private String couponName;


    public String getCouponName() {
        return couponName;
    }


    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }


    @Expose
    @SerializedName("couponType")
    private String couponType;

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    @Expose
    @SerializedName("discountValue")
    private String discountValue;


    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    private String remainPrice;

    public String getRemainPrice() {
        return remainPrice;
    }

    /**
     * Same rule as remainPrice: it is set only by the nine-argument constructor and has no setter.
     */
    private String oderNumber;

    public String getOderNumber() {
        return oderNumber;
    }

    public String getDiscountType() {


        return discountType;
    }


    /**
     * Parses the string anew on each call, with hh as the 12-hour hour and a as the AM/PM marker.
     * Text in another shape, such as an hour written as 13, makes Joda throw, so compareTo and any
     * sort that uses it fail on that coupon.
     */
    private DateTime getComparingDate(){
        return DateTime.parse(expireDate, DateTimeFormat.forPattern("MM/dd/yyyy hh:mm:ss a"));
    }
    @Override
    public int compareTo(CouponDTO couponDTO) {
        // Returns 1 when this coupon expires later, 0 at the same instant and -1 when earlier, so
        // an ascending sort puts the nearest expiry first. Each branch parses both strings again.
        if (this.getComparingDate().isAfter(couponDTO.getComparingDate()))
            return 1;
        else if (this.getComparingDate().isEqual(couponDTO.getComparingDate()))
            return 0;
        else if (this.getComparingDate().isBefore(couponDTO.getComparingDate()))
            return -1;

        // Reached only if none of the three checks above holds.
        return 0;
    }
}
