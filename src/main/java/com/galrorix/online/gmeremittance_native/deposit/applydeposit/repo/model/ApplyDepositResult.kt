/*
 * Holds a deposit-application response as string fields that Gson fills by their serialized names;
 * a field left out of the JSON keeps its empty-string default.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model

import com.google.gson.annotations.SerializedName

/**
 * expiryDate has no SerializedName, so Gson matches it by its own field name.
 */
data class ApplyDepositResult(
    @SerializedName("virtualAccountNo")
    var virtualAccountNo : String = "",
    @SerializedName("processDivision")
    var processDivision : String = "",
    @SerializedName("accountTransactionRestrictId")
    var accountTransactionRestrictId : String = "",
    @SerializedName("obpId")
    var obpId : String = "",
    @SerializedName("occurredOn")
    var occurredOn: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("validOn")
    var validOn: String = "",
    @SerializedName("rowId")
    var rowId : String = "",
    var expiryDate: String = ""
)
