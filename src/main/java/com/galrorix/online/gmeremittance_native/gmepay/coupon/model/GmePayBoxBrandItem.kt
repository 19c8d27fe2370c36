/*
 * Maps one brand from the JSON keys id, name and product, nesting that brand's product items.
 * Absent values default to an empty string or an empty list.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GmePayBoxBrandItem (
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "name")
    var name: String = "",
    @SerializedName(value = "product")
    var product: ArrayList<GmePayBoxProductItem> = arrayListOf()
)
