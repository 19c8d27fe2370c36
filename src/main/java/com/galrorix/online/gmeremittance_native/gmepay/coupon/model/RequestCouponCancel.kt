/*
 * Request body for cancelling a coupon order for a customer.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so a no-argument instance carries empty strings and isBio false.
 */
data class RequestCouponCancel(
    @SerializedName("customerId")
    val customerId: String = "",
    @SerializedName("orderNumber")
    val orderNumber: String = "",
    @SerializedName("isBio")
    val isBio: Boolean = false,
    @SerializedName("password")
    val password: String = ""
)
