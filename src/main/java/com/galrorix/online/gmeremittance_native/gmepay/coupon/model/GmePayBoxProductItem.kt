/*
 * Holds one product order as Gson reads it, with category, brand, order and date-range values
 * under the given JSON keys.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, including price and both dates, is a String defaulting to empty, so callers must
 * parse these values themselves.
 */
data class GmePayBoxProductItem(
    @SerializedName("categoryId")
    var categoryId: String = "",
    @SerializedName("categoryName")
    var categoryName: String = "",
    @SerializedName("brandId")
    var brandId: String = "",
    @SerializedName("brandName")
    var brandName: String = "",
    @SerializedName("orderNumber")
    var orderNumber: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("endDate")
    var endDate: String = ""
)
