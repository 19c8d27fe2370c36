/*
 * Holds a top-up receipt as read-only properties, each tied by Gson's SerializedName to a JSON key
 * of the same name.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments and a
 * key left unset stays empty; amounts, rate and dates are kept as strings.
 */
data class TopUpReceiptData(
	@SerializedName("processId") val processId: String = "",
	@SerializedName("status") val status: String = "",
	@SerializedName("mobile") val mobile: String = "",
	@SerializedName("operator") val operator: String = "",
	@SerializedName("productName") val productName: String = "",
	@SerializedName("krw") val krw: String = "",
	@SerializedName("fee") val fee: String = "",
	@SerializedName("exRate") val exRate: String = "",
	@SerializedName("amount") val amount: String = "",
	@SerializedName("currency") val currency: String = "",
	@SerializedName("date") val date: String = "",
	@SerializedName("update") val update: String = ""
)
