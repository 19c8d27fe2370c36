/*
 * Holds one smart deposit history entry that Gson fills from the listed JSON keys, keeping every
 * value as text; displayDate has no key annotation and stays mutable.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model

import com.google.gson.annotations.SerializedName

data class SmartDepositHistoryData(

    @SerializedName("TXNNumber")
    val transferNumber: String = "",

    @SerializedName("DepositAmount")
    val depositAmount: String = "",

    @SerializedName("TxnDate")
    val date: String = "",

    var displayDate: String = "",
    
    @SerializedName("Status")
    val status: String = ""
)
