package com.galrorix.online.gmeremittance_native.history.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Transaction list response
 */
data class TransactionListResponse(
    @SerializedName("hasNextPage")
    val hasNextPage: String ="N",
    @SerializedName("beforeInquiryTrace")
    val beforeInquiryTrace : String="-1",
    @SerializedName("availablePackageCount")
    val availablePackageCount: String ="0",
    @SerializedName("transactionList")
    val list : List<TransactionListResponseData> = arrayListOf()
)
