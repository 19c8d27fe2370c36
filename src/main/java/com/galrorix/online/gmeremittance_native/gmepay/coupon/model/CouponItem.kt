/*
 * Holds one coupon product record parsed by Gson. Each annotated property is bound to a
 * capitalized JSON key such as ProductId or SalePrice. Prices, period and dates stay as strings,
 * so callers must parse them before doing arithmetic.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so rowId and productId fall back to -1 and strings to empty.
 * normalPrice alone may be null. The last three properties are var, so display text and purchase
 * availability can change after parsing.
 */
data class CouponItem  (
    @SerializedName(value = "RowId")
    val rowId: Int = -1,
    @SerializedName(value = "ProductId")
    val productId: Int = -1,
    @SerializedName(value = "BrandCode")
    val brandCode: String = "",
    @SerializedName(value = "BrandName")
    val brandName: String = "",
    @SerializedName(value = "BrandEngName")
    val brandEngName: String = "",
    @SerializedName(value = "ProductCode")
    val productCode: String = "",
    @SerializedName(value = "ProductName")
    val productName: String = "",
    @SerializedName(value = "NormalPrice")
    val normalPrice: String? = "",
    @SerializedName(value = "SalePrice")
    val salePrice: String = "",
    @SerializedName(value = "MaxPeriod")
    val maxPeriod: String = "",
    @SerializedName(value = "FilePath")
    val filePath: String = "",
    @SerializedName(value = "UseYN")
    val useYN: String = "",
    @SerializedName(value = "CreatedBy")
    val createdBy: String = "",
    @SerializedName(value = "CreatedDate")
    val createdDate: String = "",
    @SerializedName(value = "ModifyBy")
    val modifyBy: String = "",
    @SerializedName(value = "ModifyDate")
    val modifyDate: String = "",
    var imageUrl : String = "",
    var btnName : String = "",
    var availableForBuy : Boolean = true
)
