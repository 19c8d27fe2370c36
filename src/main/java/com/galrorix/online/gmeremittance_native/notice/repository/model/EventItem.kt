/*
 * Holds one event entry that Gson maps from JSON. Each value is a read-only string, and the class
 * is Serializable so it can sit inside ShowEventData.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to an empty string. The image key is read with a capital I, as ImageUrl.
 */
data class EventItem(
    /**
     * マスタ番号
     */
    @SerializedName("masterId")
    val masterId: String = "",
    /**
     * タイトルキー
     */
    @SerializedName("titleKey")
    val titleKey: String = "",
    /**
     * マスタ詳細URL
     */
    @SerializedName("webUrl")
    val webUrl: String = "",
    /**
     * マスタ画像URL
     */
    @SerializedName("ImageUrl")
    val imageUrl: String = ""
) : Serializable
