/*
 * Maps a receipt reply holding error code, message, id and optional receipt data; outside code
 * reads only errorCode and data.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.google.gson.annotations.SerializedName

class ReceiptResponse (
    @SerializedName("ErrorCode")
    val errorCode : String,
    @SerializedName("Msg")
    private val msg : String,
    @SerializedName("Id")
    private val id : String,
    @SerializedName("Data")
    val data: TopUpReceiptData ?=null
)
