/*
 * Gson model for the single remote config flag is_show_gme_pay_info, which defaults to false.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigTerm(
    @SerializedName("is_show_gme_pay_info")
    val isShowGmePayInfo: Boolean = false
)
