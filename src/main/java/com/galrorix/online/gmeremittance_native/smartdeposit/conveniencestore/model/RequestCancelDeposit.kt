/*
 * Carries the fields of a deposit-cancel request, which Gson writes under the keys named in each
 * SerializedName.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so callers set only what they have. transactionNumber
 * and email also accept null, which Gson leaves out of its output by default.
 */
data class RequestCancelDeposit(
    @SerializedName("Password")
    val password:String="",
    @SerializedName("UserID")
    val userID:String="",
    @SerializedName("DepositAmount")
    val depositAmount:String="",
    @SerializedName("VirtualAccountNo")
    val virtualAccountNo:String="",
    @SerializedName("TXNNumber")
    val transactionNumber:String? ="",
    @SerializedName("Email")
    val email:String? =""
)
