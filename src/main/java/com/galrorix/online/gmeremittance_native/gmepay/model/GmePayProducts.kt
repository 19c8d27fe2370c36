/*
 * Wraps the product list, which Gson fills from the JSON key category.
 */
package com.galrorix.online.gmeremittance_native.gmepay.model

import com.google.gson.annotations.SerializedName

data class GmePayProducts (
    @SerializedName("category")
    val list : ArrayList<GmePayProductItem> = ArrayList()
)
