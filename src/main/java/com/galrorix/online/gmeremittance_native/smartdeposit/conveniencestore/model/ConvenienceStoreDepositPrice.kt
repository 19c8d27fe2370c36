/*
 * A Gson-mapped response with the virtual account, the price buttons, and the one-time and one-day
 * limits, where both limits are nullable strings.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

import com.google.gson.annotations.SerializedName

data class ConvenienceStoreDepositPrice(
    @SerializedName("VirtualAccountNo")
    val VirtualAccountNo: String="",
    @SerializedName("PriceButtons")
    val priceList: List<GalaxiaPrice> = ArrayList(),
    @SerializedName("OneTime")
    val oneTimeLimit: String?="",
    @SerializedName("OneDay")
    val oneDayLimit: String?="")
