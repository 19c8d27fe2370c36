/*
 * Holds one top-up product parsed by Gson and listed by name in the generic dialog; amounts, fee,
 * rate and margin arrive as strings.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog
import com.google.gson.annotations.SerializedName

/**
 * All defaults let Gson leave absent keys as empty strings rather than null.
 */
data class ProductData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("krw")
    val krw: String = "",
    @SerializedName("usd")
    val usd: String = "",
    @SerializedName("fee")
    val fee: String = "",
    @SerializedName("exRate")
    val exRate: String = "",
    @SerializedName("margin")
    val margin: String = ""
) : GenericImageWithTextListingDialog.ImageWithDataDTOInterface {
    override fun getDisplayName(): String = name
    override fun getResourceId(): Int = 0
}
