/*
 * Gson maps the JSON key "ControlNo" onto controlNo; a missing key leaves the empty default.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model

import com.google.gson.annotations.SerializedName

data class ControlNo(
    @SerializedName("ControlNo")
    var controlNo: String = ""
)
