/*
 * Holds a user's mobile number, wallet account number and recent transaction numbers, mapped to
 * JSON by Gson through the SerializedName keys.
 */
package com.galrorix.online.gmeremittance_native.util.channeltalk.repo.model

import com.google.gson.annotations.SerializedName

data class ChannelTalkData(
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("walletAccountNo")
    val walletAccountNo: String,
    @SerializedName("recentTransactonNo")
    val recentTransactonNo: ArrayList<TransactionNo>
)
