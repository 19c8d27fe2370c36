/*
 * Request body for issuing a coupon for one product to a customer.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be supplied at construction.
 */
data class RequestCouponIssue(
    @SerializedName("customerId")
    var customerId: String,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("isBio")
    var isBio: Boolean
)
