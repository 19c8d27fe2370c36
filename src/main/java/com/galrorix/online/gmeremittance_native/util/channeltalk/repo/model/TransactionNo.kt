/*
 * Wraps one transaction number, which Gson maps under the JSON key TransactonNo.
 */
package com.galrorix.online.gmeremittance_native.util.channeltalk.repo.model

import com.google.gson.annotations.SerializedName

data class TransactionNo(
    @SerializedName("TransactonNo")
    val TransactonNo: String
)
