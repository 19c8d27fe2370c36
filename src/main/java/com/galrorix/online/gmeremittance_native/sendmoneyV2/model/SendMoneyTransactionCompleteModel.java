/*
 * Holds the server's reply for a completed send-money transaction; Gson fills each field from the
 * JSON key in its @SerializedName, and @Expose lets it take part when Gson is set to include only
 * exposed fields. Most accessors hand back the stored string unchanged. The collection amount,
 * service charge, coupon name and paying amount getters build display text on every call and leave
 * the stored field untouched, so the raw value stays available and repeated calls give the same
 * result. Recipient fields have two accessor spellings, getRFirstName and getrFirstName for
 * example, and both read and write the same fields.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendMoneyTransactionCompleteModel {
    @Expose
    @SerializedName("controlNo")
    private String controlNo;
    /**
     * Reads key "trnsDate", which is separate from "trnDate" below, so the two dates can differ or
     * either can be missing.
     */
    @Expose
    @SerializedName("trnsDate")
    private String trnsDate;
    @Expose
    @SerializedName("trnId")
    private String trnId;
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
    @Expose
    @SerializedName("logoUrl")
    private String logoUrl;
    @Expose
    @SerializedName("showPartnerLogo")
    private String showPartnerLogo;
    @Expose
    @SerializedName("logoText")
    private String logoText;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * Bound to the capitalised key "Event"; if the reply lacks it, Gson leaves the list null
     * rather than empty, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("Event")
    private ArrayList<LuckyDrawData> events;
    /**
     * The fields from here to collectCurrency have getters but no setters, so only deserialization
     * gives them values.
     */
    @Expose
    @SerializedName("transaction_datetime")
    private String transactionDateTime;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("service_fee")
    private String serviceFee;
    @Expose
    @SerializedName("payout_currency")
    private String payoutCurrency;
    /**
     * Reads "payout_amount", a different key from "payOutAmount" above, so
     * getPayoutAmountForFireBase and getPayOutAmount return independent values.
     */
    @Expose
    @SerializedName("payout_amount")
    private String payoutAmountForFireBase;
    @Expose
    @SerializedName("collect_amount")
    private String collectAmount;
    @Expose
    @SerializedName("collect_currency")
    private String collectCurrency;

    public ArrayList<LuckyDrawData> getEvents() {
        return events;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getPayoutCurrency() {
        return payoutCurrency;
    }

    public String getPayoutAmountForFireBase() {
        return payoutAmountForFireBase;
    }

    public String getCollectAmount() {
        return collectAmount;
    }

    public String getCollectCurrency() {
        return collectCurrency;
    }

    public String getControlNo() {
        return controlNo;
    }

    public void setControlNo(String controlNo) {
        this.controlNo = controlNo;
    }

    public String getTrnsDate() {
        return trnsDate;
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

    /**
     * Returns the stored text as received; getFormattedPAmount below builds the display form from
     * the same field.
     */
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

    /**
     * Builds receipt text from the stored value: every "KRW" is stripped, commas are taken out by
     * Utils.removeCommaFromAmount, Utils.formatCurrency formats the number, and exactly one " KRW"
     * is appended. So "5,000 KRW" and "5000" end the same way, with one suffix. Both the raw and
     * formatted values go to the debug log on each call.
     */
    public String getCollAmount() {
        // Starts from the raw value so that a failure anywhere below returns the stored string
        // unchanged.
        String formattedAmount = collAmount;
        Log.d("TransactionReceipt","Unformatted: "+formattedAmount);
        // A null collAmount throws NullPointerException at replaceAll, and any exception from the
        // Utils calls lands in the same catch. Either way the method returns the unformatted
        // value, which may be null, instead of throwing.
        try{
            formattedAmount = Utils.formatCurrency(Utils.removeCommaFromAmount(collAmount.replaceAll("KRW",""))) +" KRW";
            Log.d("TransactionReceipt","Formatted: "+formattedAmount);
        }catch (Exception e){

        }
        return formattedAmount;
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

    /**
     * Follows the same strip, format and append steps as getCollAmount, applied to serviceCharge;
     * a null or unparseable value comes back as stored.
     */
    public String getServiceCharge() {
        // Starts from the raw value so that a caught exception returns serviceCharge as it is.
        String formattedAmount = serviceCharge;
        Log.d("TransactionReceipt","Unformatted: "+formattedAmount);
        try{
            formattedAmount = Utils.formatCurrency(Utils.removeCommaFromAmount(serviceCharge.replaceAll("KRW",""))) +" KRW";
            Log.d("TransactionReceipt","Formatted: "+formattedAmount);
        }catch (Exception e){

        }
        return formattedAmount;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * Returns the stored "payOutAmount" text without formatting, unlike the collection amount and
     * service charge getters.
     */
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

    /**
     * Never returns the bare coupon name. A null or zero-length name gives null, so there is no
     * coupon line to show; otherwise the discount is appended in one of two layouts chosen by
     * discountType.
     */
    public String getCouponName() {
        if(couponName == null || couponName.length() < 1){
            return null;
        }else{
            // Only discountType "1", in any letter case, uses the percent layout. With couponName
            // "SAVE", discountPercent "10" and a formatted discountValue of X, the result is "SAVE
            // 10% (-XKRW)", with no space before KRW.
            if(discountType != null && discountType.equalsIgnoreCase("1")){
                return couponName + " " + discountPercent+"% (-"+Utils.formatCurrencyWithoutTruncatingDecimal(discountValue)+"KRW)";
            }else {
                return couponName + " (-" + Utils.formatCurrencyWithoutTruncatingDecimal(discountValue) + " KRW)";
            }
        }
    }

    /**
     * Stores the plain name; the discount text is added only when getCouponName is called.
     */
    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * These lowercase-r accessors down to setpAgentBank touch the same fields as the getR…/setR…
     * and getP…/setP… pairs above, so a value set through one spelling is read back through the
     * other.
     */
    public String getrFirstName() {
        return rFirstName;
    }

    public void setrFirstName(String rFirstName) {
        this.rFirstName = rFirstName;
    }

    public String getrMiddleName() {
        return rMiddleName;
    }

    public void setrMiddleName(String rMiddleName) {
        this.rMiddleName = rMiddleName;
    }

    public String getrLastName() {
        return rLastName;
    }

    public void setrLastName(String rLastName) {
        this.rLastName = rLastName;
    }

    public String getrAddress() {
        return rAddress;
    }

    public void setrAddress(String rAddress) {
        this.rAddress = rAddress;
    }

    public String getrCountryName() {
        return rCountryName;
    }

    public void setrCountryName(String rCountryName) {
        this.rCountryName = rCountryName;
    }

    public String getrContactNo() {
        return rContactNo;
    }

    public void setrContactNo(String rContactNo) {
        this.rContactNo = rContactNo;
    }

    public String getrCity() {
        return rCity;
    }

    public void setrCity(String rCity) {
        this.rCity = rCity;
    }

    public String getrEmail() {
        return rEmail;
    }

    public void setrEmail(String rEmail) {
        this.rEmail = rEmail;
    }

    public String getrState() {
        return rState;
    }

    public void setrState(String rState) {
        this.rState = rState;
    }

    public String getpAmount() {
        return pAmount;
    }

    public void setpAmount(String pAmount) {
        this.pAmount = pAmount;
    }

    public String getpAgentBank() {
        return pAgentBank;
    }

    public void setpAgentBank(String pAgentBank) {
        this.pAgentBank = pAgentBank;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoText() {
        return logoText;
    }

    public void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    public String getShowPartnerLogo() {
        return showPartnerLogo;
    }

    public void setShowPartnerLogo(String showPartnerLogo) {
        this.showPartnerLogo = showPartnerLogo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Splits pAmount into the number and its currency letters, formats the number, and puts the
     * code after it. For example, "1,234.50 USD" gives currency "USD", and removing it and
     * trimming leaves "1,234.50". That string goes to Utils.formatCurrencyWithTrimmedDecimal, and
     * " USD" is appended.
     */
    public String getFormattedPAmount(){
        try {
            // letters in the amount are the currency code, appended after the formatted number
            String currency = pAmount.replaceAll("[^a-zA-Z]+", "");
            // The letter-only currency string is then used as a regex in replaceAll. Since it
            // holds only letters, it matches literally and removes each occurrence of that exact
            // run.
            return Utils.formatCurrencyWithTrimmedDecimal(pAmount.replaceAll(currency, "").trim()) + " " + currency;
        }catch (Exception e){
            // A null pAmount, or any failure while formatting, returns the stored value unchanged,
            // which may be null.
            return pAmount;
        }
    }
}
