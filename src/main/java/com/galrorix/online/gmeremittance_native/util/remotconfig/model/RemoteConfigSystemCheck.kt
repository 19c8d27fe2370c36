/*
 * Holds a system-check notice that Gson reads from JSON: a checking flag, a date string, and a
 * notice title and content.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so a key missing from the JSON yields false or an empty string.
 */
data class RemoteConfigSystemCheck(

    @SerializedName("system_checking")
    val systemChecking : Boolean = false,
    @SerializedName("checking_date")
    val date : String ="",
    @SerializedName("notice_title")
    val title : String = "",
    @SerializedName("notice_content")
    val content : String= ""
): Serializable
