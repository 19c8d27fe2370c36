/*
 * Wraps one price string read from the JSON key Price.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

import com.google.gson.annotations.SerializedName

/**
 * Price defaults to an empty string when built without arguments.
 */
data class GalaxiaPrice(
    @SerializedName("Price")
    val price:String ="",
)
