/*
 * Holds the result of a convenience-store deposit, filled by Gson from the JSON keys named in each
 * SerializedName. It is Serializable, so the whole object can be passed where Java serialization
 * is used.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property names differ from their JSON keys: barCode reads QRCodeValue and transactionNumber
 * reads SerialNumber. Only these two are declared nullable, but Gson can still leave the other
 * fields null when a key is missing.
 */
data class ConvenienceStoreDepositResponse(
    @SerializedName("VirtualAccountNo")
    val virtualAccountNo :String,
    @SerializedName("Password")
    val password :String,
    @SerializedName("DepositAmount")
    val depositAmount :String,
    @SerializedName("UserName")
    val userName :String,
    @SerializedName("ExpiryDate")
    val expiryDate:String,
    @SerializedName("QRCodeValue")
    val barCode:String?,
    @SerializedName("SerialNumber")
    val transactionNumber:String?,
    @SerializedName("RemainingTime")
    val remainingTime:String

) : Serializable
