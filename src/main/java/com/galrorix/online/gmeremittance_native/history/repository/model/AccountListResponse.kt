/*
 * Holds one account entry read from JSON with Gson, where each SerializedName annotation binds a
 * property to its capitalized JSON key. Because every constructor parameter has a default, Kotlin
 * also generates a no-argument constructor, so keys missing from the JSON keep these defaults.
 * Most fields default to null, but kftcAccountId, fintechUseNo and type default to an empty
 * string.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

import com.google.gson.annotations.SerializedName

/**
 * position (default -1) and showTextItem (default empty) have no SerializedName key. Like
 * kftcAccountId and fullAccountName, they are var, so callers can change them after parsing.
 */
data class AccountListResponse(
    @SerializedName("KftcAccountId")
    var kftcAccountId: String = "",
    @SerializedName("AccessToken")
    val accessToken: String? = null,
    @SerializedName("TokenType")
    val tokenType: String? = null,
    @SerializedName("Scope")
    val scope: String? = null,
    @SerializedName("UserCi")
    val userCi: String? = null,
    @SerializedName("CustomerId")
    val customerId: String? = null,
    @SerializedName("UserSeqNo")
    val userSeqNo: String? = null,
    @SerializedName("FintechUseNo")
    val fintechUseNo: String = "",
    @SerializedName("BankCodeStd")
    val bankCodeStd: String? = null,
    @SerializedName("BankName")
    val bankName: String? = null,
    @SerializedName("AccountNum")
    val accountNum: String? = null,
    @SerializedName("AccountNumMasked")
    val accountNumMasked: String? = null,
    @SerializedName("AccountName")
    val accountName: String? = null,
    @SerializedName("IsShowRefresh")
    val isShowRefresh: String? = null,
    @SerializedName("IsInboundPennyTestRequested")
    val isInboundPennyTestRequested: Boolean? = null,
    @SerializedName("Type")
    val type: String = "",
    @SerializedName("BankCode")
    val bankCode: String? = null,
    @SerializedName("IsApproved")
    val isApproved: String? = null,
    @SerializedName("AccHolderInfoType")
    val accHolderInfoType: String? = null,
    @SerializedName("AccHolderInfo")
    val accHolderInfo: String? = null,
    @SerializedName("WalletName")
    val walletName: String? = null,
    @SerializedName("AutoDebit")
    val autoDebit: String? = null,
    @SerializedName("FullAccountName")
    var fullAccountName: String? = null,
    var position:Int=-1,
    var showTextItem:String=""
)
