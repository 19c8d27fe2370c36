package com.galrorix.online.gmeremittance_native.history.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Sending Request data for Transaction list
 */
data class TransactionListRequestData(
    @SerializedName("CustomerId")
    var customerId: String,
    @SerializedName("KftcAccountId")
    var kftcAccountId: String,
    @SerializedName("BeforeInquiryTrace")
    var beforeInquiryTrace: String,
    @SerializedName("Scope")
    var scope: String
)
