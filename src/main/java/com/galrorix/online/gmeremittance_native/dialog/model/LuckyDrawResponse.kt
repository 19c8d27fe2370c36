/*
 * Wraps the JSON Event array; Gson fills list with its LuckyDrawData entries.
 */
package com.galrorix.online.gmeremittance_native.dialog.model

import com.google.gson.annotations.SerializedName

data class LuckyDrawResponse(
    @SerializedName("Event") val list: ArrayList<LuckyDrawData>
)
