/*
 * Holds the barcode details of one coupon order, read by Gson from JSON keys with the same names.
 * Every field is a String, including value, expireDate and the useYN flag.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Value, dates and the useYN flag stay raw text, so any parsing or comparison is left to callers.
 */
data class CouponBarcodeResponse(
    @SerializedName("orderNumber")
    val orderNumber: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("useYN")
    val useYN: String
)
