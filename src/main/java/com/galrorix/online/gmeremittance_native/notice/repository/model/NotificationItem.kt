/*
 * Holds one notification entry that Gson maps from JSON, with the same keys and field types as
 * NoticeItem. No field has a default.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Data class equality compares all five fields.
 */
data class NotificationItem(
    /**
     * マスタ番号
     */
    @SerializedName("masterId")
    var masterId: String,
    /**
     * タイトル
     */
    @SerializedName("title")
    var title: String,
    /**
     * メッセージ内容
     */
    @SerializedName("message")
    var message: String,
    /**
     * 送信日
     */
    @SerializedName("sendDate")
    var sendDate: String,
    /**
     * 画像URL
     */
    @SerializedName("ImageUrl")
    var imageUrl: String
)
