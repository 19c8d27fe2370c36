/*
 * Carries only the orderNumber that Gson reads from a response.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

data class CouponIssieResponse(
    @SerializedName("orderNumber")
    val orderNumber: String
)
