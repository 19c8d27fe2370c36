/*
 * Holds the body of an international top-up request, with each property tied by Gson's
 * SerializedName to a JSON key of the same name.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null var with no default, so callers must supply all thirteen values;
 * amounts, fee, rate and margin are strings, leaving number formatting to the caller.
 */
data class RequestTopUpData(
	@SerializedName("customerId") var customerId: String,
	@SerializedName("mobileCode") var mobileCode: String,
	@SerializedName("mobile") var mobile: String,
	@SerializedName("isBio") var isBio: Boolean,
	@SerializedName("password") var password: String,
	@SerializedName("paymentType") var paymentType: String,
	@SerializedName("fintechUseNo") var fintechUseNo: String,
	@SerializedName("productId") var productId: String,
	@SerializedName("usd") var usd: String,
	@SerializedName("krw") var krw: String,
	@SerializedName("fee") var fee: String,
	@SerializedName("exRate") var exRate: String,
	@SerializedName("margin") var margin: String
)
