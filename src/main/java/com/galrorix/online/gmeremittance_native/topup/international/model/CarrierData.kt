/*
 * Holds one carrier record parsed by Gson and lets the generic listing dialog show it by name,
 * with resource id -1.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so JSON keys that are left out keep these values.
 */
data class CarrierData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("identified")
    val identified: Boolean = false
) : GenericImageWithTextListingDialog.ImageWithDataDTOInterface {
    override fun getDisplayName(): String = name

    override fun getResourceId(): Int = -1
}
