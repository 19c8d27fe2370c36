/*
 * Wraps a mutable coupon list that starts empty when omitted.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

data class CouponData(
    val couponList: MutableList<CouponItem> = mutableListOf()
)
