package com.galrorix.online.gmeremittance_native.history.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Transaction List Data
 */
data class TransactionListResponseData(
    var index: String="-1",
    @SerializedName("tranDate")
    val tranDate: String,
    @SerializedName("tranTime")
    var tranTime: String,
    @SerializedName("inoutType")
    val inoutType: String,
    @SerializedName("tranType")
    val tranType: String,
    @SerializedName("printContent")
    val printContent: String,
    @SerializedName("tranAmt")
    val tranAmt: String,
    @SerializedName("afterBalanceAmt")
    val afterBalanceAmt: String,
    @SerializedName("branchName")
    val branchName: String,
    var showTranDate: String
)
