/*
 * Holds one inbound remittance receipt as Gson maps it from JSON, with each field bound to a
 * server key by @SerializedName. Every value, including amounts, rates and dates, is kept as a
 * String, so any number formatting happens in getters or in callers. Apart from getCouponName, the
 * getters and setters read and write the fields as they are.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboundRemitTxnReceiptDTO {
  @SerializedName("controlNo")
  @Expose
  private String controlNo;
  /**
   * trnsDate and trnDate bind different JSON keys and are stored separately, so a response may
   * fill either, both or neither.
   */
  @SerializedName("trnsDate")
  @Expose
  private String trnsDate;
  @SerializedName("trnId")
  @Expose
  private String trnId;
  @SerializedName("rFirstName")
  @Expose
  private String rFirstName;
  @SerializedName("rMiddleName")
  @Expose
  private String rMiddleName;
  @SerializedName("rLastName")
  @Expose
  private String rLastName;
  @SerializedName("rAddress")
  @Expose
  private String rAddress;
  @SerializedName("rCountryName")
  @Expose
  private String rCountryName;
  @SerializedName("rContactNo")
  @Expose
  private String rContactNo;
  @SerializedName("rCity")
  @Expose
  private String rCity;
  @SerializedName("rEmail")
  @Expose
  private String rEmail;
  @SerializedName("relWithSender")
  @Expose
  private String relWithSender;
  @SerializedName("rState")
  @Expose
  private String rState;
  @SerializedName("payoutCountry")
  @Expose
  private String payoutCountry;
  @SerializedName("trnDate")
  @Expose
  private String trnDate;
  /**
   * pAmount, collAmount, payOutAmount and serviceCharge keep the server's text as sent, with no
   * parsing or rounding here.
   */
  @SerializedName("pAmount")
  @Expose
  private String pAmount;
  @SerializedName("pAgentBank")
  @Expose
  private String pAgentBank;
  @SerializedName("accountNo")
  @Expose
  private String accountNo;
  @SerializedName("payoutBankBranch")
  @Expose
  private String payoutBankBranch;

  @SerializedName("collAmount")
  @Expose
  private String collAmount;

  @SerializedName("exRate")
  @Expose
  private String exRate;

  @SerializedName("serviceCharge")
  @Expose
  private String serviceCharge;

  @SerializedName("payOutAmount")
  @Expose
  private String payOutAmount;

  @SerializedName("payOutMode")
  @Expose
  private String payOutMode;

  @SerializedName("couponName")
  @Expose
  private String couponName;

  /**
   * Read by getCouponName, where the value "1" selects the percentage form of the coupon label.
   */
  @SerializedName("discountType")
  @Expose
  private String discountType;

  @SerializedName("discountValue")
  @Expose
  private String discountValue;

  @SerializedName("discountPercent")
  @Expose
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

  /**
   * Returns a composed label, not the stored name, so passing its result back into setCouponName
   * would decorate the name twice.
   */
  public String getCouponName() {
    // A null or empty name means no coupon, and the discount fields are then ignored.
    if(couponName==null || couponName.length()<1) return null;
    else{
      // Example: couponName "SPRING", discountType "1" and discountPercent "10" give "SPRING 10%
      // (-XKRW)", where X is discountValue after Utils.formatCurrencyWithoutTruncatingDecimal,
      // with no space before KRW. Any other or null type gives "SPRING (-X KRW)", with a space.
      if(discountType!= null && discountType.equalsIgnoreCase("1"))
        return couponName +" "+ discountPercent +"% (-" + Utils.formatCurrencyWithoutTruncatingDecimal(discountValue)+"KRW)";
      else
        return couponName + " (-" + Utils.formatCurrencyWithoutTruncatingDecimal(discountValue) +" KRW)";
    }
  }

  public void setCouponName(String couponName) {
    this.couponName = couponName;
  }

  /**
   * Raw server value; only "1" has a meaning inside this class.
   */
  public String getDiscountType() {
    return discountType;
  }

  public void setDiscountType(String discountType) {
    this.discountType = discountType;
  }

  /**
   * discountValue goes through the currency formatter only inside getCouponName; this getter
   * returns it unformatted.
   */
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
}
