/*
 * Gson fills each field from the capitalized JSON key named in its annotation, with
 * ReceiptEventKey1 to 3 becoming titleKey1 to 3. Every parameter has a default, so an absent key
 * leaves an empty string.
 */
package com.galrorix.online.gmeremittance_native.dialog.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LuckyDrawData(
    @SerializedName("Id") val id: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("ReceiptEventKey1") val titleKey1: String = "",
    @SerializedName("ReceiptEventKey2") val titleKey2: String = "",
    @SerializedName("ReceiptEventKey3") val titleKey3: String = "",
    @SerializedName("LuckyDrawNumber") val luckyDrawNumber: String = "",
    @SerializedName("ImageUrl") val imageUrl: String = ""
) : Serializable
