package com.galrorix.online.gmeremittance_native.reward.model

import com.google.gson.annotations.SerializedName

/**
 * buyPoint is a String, so the amount is serialized as JSON text, not a number.
 */
data class BuyPointRequestData(
    @SerializedName("CustomerId")
    var customerId: String,
    @SerializedName("PassWord")
    var passWord: String,
    @SerializedName("isUseBiometric")
    var isUseBiometric: Boolean,
    @SerializedName("FintechUseNo")
    var finTechUseNo: String,
    @SerializedName("KftcAccountId")
    var KftcAccountId: String,
    @SerializedName("TranType")
    var tranType: String,
    @SerializedName("BuyPoint")
    var buyPoint: String
)
