/*
 * Product record filled by Gson from the id, name, price and imagePath keys; price stays a String,
 * and the other three var fields carry no @SerializedName.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

data class CategoryProduct(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("price") var price: String = "",
    var productName: String = "",
    @SerializedName("imagePath") var imagePath: String = "",
    var fullImagePath: String = "",
    var availableForBuy: Boolean = false
)
