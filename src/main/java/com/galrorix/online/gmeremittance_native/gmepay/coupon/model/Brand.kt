/*
 * Gson model of a brand with id, name, image path and products; every field has an empty default.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("imagePath") var imagePath:String="",
    @SerializedName("product") val product:ArrayList<CategoryProduct> = arrayListOf()
)
