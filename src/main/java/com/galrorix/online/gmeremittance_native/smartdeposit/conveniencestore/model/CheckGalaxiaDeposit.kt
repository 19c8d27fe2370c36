/*
 * A Gson-mapped response with a virtual account number and a flag that tells whether a deposit is
 * processing.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

import com.google.gson.annotations.SerializedName

data class CheckGalaxiaDeposit(
    @SerializedName("VirtualAccountNo")
    val virtualAccountNo: String="",
    @SerializedName("IsProcessing")
    val isProcessing: Boolean)
