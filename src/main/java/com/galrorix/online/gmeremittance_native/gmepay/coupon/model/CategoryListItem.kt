/*
 * Gson model of a category with its id, name and brands; no field has a default.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

data class CategoryListItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: ArrayList<Brand>
)
