/*
 * Maps the PIN-change reply's ErrorCode, Msg and Id keys to nullable strings, so any key missing
 * from the reply stays null.
 */
package com.galrorix.online.gmeremittance_native.settings.model

import com.google.gson.annotations.SerializedName

data class ChangePinCodeResponse(
    @SerializedName("ErrorCode") val errorCode:String?=null,
    @SerializedName("Msg") val msg:String?=null,
    @SerializedName("Id") val id:String?=null
)
