/*
 * Holds one exchange calculation result as returned in JSON, with every field, amounts and rates
 * included, kept as an unparsed String and bound by @SerializedName to its key. Nothing here
 * converts, rounds or checks values, so callers do any numeric parsing and must expect empty or
 * non-numeric text. The getters and setters only read and replace each field.
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeCalculationModel {
	
	/**
	 * The key is "Id" with a capital I, and Gson matches keys case-sensitively, so a lowercase
	 * "id" in the JSON would leave this field null.
	 */
	@SerializedName("Id")
	@Expose
	private String id;
	
	 @SerializedName("scCharge")
	 @Expose
	 private String scCharge;
	 
	 @SerializedName("exRateDisplay")
	 @Expose
	 private String exRateDisplay;
	 
	 @SerializedName("exRate")
	 @Expose
	 private String exRate;
	 
	 /**
	  * The accessors for pCurr, pAmt and sAmt have a lowercase letter right after get or set, as
	  * in getpCurr and getsAmt, and callers must use those exact names.
	  */
	 @SerializedName("pCurr")
	 @Expose
	 private String pCurr;
	 
	 @SerializedName("pAmt")
	 @Expose
	 private String pAmt;
	 
	 @SerializedName("sAmt")
	 @Expose
	 private String sAmt;
	 
	 @SerializedName("disc")
	 @Expose
	 private String disc;
	 
	 @SerializedName("collAmt")
	 @Expose
	 private String collAmt;
	 
	 @SerializedName("collCurr")
	 @Expose
	 private String collCurr;
	 	 
	 /**
	  * The limits are text, and the class does not compare them, so it does not ensure that min is
	  * at most max or that an amount falls between them.
	  */
	 @SerializedName("amountLimitPerDay")
	 @Expose
	 private String amountLimitPerDay;
	 
	 @SerializedName("minAmountLimitPerTran")
	 @Expose
	 private String minAmountLimitPerTran;
	 
	 @SerializedName("maxAmountLimitPerTran")
	 @Expose
	 private String maxAmountLimitPerTran;
	 
	 @SerializedName("schemeId")
	 @Expose
	 private String schemeId;
	 
	 /**
	  * The key is all capitals, "EXRATEID", unlike the camelCase keys around it, and it must be
	  * spelled exactly this way for the value to bind.
	  */
	 @SerializedName("EXRATEID")
	 @Expose
	 private String exrateId;
	 
	 /**
	  * No relation between discountValue, discountType, discountPercent and disc is enforced here,
	  * so each one is set and read on its own.
	  */
	 @SerializedName("discountValue")
	 @Expose
	 private String discountValue;

	 @SerializedName("discountType")
	 @Expose
	 private String discountType;
	 
	 @SerializedName("discountPercent")
	 @Expose
	 private String discountPercent;

	 @SerializedName("couponName")
	 @Expose
	 private String couponName;
	 
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getScCharge() {
		return scCharge;
	}
	public void setScCharge(String scCharge) {
		this.scCharge = scCharge;
	}
	
	
	public String getExRateDisplay() {
		return exRateDisplay;
	}
	public void setExRateDisplay(String exRateDisplay) {
		this.exRateDisplay = exRateDisplay;
	}
	public String getExRate() {
		return exRate;
	}
	public void setExRate(String exRate) {
		this.exRate = exRate;
	}
	public String getpCurr() {
		return pCurr;
	}
	public void setpCurr(String pCurr) {
		this.pCurr = pCurr;
	}
	public String getpAmt() {
		return pAmt;
	}
	public void setpAmt(String pAmt) {
		this.pAmt = pAmt;
	}
	public String getsAmt() {
		return sAmt;
	}
	public void setsAmt(String sAmt) {
		this.sAmt = sAmt;
	}
	public String getDisc() {
		return disc;
	}
	public void setDisc(String disc) {
		this.disc = disc;
	}
	public String getCollAmt() {
		return collAmt;
	}
	public void setCollAmt(String collAmt) {
		this.collAmt = collAmt;
	}
	public String getCollCurr() {
		return collCurr;
	}
	public void setCollCurr(String collCurr) {
		this.collCurr = collCurr;
	}
	public String getAmountLimitPerDay() {
		return amountLimitPerDay;
	}
	public void setAmountLimitPerDay(String amountLimitPerDay) {
		this.amountLimitPerDay = amountLimitPerDay;
	}
	public String getMinAmountLimitPerTran() {
		return minAmountLimitPerTran;
	}
	public void setMinAmountLimitPerTran(String minAmountLimitPerTran) {
		this.minAmountLimitPerTran = minAmountLimitPerTran;
	}
	public String getMaxAmountLimitPerTran() {
		return maxAmountLimitPerTran;
	}
	public void setMaxAmountLimitPerTran(String maxAmountLimitPerTran) {
		this.maxAmountLimitPerTran = maxAmountLimitPerTran;
	}
	public String getSchemeId() {
		return schemeId;
	}
	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}
	public String getExrateId() {
		return exrateId;
	}
	public void setExrateId(String exrateId) {
		this.exrateId = exrateId;
	}
	public String getDiscountValue() {
		return discountValue;
	}
	public void setDiscountValue(String discountValue) {
		this.discountValue = discountValue;
	}
	public String getDiscountType() {
		return discountType;
	}
	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}
	public String getDiscountPercent() {
		return discountPercent;
	}
	public void setDiscountPercent(String discountPercent) {
		this.discountPercent = discountPercent;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	 
	 
}
