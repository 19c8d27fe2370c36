/*
 * Gson model for one international top-up history record, mapping capitalised JSON keys; since
 * every parameter has a default, keys missing from the JSON stay empty strings.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.model

import com.google.gson.annotations.SerializedName

data class InternationalTopUpHistoryData(
    @SerializedName("Status") val status: String = "",
    @SerializedName("ErrorMsg") val errorMsg: String = "",
    @SerializedName("PhoneNo") val phoneNo: String = "",
    @SerializedName("CardName") val cardName: String = "",
    @SerializedName("ChargeType") val ChargeType: String = "",
    @SerializedName("ProductPrice") val productPrice: String = "",
    @SerializedName("RequestTime") val requestTime: String = "",
    @SerializedName("ControlNo") val controlNo: String = ""
)
