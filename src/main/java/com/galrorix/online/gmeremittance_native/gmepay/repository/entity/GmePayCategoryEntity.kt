package com.galrorix.online.gmeremittance_native.gmepay.repository.entity

import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the JSON keys id, name and brand.
 */
data class GmePayCategoryEntity(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("brand")
    var brand: ArrayList<Brand>
)
