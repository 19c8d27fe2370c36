/*
 * Describes one country's entry, pairing a country code and currency with a recipient seed value,
 * all kept as raw Strings under JSON keys of the same names.
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryPaymentServiceSeedValueModel {


	@Expose
	@SerializedName("countryCode")
	String countryCode;

	@Expose
	@SerializedName("recipientSeedValue")
	String recipientSeedValue;

	@Expose
	@SerializedName("currency")
	String currency;

	/**
	 * Stores the three values as given, with no null, case or format checks, so any lookup that
	 * compares these codes must handle nulls and casing itself.
	 */
	public CountryPaymentServiceSeedValueModel(String countryCode, String recipientSeedValue, String currency) {
		this.countryCode = countryCode;
		this.recipientSeedValue = recipientSeedValue;
		this.currency = currency;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getRecipientSeedValue() {
		return recipientSeedValue;
	}

	public void setRecipientSeedValue(String recipientSeedValue) {
		this.recipientSeedValue = recipientSeedValue;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
