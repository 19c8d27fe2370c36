/*
 * Gson model for one exchange rate entry; only countryCode is declared non-null, and the seed
 * values are kept as strings, not numbers.
 */
package com.galrorix.online.gmeremittance_native.exchange.repo.model

import com.google.gson.annotations.SerializedName

data class ExchangeItem(
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("countryName") val countryName: String?,
        @SerializedName("sendSeedValue") val sendSeedValue: String?,
        @SerializedName("recipientSeedValue") val recipientSeedValue: String?,
        @SerializedName("currency") val currency: String?)
