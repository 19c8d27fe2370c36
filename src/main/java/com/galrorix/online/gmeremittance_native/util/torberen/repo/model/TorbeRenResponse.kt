package com.galrorix.online.gmeremittance_native.util.torberen.repo.model

import com.galrorix.online.gmeremittance_native.homeV2.model.ControlNo
import com.google.gson.annotations.SerializedName

/**
 * Holds the data payload, with recent control numbers and the TorbeRen key list.
 */
data class TorbeRenResponse(
   @SerializedName(value="recentControlNo")
    val recentControlNumbers: ArrayList<ControlNo>,

   @SerializedName(value="torberenKeyValue")
    val torbeRenDataList: ArrayList<TorbeRenData>
)
