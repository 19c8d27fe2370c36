/*
 * Holds the new PIN and its confirmation, both nullable and defaulting to null, for the gateway to
 * copy into its body.
 */
package com.galrorix.online.gmeremittance_native.settings.model

import com.google.gson.annotations.SerializedName

data class ChangePinCodeReQuest (
    @SerializedName("NewPinCode") var NewPinCode:String?=null,
    @SerializedName("ConfirmPinCode") var ConfirmPinCode:String?=null
)
