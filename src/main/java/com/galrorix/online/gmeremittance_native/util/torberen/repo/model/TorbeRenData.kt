package com.galrorix.online.gmeremittance_native.util.torberen.repo.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of torberenKeyValue, tying a group and country to a key.
 */
data class TorbeRenData(
    @SerializedName(value = "GroupName")
    val groupName: String,
   @SerializedName(value="CountryName")
    val countryName: String,
    @SerializedName(value = "TorberenKey")
    val torberenKey: String
)
