/*
 * Holds one category as Gson reads it from JSON: its id, name and list of brand items.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

data class GmePayBoxCategoryItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("brand")
    var brand: ArrayList<GmePayBoxBrandItem> = arrayListOf()
)
