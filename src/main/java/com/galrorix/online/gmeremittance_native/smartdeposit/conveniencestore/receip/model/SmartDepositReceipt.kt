/*
 * Holds one convenience-store smart deposit receipt as Gson reads it, mapping each server JSON key
 * to a property, with every field defaulting to an empty string.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts, fee and date stay raw strings; the repository formats depositAmount and ServiceFee
 * before display.
 */
data class SmartDepositReceipt(
    @SerializedName("TXNNumber")
    val transactionNumber: String = "",
    @SerializedName("UserID")
    val userID: String = "",
    @SerializedName("DepositAmount")
    val depositAmount: String = "",
    @SerializedName("CustomerName")
    val customerName: String = "",
    @SerializedName("AgentName")
    val agentName: String = "",
    @SerializedName("AccountNo")
    val accountNo: String = "",
    @SerializedName("ServiceFee")
    val ServiceFee: String = "",
    @SerializedName("TxnDate")
    val transactionDate: String = "",
    @SerializedName("Currency")
    val Currency: String = "",

    )
