/*
 * Gson model that carries the balance as a string under the gmePayBalance key.
 */
package com.galrorix.online.gmeremittance_native.gmepay.model

import com.google.gson.annotations.SerializedName

data class GmePayBalance (
    @SerializedName("gmePayBalance")
    var gmePayBalance : String
)
