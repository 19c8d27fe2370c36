/*
 * Request body for a GME Pay recharge; Gson writes each field under the JSON key named in its
 * annotation.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.model

import com.google.gson.annotations.SerializedName

/**
 * The amount is sent as a string, not a number.
 */
data class GmePayRechargeRequestData(
    @SerializedName("customerId")
    var customerId: String,
    @SerializedName("fintechUseNo")
    var fintechUseNo: String,
    @SerializedName("paymentType")
    var paymentType: String,
    @SerializedName("isBio")
    var isBio: Boolean,
    @SerializedName("password")
    var password: String,
    @SerializedName("amount")
    var amount: String,
)
