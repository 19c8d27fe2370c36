/*
 * Gson mapping of a domestic remittance receipt response, with each JSON key bound by
 * @SerializedName. Every field is a String, amounts and dates included, so values reach the screen
 * as the server sent them. @Expose only has an effect when the Gson instance excludes fields
 * without it. Nearly all accessors pass values through unchanged. getCouponName is the exception:
 * it builds a display label from couponName, discountType, discountPercent and discountValue.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticRemitTxnReceiptDTO {

    /**
     * trnsDate and trnDate are bound to two separate JSON keys; setting one does not change the
     * other.
     */
    @Expose
    @SerializedName("trnsDate")
    private String trnsDate;
  @Expose
    @SerializedName("controlNo")
    private String controlNo;
    /**
     * senderName has a getter but no setter, so only Gson deserialization fills it.
     */
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("trnId")
    private String trnId;
    /**
     * The fields from here to rState are separate keys with the r prefix, each stored as its own
     * raw string.
     */
    @Expose
    @SerializedName("rFirstName")
    private String rFirstName;
    @Expose
    @SerializedName("rMiddleName")
    private String rMiddleName;
    @Expose
    @SerializedName("rLastName")
    private String rLastName;
    @Expose
    @SerializedName("rAddress")
    private String rAddress;
    @Expose
    @SerializedName("rCountryName")
    private String rCountryName;
    @Expose
    @SerializedName("rContactNo")
    private String rContactNo;
    @Expose
    @SerializedName("rCity")
    private String rCity;
    @Expose
    @SerializedName("rEmail")
    private String rEmail;
    @Expose
    @SerializedName("relWithSender")
    private String relWithSender;
    @Expose
    @SerializedName("rState")
    private String rState;
    @Expose
    @SerializedName("payoutCountry")
    private String payoutCountry;
    @Expose
    @SerializedName("trnDate")
    private String trnDate;
    /**
     * pAmount and payOutAmount are bound to different keys and are never derived from each other
     * here.
     */
    @Expose
    @SerializedName("pAmount")
    private String pAmount;
    @Expose
    @SerializedName("pAgentBank")
    private String pAgentBank;
    @Expose
    @SerializedName("accountNo")
    private String accountNo;
    @Expose
    @SerializedName("payoutBankBranch")
    private String payoutBankBranch;
    /**
     * collAmount and serviceCharge are kept as received; nothing in this class adds, parses or
     * formats them.
     */
    @Expose
    @SerializedName("collAmount")
    private String collAmount;
    @Expose
    @SerializedName("exRate")
    private String exRate;
    @Expose
    @SerializedName("serviceCharge")
    private String serviceCharge;
    @Expose
    @SerializedName("payOutAmount")
    private String payOutAmount;
    @Expose
    @SerializedName("payOutMode")
    private String payOutMode;
    /**
     * couponName holds the raw name, but getCouponName returns a composed label, so a get after
     * set returns a different string.
     */
    @Expose
    @SerializedName("couponName")
    private String couponName;
    @Expose
    @SerializedName("discountType")
    private String discountType;
    @Expose
    @SerializedName("discountValue")
    private String discountValue;
    @Expose
    @SerializedName("discountPercent")
    private String discountPercent;

    public String getControlNo() {
        return controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getTrnsDate() {
        return trnsDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setTrnsDate(String trnsDate) {
        this.trnsDate = trnsDate;
    }

    public String getTrnId() {
       return trnId;
    }

    public void setTrnId(String trnId) {
        this.trnId = trnId;
    }

    public String getRFirstName() {
        return rFirstName;
    }

    public void setRFirstName(String rFirstName) {
        this.rFirstName = rFirstName;
    }

    public String getRMiddleName() {
        return rMiddleName;
    }

    public void setRMiddleName(String rMiddleName) {
        this.rMiddleName = rMiddleName;
    }

    public String getRLastName() {
        return rLastName;
    }

    public void setRLastName(String rLastName) {
        this.rLastName = rLastName;
    }

    public String getRAddress() {
        return rAddress;
    }

    public void setRAddress(String rAddress) {
        this.rAddress = rAddress;
    }

    public String getRCountryName() {
        return rCountryName;
    }

    public void setRCountryName(String rCountryName) {
        this.rCountryName = rCountryName;
    }

    public String getRContactNo() {
        return rContactNo;
    }

    public void setRContactNo(String rContactNo) {
        this.rContactNo = rContactNo;
    }

    public String getRCity() {
        return rCity;
    }

    public void setRCity(String rCity) {
        this.rCity = rCity;
    }

    public String getREmail() {
        return rEmail;
    }

    public void setREmail(String rEmail) {
        this.rEmail = rEmail;
    }

    public String getRelWithSender() {
        return relWithSender;
    }

    public void setRelWithSender(String relWithSender) {
        this.relWithSender = relWithSender;
    }

    public String getRState() {
        return rState;
    }

    public void setRState(String rState) {
        this.rState = rState;
    }

    public String getPayoutCountry() {
        return payoutCountry;
    }

    public void setPayoutCountry(String payoutCountry) {
        this.payoutCountry = payoutCountry;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getPAmount() {
        return pAmount;
    }

    public void setPAmount(String pAmount) {
        this.pAmount = pAmount;
    }

    public String getPAgentBank() {
        return pAgentBank;
    }

    public void setPAgentBank(String pAgentBank) {
        this.pAgentBank = pAgentBank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getPayoutBankBranch() {
        return payoutBankBranch;
    }

    public void setPayoutBankBranch(String payoutBankBranch) {
        this.payoutBankBranch = payoutBankBranch;
    }

    public String getCollAmount() {
        return collAmount;
    }

    public void setCollAmount(String collAmount) {
        this.collAmount = collAmount;
    }

    public String getExRate() {
        return exRate;
    }

    public void setExRate(String exRate) {
        this.exRate = exRate;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getPayOutAmount() {
        return payOutAmount;
    }

    public void setPayOutAmount(String payOutAmount) {
        this.payOutAmount = payOutAmount;
    }

    public String getPayOutMode() {
        return payOutMode;
    }

    public void setPayOutMode(String payOutMode) {
        this.payOutMode = payOutMode;
    }

    public String getCouponName() {
        // A null or empty name returns null, so the discount parts are never formatted when there
        // is no coupon.
        if (couponName == null || couponName.length() < 1) return null;
        else {
            // Only discountType "1" takes the percentage form; null and any other value fall
            // through to the amount-only form.
            if (discountType != null && discountType.equalsIgnoreCase("1")) {
               // For example, couponName "SPRING" with discountPercent "10" becomes "SPRING 10%
               // (-" plus the formatted discountValue plus "KRW)".
               return couponName+" "+discountPercent+"% (-"+ Utils.formatCurrencyWithoutTruncatingDecimal(discountValue)+"KRW)";
            }else {
                // With discountType "2" or null, the same coupon becomes "SPRING (-" plus the
                // formatted discountValue plus " KRW)", and discountPercent is not used.
                return couponName+" (-"+Utils.formatCurrencyWithoutTruncatingDecimal(discountValue)+" KRW)";
            }
        }
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Returns the raw type code that getCouponName uses to choose its label form.
     */
    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns discountValue unformatted; only getCouponName passes it through
     * Utils.formatCurrencyWithoutTruncatingDecimal.
     */
    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * Returns the raw percentage string; getCouponName puts it into the label as it is, followed
     * by a percent sign.
     */
    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }


}
