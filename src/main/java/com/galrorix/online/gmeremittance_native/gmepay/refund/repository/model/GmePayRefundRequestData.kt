/*
 * Holds the customer id and refund amount as strings, serialized by Gson under matching keys.
 */
package com.galrorix.online.gmeremittance_native.gmepay.refund.repository.model

import com.google.gson.annotations.SerializedName

data class GmePayRefundRequestData(
    @SerializedName("customerId")
    val customerId: String = "",
    @SerializedName("amount")
    val amount: String = ""
)
