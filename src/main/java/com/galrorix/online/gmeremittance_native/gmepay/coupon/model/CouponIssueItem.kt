/*
 * Describes one issued coupon, with Gson mapping PascalCase JSON keys onto these properties.
 * Res_Barcode fills barcode. Prices, periods and dates are kept as plain strings rather than
 * numbers or date types.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, and any key missing from the JSON keeps its default: rowId 1, productId 20, and an empty
 * string for the rest. This is a plain class, not a data class, so equality is by reference and
 * there is no copy.
 */
class CouponIssueItem(
    @SerializedName("RowId")
    val rowId: Int = 1,
    @SerializedName("ProductId")
    val productId: Int = 20,
    @SerializedName("BrandCode")
    val brandCode: String = "",
    @SerializedName("BrandName")
    val brandName: String = "",
    @SerializedName("ProductCode")
    val ProductCode: String = "",
    @SerializedName("ProductName")
    val productName: String = "",
    @SerializedName("NormalPrice")
    val normalPrice: String = "",
    @SerializedName("SalePrice")
    val salePrice: String = "",
    @SerializedName("MaxPeriod")
    val maxPeriod: String = "",
    @SerializedName("MaxDate")
    val maxDate: String = "",
    @SerializedName("Remainprice")
    val remainPrice: String = "",
    @SerializedName("CreatedBy")
    val createdBy: String = "",
    @SerializedName("UseYN")
    val useYN: String = "",
    @SerializedName("CreatedDate")
    val createdDate: String = "",
    @SerializedName("Res_Barcode")
    val barcode: String = "",
    @SerializedName("OrderNumber")
    val orderNumber: String = "",
    @SerializedName("ModifyBy")
    val modifyBy: String = "",
    @SerializedName("ModifyDate")
    val modifyDate: String = ""
)
