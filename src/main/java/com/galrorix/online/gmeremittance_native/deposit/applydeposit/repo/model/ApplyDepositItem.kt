/*
 * Gson-mapped record describing one deposit entry; every field, including the amount and the
 * dates, is kept as a String.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model

import com.google.gson.annotations.SerializedName

data class ApplyDepositItem(

    var viewAmount: String,

    @SerializedName("amount")
    var amount: String,

    @SerializedName("createdDate")
    var createdDate: String,

    @SerializedName("expiryDate")
    var expiryDate: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("virtualAccountNo")
    var virtualAccountNo: String,

    @SerializedName("accountTransactionRestrictId")
    var accountTransactionRestrictId: String,

    @SerializedName("obpId")
    var obpId: String,

    @SerializedName("occurredOn")
    var occurredOn: String,

    @SerializedName("validOn")
    var validOn: String,

    @SerializedName("rowId")
    var rowId:String

)
